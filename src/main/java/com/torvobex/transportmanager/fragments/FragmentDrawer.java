/*
 * Shows the side navigation menu: a list built from two parallel resource arrays of labels and
 * icons, plus a header with the stored user's name, email and profile picture. onCreate loads the
 * arrays, and onCreateView finds the views and fills the header and the list. The hosting activity
 * must call setUp to connect a DrawerLayout and toolbar, and setDrawerListener to receive
 * selections. A tap on a row is forwarded to that listener with its position, and then the drawer
 * closes. updateSideMenu reloads the arrays and rebuilds the list.
 */
package com.torvobex.transportmanager.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.adapters.NavigationDrawerAdapter;
import com.torvobex.transportmanager.interfaces.OnRecyclerItemClick;
import com.torvobex.transportmanager.models.NavigationDrawerItem;
import com.torvobex.transportmanager.utils.CommonInfo;
import com.torvobex.transportmanager.utils.UtilsLatest;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Navigation Drawer handler.
 */

public class FragmentDrawer extends BaseFragment implements Serializable {
    /**
     * Filled by setSideMenuData; index i here pairs with index i of imagesTopMenu.
     */
    private String[] titlesTopMenu = null;
    private TypedArray imagesTopMenu = null;
    private RecyclerView recyclerView;
    private ActionBarDrawerToggle mDrawerToggle;
    private DrawerLayout mDrawerLayout;
    private View containerView;
    /**
     * Set by the host through setDrawerListener; it must be non-null before any row is clicked,
     * because the click handler calls it directly.
     */
    private FragmentDrawerListener drawerListener;
    private RelativeLayout mRlHeader;
    private ImageView mImgProfile;
    private TextView mTvName,mTvEmail;
    /**
     * The hosting activity, captured in onCreate; setSideMenuData and setUserData read resources
     * and stored user data through it.
     */
    private Context mContext;

    /**
     * Its method used for drawer listener.
     *
     * @param listener Drawer listener.
     */
    public void setDrawerListener(FragmentDrawerListener listener) {
        this.drawerListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setSideMenuData, which reads resources through mContext.
        mContext = getActivity();
        setSideMenuData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached here; the fragment manager adds the returned view to container.
        View layout = inflater.inflate(R.layout.fragment_navigation_drawer, container, false);
        initView(layout);
        initListener();
        // Needs initView to have run first, because it writes into the header views that initView
        // looks up.
        setUserData();
        // Depends on initView for recyclerView and on onCreate having already loaded the label and
        // icon arrays.
        bindDataToAdapter();
        return layout;
    }

    @Override
    public void initView(View rootView) {
        recyclerView = (RecyclerView) rootView.findViewById(R.id.drawerList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mTvName = (TextView) rootView.findViewById(R.id.tv_name);
        mRlHeader = (RelativeLayout) rootView.findViewById(R.id.nav_header_container);
        mImgProfile = (ImageView) rootView.findViewById(R.id.img_user);
        mTvEmail = (TextView) rootView.findViewById(R.id.user_addess_tv);
    }

    private void setSideMenuData() {
        titlesTopMenu = mContext.getResources().getStringArray(R.array.nav_drawer_labels);
        imagesTopMenu = mContext.getResources().obtainTypedArray(R.array.nav_drawer_images);
    }

    @Override
    public void initListener() {
    }

    /**
     * Shows first and last name joined by one space; e.g. first name "A" and last name "B" give "A
     * B".
     */
    public void setUserData() {
        mTvName.setText(CommonInfo.Companion.getUserName(mContext)+" "+CommonInfo.Companion.getUserLastName(mContext));
        mTvEmail.setText(CommonInfo.Companion.getUserEmail(mContext));
        UtilsLatest.Companion.setGlideImage(mContext, CommonInfo.Companion.getUserProfilePic(mContext), mImgProfile, 0);
    }

    /**
     * Needs onCreateView to have run, since bindDataToAdapter sets a fresh adapter on
     * recyclerView.
     */
    public void updateSideMenu(){
        setSideMenuData();
        bindDataToAdapter();
    }

    /**
     * Replaces any earlier adapter; the click callback closes the drawer through mDrawerLayout and
     * containerView, which only setUp assigns.
     */
    private void bindDataToAdapter() {
        NavigationDrawerAdapter adapter = new NavigationDrawerAdapter(getDrawerData(), getActivity(), new OnRecyclerItemClick() {
            @Override
            public void onClick(View view, int position) {
                drawerListener.onDrawerItemSelected(view, position);
                mDrawerLayout.closeDrawer(containerView);
            }
        });
        recyclerView.setAdapter(adapter);
    }

    /**
     * Used for getting the drawer data.
     *
     * @return drawer data.
     */
    private List<NavigationDrawerItem> getDrawerData() {
        List<NavigationDrawerItem> data = new ArrayList<>();
        // One item per label, so the label array sets the row count; e.g. four labels give four
        // rows.
        for (int i = 0; i < titlesTopMenu.length; i++) {
            // getResourceId returns -1 when index i holds no resource, so a missing icon yields -1
            // instead of an exception.
            data.add(new NavigationDrawerItem(titlesTopMenu[i], imagesTopMenu.getResourceId(i, -1)));
        }
        return data;
    }

    /**
     * Its a custom method used for bind navigation drawer to toolbar.
     *
     * @param fragmentId Drawer container view id.
     * @param drawerLayout Layout.
     * @param toolbar toolbar.
     */
    public void setUp(int fragmentId, DrawerLayout drawerLayout, final Toolbar toolbar) {
        // Looked up in the activity, not in this fragment's layout; this is the drawer view that
        // closeDrawer targets.
        containerView = getActivity().findViewById(fragmentId);
        mDrawerLayout = drawerLayout;
        mDrawerToggle = new ActionBarDrawerToggle(getActivity(), drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close) {
            @Override
            public void onDrawerOpened(View drawerView) {
                super.onDrawerOpened(drawerView);
                // Makes the activity rebuild its options menu each time the drawer fully opens,
                // and again when it closes.
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                getActivity().invalidateOptionsMenu();
            }

            @Override
            public void onDrawerSlide(View drawerView, float slideOffset) {
                super.onDrawerSlide(drawerView, slideOffset);
            }
        };
        // Turns off the toggle's own drawer indicator icon on the toolbar.
        mDrawerToggle.setDrawerIndicatorEnabled(false);
        mDrawerLayout.addDrawerListener(mDrawerToggle);
        // Posted so that syncState runs after the DrawerLayout has laid out and restored its open
        // or closed state, letting the toggle match it.
        mDrawerLayout.post(new Runnable() {
            @Override
            public void run() {
                mDrawerToggle.syncState();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Drawer Listener for item click.
     */
    public interface FragmentDrawerListener {
        void onDrawerItemSelected(View view, int position);
    }
}
