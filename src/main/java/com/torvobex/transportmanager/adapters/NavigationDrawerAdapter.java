/*
 * Fills each nav_drawer_row with a NavigationDrawerItem's title and icon and reports taps to the
 * optional OnRecyclerItemClick listener with the row position. The list given to the constructor
 * is read on every bind and count.
 */
package com.torvobex.transportmanager.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.interfaces.OnRecyclerItemClick;
import com.torvobex.transportmanager.models.NavigationDrawerItem;

import java.util.List;

/**
 * Adapter for Navigation Drawer Layout.
 */
public class NavigationDrawerAdapter extends RecyclerView.Adapter<NavigationDrawerAdapter.TopViewHolder> {

    private List<NavigationDrawerItem> data;
    private LayoutInflater inflater;
    private Context context;
    private OnRecyclerItemClick mListner;

    public NavigationDrawerAdapter(List<NavigationDrawerItem> data, Context context, OnRecyclerItemClick mListner) {
        this.context = context;
        this.mListner = mListner;
        inflater = LayoutInflater.from(context);
        this.data = data;
    }

    @Override
    public TopViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.nav_drawer_row, parent, false);
        TopViewHolder topViewHolder = new TopViewHolder(view);

        return topViewHolder;
    }

    @Override
    public void onBindViewHolder(final TopViewHolder holder, final int position) {
        NavigationDrawerItem current = data.get(position);
        holder.title.setText(current.getTitle());
        // getIcon must return a drawable resource id, since setImageResource treats the int as
        // one.
        holder.navImage.setImageResource(current.getIcon());


        // Replaced on every bind; the position is the one captured when the row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListner != null) {
                    mListner.onClick(v, position);
                }
            }
        });

    }

    /**
     * Non-static, so each holder keeps a reference to its adapter; views are looked up once per
     * inflated row.
     */
    class TopViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView navImage;

        TopViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.title);
            navImage = (ImageView) itemView.findViewById(R.id.nav_image);
        }
    }

    /**
     * Delegates to the base class, so every row has the same view type and shares one layout.
     */
    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    /**
     * The base implementation ignores payloads and calls the two-argument onBindViewHolder, so
     * partial updates rebind the whole row.
     */
    @Override
    public void onBindViewHolder(@NonNull TopViewHolder holder, int position, @NonNull List<Object> payloads) {
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
