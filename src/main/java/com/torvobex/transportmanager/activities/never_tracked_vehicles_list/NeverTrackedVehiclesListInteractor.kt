/*
 * Builds the never-tracked request from the stored account values and sends it through the shared
 * ApiService instance. This interactor registers itself as that instance's callback target.
 * Replies tagged "api/track/nevertracked" go on to the listener: a non-null body counts as
 * success, and a null one becomes a fixed failure message. The listener and context passed to
 * callNeverTrackedVehicleApi are kept in fields for those callbacks.
 */
package com.torvobex.transportmanager.activities.never_tracked_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class NeverTrackedVehiclesListInteractor : IApisCallbacks<Any> {

    var mContext: Context? = null
    var mListner: OnApiListener? = null

    interface OnApiListener {
        fun onSuccess(response: Any?, tag: String?)
        fun onFailure(errorMessage: String?)
    }
    fun callNeverTrackedVehicleApi(context: Context, mClick: OnApiListener){
        mListner = mClick
        mContext = context

        val params = HomeDataRequest()
        params.api_key = CommonInfo.getApiKey(mContext!!)
        params.customer_id = CommonInfo.getCustomerId(mContext!!)
        // user_id is sent only for fleet managers; for other accounts the request carries only the
        // customer.
        if (CommonInfo.isFleetManager(mContext!!))
            params.user_id = CommonInfo.getUserId(mContext!!)
        params.language = CommonInfo.getLanguage(mContext!!)

        ApiService.getInstance().callNeverTrackedVehicleApi(params)
        ApiService.getInstance().setApisCallbacks(this@NeverTrackedVehiclesListInteractor)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Successes with any other tag are dropped here without a callback, and the progress
        // dialog stays up.
        if (requestTag.equals("api/track/nevertracked")){
            if (response as VehicleResponse? != null){
               mListner?.onSuccess(response,requestTag)
            }else{
                mListner?.onFailure("We regret for the inconvenience. Please try after some time")
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListner?.onFailure(errorMessage)
    }
}
