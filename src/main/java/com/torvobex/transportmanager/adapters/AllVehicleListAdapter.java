/*
 * Binds each VehicleList item to the all_vehicle_list row layout. Shared fields (driver name,
 * mobile, vehicle number and type) are filled the same way for every row, while the type passed to
 * the constructor picks which extra fields and panels are shown. Row taps are reported to the
 * optional OnRecyclerItemClick listener together with the row's position. The list passed in is
 * kept and read on each bind and count.
 */
package com.torvobex.transportmanager.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.interfaces.OnRecyclerItemClick;
import com.torvobex.transportmanager.models.VehicleList;

import java.util.ArrayList;

/**
 * Adapter for holding the vehicleList Items
 */
public class AllVehicleListAdapter extends RecyclerView.Adapter<AllVehicleListAdapter.ViewHolder> {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<VehicleList> mData;
    private OnRecyclerItemClick mListner;
    /**
     * Row mode: 0 shows the instant card, 1 shows the running panel, any other value shows only
     * the last tracked time as the date.
     */
    private int type;

    public AllVehicleListAdapter(Context context, ArrayList<VehicleList> data, int type, OnRecyclerItemClick mListner) {
        this.context = context;
        this.mData = data;
        this.type = type;
        this.mListner = mListner;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.all_vehicle_list, parent, false);
        ViewHolder vh = new ViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // Empty or null names fall back to the na string resource, so the row never shows a blank
        // name; the driver mobile below follows the same rule.
        if (mData.get(position).getName() != null && !TextUtils.isEmpty(mData.get(position).getName())) {
            holder.mTvName.setText(mData.get(position).getName());
        } else {
            holder.mTvName.setText(context.getResources().getString(R.string.na));
        }

        if (mData.get(position).getDriver_mobile() != null && !TextUtils.isEmpty(mData.get(position).getDriver_mobile())) {
            holder.mTvDriverMob.setText(mData.get(position).getDriver_mobile());
        } else {
            holder.mTvDriverMob.setText(context.getResources().getString(R.string.na));
        }

        // Vehicle number and type get no fallback and are shown as received.
        holder.mTvVehNum.setText(mData.get(position).getVehicle_number());
        holder.mTvVehType.setText(mData.get(position).getVehicle_type());

        // Example: with type 1, a row gets the running panel filled with distance, running time
        // and current address, the destination set to the na string and the date set to
        // logged_date; with type 5 it falls to default and shows last_tracked_time.
        switch (type) {

            // instant list
            case 0:
                holder.mTvDate.setText(mData.get(position).getLoc_current_time());
                holder.mCvInstant.setVisibility(View.VISIBLE);
                break;

            // running details list
            case 1:
                holder.mLlRunning.setVisibility(View.VISIBLE);
                holder.mTvTravel.setText(mData.get(position).getTotal_distance_traveled());
                holder.mTvRunning.setText(mData.get(position).getRunning_time());
                holder.mTvSource.setText(mData.get(position).getCurr_address());
                holder.mTvDestination.setText(context.getResources().getString(R.string.na));
                holder.mTvDate.setText(mData.get(position).getLogged_date());
                break;

            default:
                holder.mTvDate.setText(mData.get(position).getLast_tracked_time());
                break;
        }

        // A new listener is set on every bind; it captures the bound position and does nothing
        // when no listener was given.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListner != null) {
                    mListner.onClick(v, position);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return mData.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return position;
    }

    /**
     * Looks up the row views once per inflated layout so each bind only sets their contents.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView mTvDriverMob;
        private TextView mTvName;
        private TextView mTvVehNum;
        private TextView mTvVehType, mTvDate;
        private CardView mCvInstant;
        private LinearLayout mLlRunning;
        private TextView mTvTravel, mTvRunning, mTvSource, mTvDestination;


        private ImageView mImgProfile;

        private ViewHolder(View itemView) {
            super(itemView);
            mTvName = (TextView) itemView.findViewById(R.id.tv_driverName);
            mTvVehNum = (TextView) itemView.findViewById(R.id.tv_vehNum);
            mTvVehType = (TextView) itemView.findViewById(R.id.tv_vehType);
            mCvInstant = (CardView) itemView.findViewById(R.id.cv_instant);
            mTvDriverMob = (TextView) itemView.findViewById(R.id.tv_driverMob);
            mTvDate = (TextView) itemView.findViewById(R.id.tv_date);
            mTvTravel = (TextView) itemView.findViewById(R.id.tv_travel);
            mTvRunning = (TextView) itemView.findViewById(R.id.tv_running);
            mTvSource = (TextView) itemView.findViewById(R.id.tv_location);
            mTvDestination = (TextView) itemView.findViewById(R.id.tv_destination);
            mLlRunning = (LinearLayout) itemView.findViewById(R.id.ll_running);
        }

    }
}
