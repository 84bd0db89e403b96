/*
 * Builds authenticated requests for the vehicle-details and add-vehicle endpoints, fills in the
 * API key and customer id from CommonInfo (and the language for details), and passes them to the
 * shared ApiService with this instance registered as its callbacks. Results return through
 * onSuccess with a request tag, and the tag decides which response type the result is cast to
 * before it is forwarded to the stored listener. A null response is turned into a failure carrying
 * Constants.ERROR_MESSAGE.
 */
package com.torvobex.transportmanager.activities.add_vehicle

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.AddVehicleRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.VehicleDetailsResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AddVehicleInteractor : IApisCallbacks<Any> {

    /**
     * Replaced on every call, so only the listener passed most recently receives results.
     */
    var mContext: Context? = null
    var mListener: OnApiListener? = null

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    fun callVehicleDetailsApi(mContext:Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener

        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        // Only the details request carries a language; the add request leaves it as the caller set
        // it.
        request.language = CommonInfo.getLanguage(mContext)

        // Callbacks are registered again before each request so that the shared ApiService reports
        // back to this interactor.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callVehicleDetailsApi(request)
    }

    fun callAddVehicleApi(mContext:Context, addVehicleRequest:AddVehicleRequest,mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener

        // Overwrites any api_key or customer_id the caller put on the request, changing the passed
        // object in place.
        addVehicleRequest.api_key = CommonInfo.getApiKey(mContext)
        addVehicleRequest.customer_id = CommonInfo.getCustomerId(mContext)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAddVehicleApi(addVehicleRequest)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Tags are compared as exact strings. Any other tag is dropped without notifying the
        // listener.
        if (requestTag == "api/fm/vehicle/details") {
            val res = response as VehicleDetailsResponse?
            if (res != null) {
                if (mListener != null) {
                    mListener!!.onSuccess(res, "api/fm/vehicle/details")
                }
            } else {
                if (mListener != null) {
                    mListener!!.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }
        else if (requestTag == "api/fm/vehicle/add") {
            val res = response as CommonResponse?
            if (res != null) {
                if (mListener != null) {
                    mListener!!.onSuccess(res, "api/fm/vehicle/add")
                }
            } else {
                if (mListener != null) {
                    mListener!!.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }
    }

    /**
     * Transport errors reach the listener with the message unchanged.
     */
    override fun onFailure(errorMessage: String?) {
        if (mListener != null) {
            mListener!!.onFailure(errorMessage)
        }
    }
}
