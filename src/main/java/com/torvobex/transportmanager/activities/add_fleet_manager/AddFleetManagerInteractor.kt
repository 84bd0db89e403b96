/*
 * Sends add-fleet-manager and vehicle-list requests through ApiService and passes the results to
 * one OnApiListener. Each call method stores the context and listener, fills in api_key and
 * customer_id from CommonInfo, and registers this object as ApiService's callback. onSuccess picks
 * a branch by request tag and casts the response to the type that request returns. mListener holds
 * only the latest caller, so any reply goes to whichever listener was set last.
 */
package com.torvobex.transportmanager.activities.add_fleet_manager

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.AddFleetManagerRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AddFleetManagerInteractor : IApisCallbacks<Any> {

    var mListener: OnApiListener? = null
    var mContext: Context? = null


    fun callAddFleetManagerApi(mContext: Context, mRequest: AddFleetManagerRequest, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAddFleetManagerApi(mRequest)
    }

    /**
     * Unlike the add call, this method takes a nullable context, and a null one makes the first
     * mContext!! throw. user_id is set only when CommonInfo.isFleetManager is true, so other users
     * send the request without it.
     */
    fun callVehicleListApi(context: Context?, mClick: OnApiListener) {
        mContext = context
        mListener = mClick
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)

        if (CommonInfo.isFleetManager(mContext!!)) {
            request.user_id = CommonInfo.getUserId(mContext!!)
        }
        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callVehicleListApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        when (requestTag) {
            "api/tm/fleetmanager/add" -> {
                if (response != null) {
                    mListener?.onSuccess(response as CommonResponse, requestTag)
                } else {
                    mListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }
            "api/vehicle/list" -> {
                if (response != null) {
                    mListener!!.onSuccess(response as VehicleResponse, requestTag)
                } else {
                    mListener!!.onFailure("We regret for the inconvenience. Please try after some time")
                }
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }

}
