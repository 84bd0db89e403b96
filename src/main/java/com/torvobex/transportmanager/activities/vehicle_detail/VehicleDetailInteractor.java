/*
 * Builds a view-vehicle request from the stored API key and customer id plus the given vehicle id,
 * sends it through the shared ApiService instance and registers itself as that service's callback.
 * The service's result comes back through onSuccess or onFailure, which forward it to the listener
 * saved by the latest callVehicleDetailsApi call.
 */
package com.torvobex.transportmanager.activities.vehicle_detail;

import android.content.Context;

import com.torvobex.transportmanager.models.ViewVehicleRequest;
import com.torvobex.transportmanager.models.ViewVehicleResponse;
import com.torvobex.transportmanager.retrofit.ApiService;
import com.torvobex.transportmanager.retrofit.IApisCallbacks;
import com.torvobex.transportmanager.utils.CommonInfo;
import com.torvobex.transportmanager.utils.Constants;

/**
 * @apiNote Interactor handles calling of sending data to API & receiving response from API.
 */
public class VehicleDetailInteractor implements IApisCallbacks {

    /**
     * Overwritten on each request; both callbacks dereference it, so a non-null listener must be
     * passed.
     */
    private VehicleDetailInteractor.onApiListener mListner;
    private Context mContext;

    interface onApiListener {
        void onSuccessVehicle(ViewVehicleResponse vehicleResponse);

        void onFailure(String errorMsg);
    }

    void callVehicleDetailsApi(Context context, String vId, onApiListener listener) {
        this.mListner = listener;
        this.mContext = context;
        ViewVehicleRequest request = new ViewVehicleRequest();
        request.setApi_key(CommonInfo.Companion.getApiKey(mContext));
        request.setVehicle_id(vId);
        request.setCustomer_id(CommonInfo.Companion.getCustomerId(mContext));
        ApiService.getInstance().callViewVehicleApi(request);
        ApiService.getInstance().setApisCallbacks(this);
    }

    @Override
    public void onSuccess(Object o, String tag) {
        // The tag is ignored and the object is cast straight to ViewVehicleResponse; a null
        // response is turned into a failure carrying the generic Constants.ERROR_MESSAGE instead.
        ViewVehicleResponse mResponse = (ViewVehicleResponse) o;
        if (mResponse != null) {
            mListner.onSuccessVehicle(mResponse);
        } else {
            mListner.onFailure(Constants.ERROR_MESSAGE);
        }
    }

    @Override
    public void onFailure(String errorMsg) {
        mListner.onFailure(errorMsg);
    }

}
