/*
 * Builds the instant trip request from values held by CommonInfo and sends it through the
 * ApiService singleton. The outcome goes to the onApiListener passed in the most recent call.
 */
package com.torvobex.transportmanager.activities.instant_trip

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class InstantTripsInteractor:IApisCallbacks<Any> {
    private var mListner: onApiListener? = null
    private var mContext: Context? = null

    interface onApiListener{
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }
    fun callInstantTripApi(context:Context,mClick:onApiListener){
        this.mListner = mClick;
        this.mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        // user_id is set only for fleet managers; for other users it keeps whatever default
        // HomeDataRequest gives it.
        if(CommonInfo.isFleetManager(mContext!!)){
            request.user_id = CommonInfo.getUserId(mContext!!)
        }
        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callInstantTripApi(request)
        // Registers this instance as the singleton's callback receiver, so responses reach the
        // listener stored above.
        ApiService.getInstance().setApisCallbacks(this)
    }
    override fun onSuccess(response: Any, requestTag: String) {
        // Any response type other than VehicleResponse is ignored here.
        val mResponse = response as? VehicleResponse ?: return
        mListner!!.onSuccess(mResponse,requestTag)
    }

    override fun onFailure(errorMessage: String) {
        // Failure messages are passed on to the listener unchanged.
        mListner!!.onFailure(errorMessage)
    }
}
