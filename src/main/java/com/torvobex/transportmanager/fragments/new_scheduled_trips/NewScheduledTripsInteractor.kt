/*
 * Builds a HomeDataRequest from values stored in CommonInfo, sends it through the ApiService
 * instance and passes each success or failure on to the listener the caller supplied. Both request
 * methods write the same mListner and mContext fields, so the most recent caller receives the
 * results of all outstanding requests.
 */
package com.torvobex.transportmanager.fragments.new_scheduled_trips

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class NewScheduledTripsInteractor : IApisCallbacks<Any> {

    private var mContext: Context? = null
    private var mListner: onApiListener? = null

    /**
     * context must not be null; the !! on the API key lookup throws before any request is sent.
     */
    fun callScheduleTripApi(context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.setApi_key(CommonInfo.getApiKey(context!!))
        request.setCustomer_id(CommonInfo.getCustomerId(context))
        // Only fleet managers send a user id; other accounts send the customer id without it.
        if(CommonInfo.isFleetManager(context))
            request.setUser_id(CommonInfo.getUserId(context))
        request.setLanguage(CommonInfo.getLanguage(context))
        ApiService.getInstance().callUpcomingTripsApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callTripsCountApi(context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.setApi_key(CommonInfo.getApiKey(context!!))
        request.setCustomer_id(CommonInfo.getCustomerId(context))
        if(CommonInfo.isFleetManager(context))
            request.setUser_id(CommonInfo.getUserId(context))
        request.setLanguage(CommonInfo.getLanguage(context))
        ApiService.getInstance().callTripsCount(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * The request tag is forwarded unchanged; the presenter uses it to tell trip-list responses
     * from count responses.
     */
    override fun onSuccess(response: Any, requestTag: String) {
        mListner!!.onSuccess(response, requestTag)
    }

    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

}
