/*
 * Builds a HomeDataRequest from stored CommonInfo values and sends it through the shared
 * ApiService instance, registering itself as the callback. Replies are then passed to the listener
 * from the latest call. user_id is filled in only for fleet managers, so other users send the
 * request without it.
 */
package com.torvobex.transportmanager.activities.dispatch_trip

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.TripListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class DispatchTripsInteractor : IApisCallbacks<Any> {

    private var mListner: OnApiListener? = null
    private var mContext: Context? = null

    fun callDispatchTripApi(context: Context?, mClick: OnApiListener?) {
        mListner = mClick
        mContext = context

        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        if (CommonInfo.isFleetManager(context)) {
            request.user_id = CommonInfo.getUserId(context)
        }

        request.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callDispatchTripApi(request)
        // The callback is registered right after the request is sent, and it replaces whatever
        // callback the shared ApiService held before.
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // Any response type other than TripListResponse is ignored here.
        mListner!!.onSuccess(response as? TripListResponse ?: return, requestTag)
    }

    override fun onFailure(errorMessage: String) {
        // Throws if no call to callDispatchTripApi has set the listener first.
        mListner!!.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }
}
