/*
 * Builds the upcoming-trips request from the stored account settings and sends it through the
 * shared ApiService instance. It then relays the outcome to the listener supplied by the caller.
 * The listener and context are replaced on every call, so results go to whoever called last.
 */
package com.torvobex.transportmanager.fragments.scheduled_trips

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.TripListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class ScheduledTripsInteractor : IApisCallbacks<Any> {
    private var mListner: onApiListener? = null
    private var mContext: Context? = null

    fun callScheduleTripApi(context: Context, mClick: onApiListener) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        // Only fleet managers send user_id, and other users leave it at HomeDataRequest's default.
        if (CommonInfo.isFleetManager(context))  request.user_id=  CommonInfo.getUserId(context)
        request.language  = CommonInfo.getLanguage(context)
        ApiService.getInstance().callUpcomingTripsApi(request)
        // This interactor is registered so that ApiService reports back to the onSuccess and
        // onFailure methods below.
        ApiService.getInstance().setApisCallbacks(this)
    }

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // Any response type other than TripListResponse is ignored here.
        val tripListResponse = response as? TripListResponse ?: return
        // callScheduleTripApi must have run first, because otherwise mListner is null here.
        mListner!!.onSuccess(tripListResponse, requestTag)
    }

    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

}
