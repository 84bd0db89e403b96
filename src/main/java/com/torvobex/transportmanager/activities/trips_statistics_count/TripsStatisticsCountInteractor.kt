/*
 * Builds the trip statistics request and hands it to the shared ApiService singleton, registering
 * itself as that service's callback target. The request carries the API key, customer id and
 * language from CommonInfo plus the trip id, and adds the user id only for fleet managers. Results
 * go back through the onApiListener given on the most recent call, because each call overwrites
 * the stored listener.
 */
package com.torvobex.transportmanager.activities.trips_statistics_count

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.TripsStatisticsCountResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class TripsStatisticsCountInteractor:IApisCallbacks<Any> {

    private var mContext: Context? = null
    private var mListner: onApiListener? = null

    fun callTripStatisticsCountApi(context: Context?,tripId:String, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request=HomeDataRequest()
        request.setApi_key(CommonInfo.getApiKey(mContext!!))
        request.setCustomer_id(CommonInfo.getCustomerId(mContext!!))
        request.setTrip_id(tripId)
        // The user id is attached only when CommonInfo reports a fleet manager.
        if(CommonInfo.isFleetManager(mContext!!)) request.setUser_id(CommonInfo.getUserId(mContext!!))
        request.setLanguage(CommonInfo.getLanguage(mContext!!))

        ApiService.getInstance().callTripStatisticsCountApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }
    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // Only a response with this request tag is cast and forwarded; responses with any other
        // tag are dropped.
        if (requestTag == "api/tm/statistics/trip") {
            val countResponse=response as TripsStatisticsCountResponse
            mListner!!.onSuccess(countResponse ,requestTag)
        }
    }

    /**
     * Failures are forwarded without any tag check.
     */
    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }
}
