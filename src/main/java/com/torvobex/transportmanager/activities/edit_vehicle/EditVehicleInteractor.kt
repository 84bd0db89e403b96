/*
 * Fetches one vehicle's details and sends vehicle updates through the shared ApiService, then
 * passes the results back to an OnApiListener. Each call stores the context and listener, fills in
 * api_key and customer_id from CommonInfo, registers this object as the ApiService callback and
 * then fires the request. Responses come back through onSuccess, which picks the expected response
 * type from the request tag.
 */
package com.torvobex.transportmanager.activities.edit_vehicle

import android.content.Context

import com.torvobex.transportmanager.models.AddVehicleRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.ViewVehicleRequest
import com.torvobex.transportmanager.models.ViewVehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class EditVehicleInteractor: IApisCallbacks<Any> {
    var mContext: Context? = null
    var mListener: OnApiListener? = null

    fun callViewVehicleApi(mContext: Context, vehicleId: String, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        var mRequest: ViewVehicleRequest = ViewVehicleRequest()
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        mRequest.vehicle_id = vehicleId

        // The registration must come before the request so that the response reaches this object.
        // Because the callback and mListener are single fields, a later call replaces the receiver
        // of any earlier call still in flight.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewVehicleApi(mRequest)
    }

    fun callUpdateVehicleApi(mContext: Context, updateVehicleRequest: AddVehicleRequest, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        updateVehicleRequest.api_key = CommonInfo.getApiKey(mContext)
        updateVehicleRequest.customer_id = CommonInfo.getCustomerId(mContext)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callUpdateVehicleApi(updateVehicleRequest)
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        // A tag that matches neither endpoint is dropped silently, and a null tag matches neither
        // because String?.equals accepts null. A null body is turned into a failure carrying
        // Constants.ERROR_MESSAGE.
        if (requestTag.equals("api/vehicle/view")) {
            var response = mResponse as ViewVehicleResponse?
            if (response != null) mListener?.onSuccess(response, requestTag!!)
            else mListener?.onFailure(Constants.ERROR_MESSAGE)
        } else if (requestTag.equals("api/fm/vehicle/update")) {
            var response = mResponse as CommonResponse?
            if (response != null) mListener?.onSuccess(response, requestTag!!)
            else mListener?.onFailure(Constants.ERROR_MESSAGE)
        }
    }

    override fun onFailure(errorMessage: String?) {
        // Transport errors pass straight through to whichever listener was stored last.
        mListener?.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)

        fun onFailure(message: String?)
    }
}
