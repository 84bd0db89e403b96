/*
 * Sends a trips count request and forwards the outcome to a listener. callTripsCountApi stores the
 * listener and context, fills a HomeDataRequest from CommonInfo values, then starts the call on
 * the ApiService singleton and registers itself as its callback. The callbacks dereference
 * mListener, so callTripsCountApi must run first.
 */
package com.torvobex.transportmanager.fragments.trips

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.TripsCountResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class TripsInteractor : IApisCallbacks<Any> {
    var mListener: OnApiListener? = null
    var mContext: Context? = null


    fun callTripsCountApi(context: Context?, mClick: OnApiListener?) {
        mListener = mClick
        mContext = context
        val request = HomeDataRequest()
        request.apply {
            api_key = CommonInfo.getApiKey(context!!)
            customer_id = CommonInfo.getCustomerId(context)
            // user_id is set only for fleet managers; other users send the request's default
            // value.
            if (CommonInfo.isFleetManager(context)) {
                user_id = CommonInfo.getUserId(context)
            }
            language = CommonInfo.getLanguage(context)
        }

        ApiService.getInstance().callTripsCount(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /*On Api successfully call this method will call*/
    override fun onSuccess(response: Any?, requestTag: String?) {
        // A null response is reported as a failure; a non-null response of another type makes this
        // cast throw.
        val mResponse = response as TripsCountResponse?
        if (mResponse != null) {
            mListener!!.onSuccess(mResponse, requestTag!!)
        } else {
            mListener!!.onFailure("We regret for the inconvenience. Please try after some time")
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener!!.onFailure(errorMessage!!)
    }


    interface OnApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }
}
