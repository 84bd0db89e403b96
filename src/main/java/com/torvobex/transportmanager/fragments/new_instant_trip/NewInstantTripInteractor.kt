/*
 * Builds a HomeDataRequest from the stored account settings and sends it through the ApiService
 * singleton, registering itself to receive the result. Only VehicleResponse results are passed on
 * to the listener set in callInstantTripApi. Failures are passed on as they are. The listener must
 * be set by callInstantTripApi before any callback, because both callbacks force-unwrap it.
 */
package com.torvobex.transportmanager.fragments.new_instant_trip

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class NewInstantTripInteractor :IApisCallbacks<Any> {

    private var mListner:onApiListener? = null
    private var mContext: Context? = null

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

    fun callInstantTripApi(context: Context, mClick: onApiListener) {
        mListner=mClick
        mContext=context
        val request= HomeDataRequest()
        request.api_key= CommonInfo.getApiKey(mContext!!)
        request.customer_id= CommonInfo.getCustomerId(mContext!!)
        // user_id is filled in only for fleet managers; for other users the request keeps its
        // default value.
        if (CommonInfo.isFleetManager(mContext!!)) request.user_id= CommonInfo.getUserId(mContext!!)
        request.language= CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callInstantTripApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // Any response type other than VehicleResponse is ignored here.
        val response=response as? VehicleResponse ?: return
        mListner!!.onSuccess(response,requestTag)
    }

    override fun onFailure(errorMessage: String) {
        // Passes the failure message on unchanged.
        mListner!!.onFailure(errorMessage)
    }

}
