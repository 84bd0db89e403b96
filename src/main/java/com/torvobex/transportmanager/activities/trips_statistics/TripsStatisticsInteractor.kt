/*
 * Builds the trip statistics request and sends it through the ApiService singleton, registering
 * itself to receive the callbacks. Results are passed on to the listener from the latest call. The
 * listener and context are lateinit and set only in callTripStatisticsApi, so that method must run
 * before any callback arrives.
 */
package com.torvobex.transportmanager.activities.trips_statistics

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class TripsStatisticsInteractor : IApisCallbacks<Any> {

    private lateinit var mListner: onApiListener
    private lateinit var mContext: Context
    fun callTripStatisticsApi(context: Context, mClick: onApiListener) {
        this.mListner = mClick
        this.mContext = context
        val mRequest = HomeDataRequest()
        // The request always carries the API key, customer id and language. The user id is added
        // only for fleet managers.
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.setCustomer_id(CommonInfo.getCustomerId(mContext))
        if (CommonInfo.isFleetManager(mContext)) {
            mRequest.setUser_id(CommonInfo.getUserId(mContext))
        }
        mRequest.language = CommonInfo.getLanguage(mContext)
        ApiService.getInstance().callTripStatisticsApi(mRequest)
        ApiService.getInstance().setApisCallbacks(this)

    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Only "api/tm/vehicle/list_with_students_availability" results are relayed; other tags are
        // dropped, so a response the interactor did not ask for never reaches the presenter.
        if (requestTag == "api/tm/vehicle/list_with_students_availability") {
            val response = mResponse as VehicleResponse
            mListner.onSuccess(response, requestTag)
        }
    }

    /**
     * Failures carry no tag, so every failure is passed to the listener.
     */
    override fun onFailure(errorMessage: String) {
        mListner.onFailure(errorMessage)
    }
    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }
}
