/*
 * Builds the idle vehicle request from stored account data, sends it through ApiService and relays
 * the outcome to a single OnApiListener. callIdleVehicleApi has to run first, because it sets the
 * listener and registers this object for the callbacks. Results with any tag other than the idle
 * track endpoint are dropped.
 */
package com.torvobex.transportmanager.activities.idle_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class IdleVehiclesListInteractor : IApisCallbacks<Any> {
    //Members..
    var mListner: OnApiListener? = null
    var mContext: Context? = null

    fun callIdleVehicleApi(context: Context, mClick: OnApiListener) {
        mListner = mClick
        mContext = context
        val homeDataRequest = HomeDataRequest()
        homeDataRequest.api_key = CommonInfo.getApiKey(mContext!!)
        homeDataRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        // user_id is added only for fleet managers; for other users the request carries only the
        // api key, customer id and language.
        if (CommonInfo.isFleetManager(mContext!!)) {
            homeDataRequest.user_id = CommonInfo.getUserId(mContext!!)
        }
        homeDataRequest.language = CommonInfo.getLanguage(mContext!!)

        ApiService.getInstance().callIdleVehicleApi(homeDataRequest)
        ApiService.getInstance().setApisCallbacks(this@IdleVehiclesListInteractor)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // A null response for the idle tag becomes a generic failure message instead of reaching
        // the listener.
        if (requestTag.equals("api/track/idle")) {
            val response2 = response as VehicleResponse?
            if (null != response2) {
                mListner?.onSuccess(response, requestTag)
            } else {
                mListner?.onFailure("We regret for the inconvenience. Please try after some time")
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListner?.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(response: Any?, tag: String?)
        fun onFailure(errorMessage: String?)
    }
}
