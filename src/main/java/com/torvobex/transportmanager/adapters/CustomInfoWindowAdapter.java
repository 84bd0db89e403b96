/*
 * Supplies the Google Maps info window for vehicle markers, built from the VehicleList object
 * stored as the marker's tag. A flag chosen at construction selects between an all-vehicles mode
 * and a single-vehicle mode, and in each mode markerId decides which markers get the custom
 * window. The view fields are overwritten on each build, so they only refer to the most recently
 * inflated window.
 */
package com.torvobex.transportmanager.adapters;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.Marker;
import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.models.VehicleList;
import com.torvobex.transportmanager.utils.UtilsLatest;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The adapter class for Google Map Info Window
 */

public class CustomInfoWindowAdapter implements GoogleMap.InfoWindowAdapter{
    private Activity context;
    /**
     * Defaults to true and selects both the marker filter in getInfoWindow and the field rules in
     * getInfoSnippet.
     */
    private boolean isAllVehicles = true;
    private String markerId = "";
    CircleImageView driverProfilePic_civ;
    TextView mTvName, mTvVehNum, mTvVehType, mTvDriverMob, mTvStatus, mTvDate, mTvTime,mTvSpeed;
    LinearLayout speed_ll;
    View centerSpace;

    public CustomInfoWindowAdapter(Activity context, boolean isAllVehicles) {
        this.context = context;
        this.isAllVehicles = isAllVehicles;
    }

    public CustomInfoWindowAdapter(Activity context, boolean isAllVehicles, String markerId) {
        this.context = context;
        this.isAllVehicles = isAllVehicles;
        this.markerId = markerId;
    }



    @Override
    public View getInfoWindow(Marker marker) {
        // Single-vehicle mode builds a window only for the marker whose id equals markerId;
        // all-vehicles mode builds one for every other marker. Returning null makes the map call
        // getInfoContents, which also returns null, so those markers get the map's default window.
        if (isAllVehicles == false) {
            if (markerId.equals(marker.getId())) {
                return getInfoSnippet(marker);
            }
        } else {
            if (!markerId.equals(marker.getId())) {
                return getInfoSnippet(marker);
            }
        }
        return null;

    }

    @Override
    public View getInfoContents(Marker marker) {
        return null;
    }

    /**
     * The marker's tag must be a VehicleList; another type fails the cast. Status decides the
     * colors, speed row and spacer height, and the mode decides which date, time, mobile and
     * picture fields are used.
     */
    private View getInfoSnippet(Marker marker) {
        // Inflated without a parent because the map, not a view group, receives the returned view.
        View v = context.getLayoutInflater().inflate(R.layout.custominfowindow, null);

        VehicleList mResponse = (VehicleList) marker.getTag();


        mTvName = (TextView) v.findViewById(R.id.tv_driverName);
        mTvVehNum = (TextView) v.findViewById(R.id.tv_vehNum);
        mTvVehType = (TextView) v.findViewById(R.id.tv_vehType);
        mTvDriverMob = (TextView) v.findViewById(R.id.tv_driverMob);
        mTvStatus = (TextView) v.findViewById(R.id.tv_status);
        mTvDate = (TextView) v.findViewById(R.id.tv_date);
        mTvTime = v.findViewById(R.id.tv_time);
        mTvSpeed = v.findViewById(R.id.speed_tv);

        driverProfilePic_civ = (CircleImageView) v.findViewById(R.id.driver_profile_pic_civ);
        speed_ll = v.findViewById(R.id.speed_ll);
        centerSpace = v.findViewById(R.id.center_space);

        mTvName.setText(UtilsLatest.Companion.checkNullOrEmpty(mResponse.getName()));
        mTvVehNum.setText(UtilsLatest.Companion.checkNullOrEmpty(mResponse.getVehicle_number()));
        mTvVehType.setText(UtilsLatest.Companion.checkNullOrEmpty(mResponse.getVehicle_type()));

        // All-vehicles mode: date and time come from cur_date and cur_time, and the driver's
        // mobile and picture are shown. A running status colors the status text, shows the speed
        // row and sets the spacer to 40dp; anything else uses the untracked color, hides speed and
        // sets the spacer to 60dp.
        if (isAllVehicles == true) {
            mTvTime.setVisibility(View.VISIBLE);
            mTvDriverMob.setText(UtilsLatest.Companion.checkNullOrEmpty(mResponse.getDriver_mobile()));

            mTvDate.setText(UtilsLatest.Companion.checkNullOrEmpty(UtilsLatest.Companion.getDateDDMMYYYY(mResponse.getCur_date())));
            mTvTime.setText(UtilsLatest.Companion.checkNullOrEmpty(UtilsLatest.Companion.getTimeHMA(mResponse.getCur_time())));

            UtilsLatest.Companion.setGlideImage(context, mResponse.getDriver_profile_pic(), driverProfilePic_civ , 1);

            if (mResponse.getStatus() != null && UtilsLatest.Companion.isRunning(mResponse.getStatus())) {
                mTvStatus.setTextColor(context.getResources().getColor(R.color.running_vehicle_color));
                speed_ll.setVisibility(View.VISIBLE);
                // Changing the height in the existing LayoutParams has no effect until
                // requestLayout is called.
                centerSpace.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.dimen40dp);
                centerSpace.requestLayout();
                mTvSpeed.setText(mResponse.getCurrent_speed());
            }
            else {
                mTvStatus.setTextColor(context.getResources().getColor(R.color.untracked_vehicle_color));
                speed_ll.setVisibility(View.GONE);
                centerSpace.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.dimen60dp);
                centerSpace.requestLayout();

            }
            mTvStatus.setText(mResponse.getStatus());
        } else {
            mTvTime.setVisibility(View.GONE);
            mTvDriverMob.setText(UtilsLatest.Companion.checkNullOrEmpty(mResponse.getMobile()));

            mTvStatus.setTextColor(context.getResources().getColor(R.color.medium_text));
            // Example: an untracked vehicle shows last_tracked_time as both the date and the
            // date-time; any other status shows loc_current_date and loc_current_time.
            if (UtilsLatest.Companion.isUntracked(mResponse.getStatus())) {
                mTvDate.setText(UtilsLatest.Companion.checkNullOrEmpty(UtilsLatest.Companion.getDateDDMMYYYY(mResponse.getLast_tracked_time())));
                mTvStatus.setText(UtilsLatest.Companion.checkNullOrEmpty(UtilsLatest.Companion.getDateTimeHMA(mResponse.getLast_tracked_time())));
            } else {
                mTvDate.setText(UtilsLatest.Companion.checkNullOrEmpty(UtilsLatest.Companion.getDateDDMMYYYY(mResponse.getLoc_current_date())));
                mTvStatus.setText(UtilsLatest.Companion.checkNullOrEmpty(UtilsLatest.Companion.getTimeHMA(mResponse.getLoc_current_time())));

            }
            // Overrides the mobile set above: idle shows driver_mobile, every other status shows
            // mobile.
            if (UtilsLatest.Companion.isIdle(mResponse.getStatus())) {
                mTvDriverMob.setText(UtilsLatest.Companion.checkNullOrEmpty(mResponse.getDriver_mobile()));
            } else {
                mTvDriverMob.setText(UtilsLatest.Companion.checkNullOrEmpty(mResponse.getMobile()));
            }

            // Running or parked shows profile_pic; other statuses show driver_profile_pic.
            if (UtilsLatest.Companion.isRunning(mResponse.getStatus()) || UtilsLatest.Companion.isParked(mResponse.getStatus())) {
                UtilsLatest.Companion.setGlideImage(context, mResponse.getProfile_pic(), driverProfilePic_civ , 1);
            } else {
                UtilsLatest.Companion.setGlideImage(context, mResponse.getDriver_profile_pic(), driverProfilePic_civ , 1);
            }

            if (UtilsLatest.Companion.isRunning(mResponse.getStatus())) {
                speed_ll.setVisibility(View.VISIBLE);
                centerSpace.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.dimen40dp);
                centerSpace.requestLayout();

                mTvSpeed.setText(mResponse.getCurrent_speed());
            }
            else {
                speed_ll.setVisibility(View.GONE);
                centerSpace.getLayoutParams().height = context.getResources().getDimensionPixelSize(R.dimen.dimen60dp);
                centerSpace.requestLayout();
            }
        }
        return v;
    }
}
