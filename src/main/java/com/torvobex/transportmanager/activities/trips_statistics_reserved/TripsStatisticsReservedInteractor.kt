/*
 * Sends the five trip-statistics requests and routes their responses back to one listener. Each
 * call method builds a HomeDataRequest from the values stored in CommonInfo plus the given trip
 * id. It hands the request to the ApiService singleton and registers this object as that
 * singleton's callback. The methods differ only in which ApiService method they call. mContext and
 * mListner are overwritten by each call, so only the most recent caller receives onSuccess or
 * onFailure.
 */
package com.torvobex.transportmanager.activities.trips_statistics_reserved

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

/**
 * Responses come back through IApisCallbacks as Any and are cast in onSuccess.
 */
class TripsStatisticsReservedInteractor : IApisCallbacks<Any> {
    private var mContext: Context? = null
    /**
     * This is the listener of the latest call; the callbacks below assume that some call method
     * has already set it.
     */
    private var mListner: onApiListener? = null

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

    /**
     * The context must be non-null, because every CommonInfo lookup dereferences it with !!.
     */
    fun callTripStatisticsReservedApi(context: Context?, tripId: String, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.trip_id = tripId
        // user_id is filled only for fleet managers; for other users it keeps whatever default
        // HomeDataRequest gives it.
        if (CommonInfo.isFleetManager(mContext!!)) {
            request.user_id = CommonInfo.getUserId(mContext!!)
        }
        request.language = CommonInfo.getLanguage(mContext!!)
        // The request goes to the reserved endpoint.
        ApiService.getInstance().callTripStatisticsReservedApi(request)
        // Makes this interactor the singleton's callback, so the reply reaches onSuccess or
        // onFailure below.
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * Builds the same request as the reserved call, but sends it to the seating endpoint.
     */
    fun callTripStatisticsSeatingApi(context: Context?, tripId: String, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.trip_id = tripId
        if (CommonInfo.isFleetManager(mContext!!)) {
            request.user_id = CommonInfo.getUserId(mContext!!)
        }
        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callTripStatisticsSeatingApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * Builds the same request as the reserved call, but sends it to the present endpoint.
     */
    fun callTripStatisticsPresentApi(context: Context?, tripId: String, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.trip_id = tripId
        if (CommonInfo.isFleetManager(mContext!!)) {
            request.user_id = CommonInfo.getUserId(mContext!!)
        }
        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callTripStatisticsPresentApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * Builds the same request as the reserved call, but sends it to the absent endpoint.
     */
    fun callTripStatisticsAbsentApi(context: Context?, tripId: String, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.trip_id = tripId
        if (CommonInfo.isFleetManager(mContext!!)) {
            request.user_id = CommonInfo.getUserId(mContext!!)
        }
        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callTripStatisticsAbsentApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * Builds the same request as the reserved call, but sends it to the leave endpoint.
     */
    fun callTripStatisticsLeaveApi(context: Context?, tripId: String, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.trip_id = tripId
        if (CommonInfo.isFleetManager(mContext!!)) {
            request.user_id = CommonInfo.getUserId(mContext!!)
        }
        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callTripStatisticsLeaveApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * Only the five statistics tags are cast and forwarded. Responses with any other tag are
     * dropped silently.
     */
    override fun onSuccess(response: Any, requestTag: String) {
        when (requestTag) {
            "api/tm/statistics/reserved", "api/tm/statistics/seating", "api/tm/statistics/present",
            "api/tm/statistics/absent", "api/tm/statistics/leave" -> {
                // The cast throws if these tags ever carry something other than a
                // StudentListResponse.
                val response1 = response as StudentListResponse
                // The tag is passed on unchanged, so the listener can tell the five categories
                // apart.
                mListner!!.onSuccess(response1, requestTag)
            }
        }
    }

    /**
     * Failures carry no tag, so they are forwarded whichever request failed.
     */
    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

}
