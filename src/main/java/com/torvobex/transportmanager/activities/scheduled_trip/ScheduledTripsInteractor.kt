/*
 * Builds the scheduled trips request from values read through CommonInfo, sends it through the
 * shared ApiService and relays the service's callback to the listener passed with the call. The
 * listener and context are stored again on every call, so a result goes to whichever listener made
 * the latest request.
 */
package com.torvobex.transportmanager.activities.scheduled_trip

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.TripListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class ScheduledTripsInteractor : IApisCallbacks<Any> {

    private  var mListner:onApiListener?=null
    private var mContext:Context? =null

    interface onApiListener{
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

    fun callScheduleTripApi(context: Context?, mClick: onApiListener?) {
        mListner=mClick
        mContext=context

        var request= HomeDataRequest()
  // context is asserted non-null here and the rest of the method relies on it.
  request.api_key= CommonInfo.getApiKey(context!!)
    request.customer_id= CommonInfo.getCustomerId(context)
     // user_id is filled in only for a fleet manager; for anyone else it keeps the value
     // HomeDataRequest starts with.
     if(CommonInfo.isFleetManager(context)) {
         request.user_id = CommonInfo.getUserId(context)
     }
        request.language=CommonInfo.getLanguage(context)

        ApiService.getInstance().callScheduledTripsListApi(request)
        // Registers this interactor on the shared instance so the service's result reaches
        // mListner.
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // Any response type other than TripListResponse is ignored here.
        val response=response as? TripListResponse ?: return
        mListner!!.onSuccess(response, requestTag)
    }

    override fun onFailure(errorMessage: String) {
        // mListner is set by callScheduleTripApi, so a callback before any request would throw
        // here.
        mListner!!.onFailure(errorMessage)
    }
}
