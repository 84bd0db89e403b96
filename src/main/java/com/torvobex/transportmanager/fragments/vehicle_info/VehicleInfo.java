/*
 * Displays one section of a vehicle's details from the ViewVehicleResponse handed to the
 * constructor, with the int type choosing the section. onCreateView inflates the layout.
 * onViewCreated then stores the root through initView and calls setData, which looks up widgets
 * through that stored root, so initView must run first. setData makes one LinearLayout visible and
 * copies strings from the first entry of the response list into its TextViews. Type 0 fills
 * registration, engine, model, seat, fuel and permit fields, type 1 fills device and SIM fields,
 * and type 2 fills tax, insurance and status fields.
 */
package com.torvobex.transportmanager.fragments.vehicle_info;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.torvobex.transportmanager.R;
import com.torvobex.transportmanager.fragments.BaseFragment;
import com.torvobex.transportmanager.models.ViewVehicleResponse;

public class VehicleInfo extends BaseFragment implements View.OnClickListener {

    /**
     * Holds the hosting activity, assigned in onViewCreated once the fragment is attached.
     */
    private Context mContext;
    /**
     * Root of the inflated layout, cached by initView. It is null until onViewCreated runs, so
     * setData must not be called earlier.
     */
    private View view;
    private ViewVehicleResponse mVehData;
    /**
     * Section selector read by setData; only 0, 1 and 2 have cases.
     */
    private int type;

    public VehicleInfo() {
    }

    /**
     * Data and type live only in fields, not in arguments, so a fragment recreated through the
     * empty constructor has null data and type 0, and setData then leaves every section as is.
     */
    public VehicleInfo(ViewVehicleResponse data, int type) {
        mVehData = data;
        this.type = type;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_vehicle_info, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mContext = getActivity();
        // Caches the root before setData, whose findViewById calls all go through the cached
        // field.
        initView(view);
        initListener();

        setData();


    }

    private void setData() {
        // With no data, no section is revealed or filled, and the layout keeps its inflated state.
        if (mVehData == null) {
            return;
        }

        // Any type other than 0, 1 or 2 matches no case and leaves the screen as inflated.
        switch (type) {
            case 0:
                ((LinearLayout) view.findViewById(R.id.ll_genral)).setVisibility(View.VISIBLE);
                TextView vehicleType = view.findViewById(R.id.tv_vehType);
                TextView number = view.findViewById(R.id.tv_number);
                TextView engineNumber = view.findViewById(R.id.tv_engNum);
                TextView chassisNumber = view.findViewById(R.id.tv_chaiseNum);
                TextView modelNumber = view.findViewById(R.id.tv_modelNum);
                TextView madeBy = view.findViewById(R.id.tv_madeBy);
                TextView seatCapacity = view.findViewById(R.id.tv_seatCap);
                TextView vehicleMode = view.findViewById(R.id.tv_vehMode);
                TextView fuelType = view.findViewById(R.id.tv_fuelType);
                TextView permitStart = view.findViewById(R.id.tv_permitStart);
                TextView permitEnd = view.findViewById(R.id.tv_permitEnd);
                // Every value is read from element 0 of the list, so the list must hold at least
                // one entry, and later entries are never shown. For example, a response listing
                // two vehicles still shows only the first one's number.
                vehicleType.setText(mVehData.getList().get(0).getVehicle_type_code());
                number.setText(mVehData.getList().get(0).getVehicle_number());
                engineNumber.setText(mVehData.getList().get(0).getVehicle_engine_no());
                chassisNumber.setText(mVehData.getList().get(0).getVehicle_chaise_no());
                modelNumber.setText(mVehData.getList().get(0).getVehicle_model_no());
                madeBy.setText(mVehData.getList().get(0).getVehicle_model_make());
                seatCapacity.setText(mVehData.getList().get(0).getVehicle_seat_capacity());
                vehicleMode.setText(mVehData.getList().get(0).getVehicle_mode());
                fuelType.setText(mVehData.getList().get(0).getVehicle_fuel_type());
                permitStart.setText(mVehData.getList().get(0).getVehicle_permit_start_date());
                permitEnd.setText(mVehData.getList().get(0).getVehicle_permit_end_date());
                break;
            case 1:
                ((LinearLayout) view.findViewById(R.id.ll_tracking)).setVisibility(View.VISIBLE);
                TextView imei = view.findViewById(R.id.tv_imei);
                TextView deviceType = view.findViewById(R.id.tv_deviceType);
                TextView simNumber = view.findViewById(R.id.tv_simNum);
                TextView telephoneNumber = view.findViewById(R.id.tv_telNum);

                // Fills the IMEI, device type, SIM card and SIM telephone fields from the first
                // list entry.
                imei.setText(mVehData.getList().get(0).getVehicle_imei());
                deviceType.setText(mVehData.getList().get(0).getVehicle_device_type());
                simNumber.setText(mVehData.getList().get(0).getVehicle_simcard_no());
                telephoneNumber.setText(mVehData.getList().get(0).getVehicle_sim_telephone_no());

                break;
            case 2:
                ((LinearLayout) view.findViewById(R.id.ll_additional)).setVisibility(View.VISIBLE);
                TextView taxStart = view.findViewById(R.id.tv_taxStart);
                TextView taxEnd = view.findViewById(R.id.tv_taxEnd);
                TextView insuranceStart = view.findViewById(R.id.tv_insStart);
                TextView insuranceEnd = view.findViewById(R.id.tv_insEnd);
                TextView vehicleStatus = view.findViewById(R.id.tv_vehStatus);

                taxStart.setText(mVehData.getList().get(0).getVehicle_tax_start_date());
                taxEnd.setText(mVehData.getList().get(0).getVehicle_tax_end_date());
                insuranceStart.setText(mVehData.getList().get(0).getVehicle_insurance_start_date());
                insuranceEnd.setText(mVehData.getList().get(0).getVehicle_insurance_end_date());
                vehicleStatus.setText(mVehData.getList().get(0).getVehicle_status());

                break;
        }

    }

    @Override
    public void initView(View v) {
        // Only caches the root; each setData case looks up its own widgets.
        view = v;
    }

    @Override
    public void initListener() {

    }

    @Override
    public void onResume() {
        // These lifecycle overrides only delegate to BaseFragment and add no behaviour.
        super.onResume();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }


    @Override
    public void onClick(View v) {

    }
}
