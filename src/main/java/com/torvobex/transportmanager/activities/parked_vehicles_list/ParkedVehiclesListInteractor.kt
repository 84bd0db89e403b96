/*
 * Builds the parked-vehicle list and instant-trip requests, fills in the API key, customer id and
 * language from CommonInfo, and sends them through the shared ApiService instance. Results are
 * relayed to a single OnApiListener, which each call overwrites, so only the most recent caller
 * receives responses. After each request the interactor registers itself as the ApiService
 * callback.
 */
package com.torvobex.transportmanager.activities.parked_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.AddInstantRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class ParkedVehiclesListInteractor : IApisCallbacks<Any> {
    /**
     * Holds only one listener. Responses are dropped while this is null.
     */
    var mListner: OnApiListener? = null
    var mContext: Context? = null

    fun callParkedVehicleApi(context: Context, mClick: OnApiListener) {
        mListner = mClick
        mContext = context
        var request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)

        // user_id is set only for fleet managers, and is left unset for other users.
        if (CommonInfo.isFleetManager(context)) {
            request.user_id = CommonInfo.getUserId(context)
        }

        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callParkedVehicleApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun addInstantTripApi(context: Context, addInstantRequest: AddInstantRequest, mClick: OnApiListener) {
        mListner = mClick
        mContext = context
        // Fills the caller's request object in place. This request never sets a user_id.
        addInstantRequest.api_key = CommonInfo.getApiKey(mContext!!)
        addInstantRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        addInstantRequest.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().addInstantTrip(addInstantRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    interface OnApiListener {
        fun onSuccess(response: Any?, tag: String?)
        fun onFailure(errorMessage: String?)
    }

    /**
     * Passes the request tag through unchanged so the listener can tell the two APIs apart.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if (null != mListner) {
            mListner?.onSuccess(response, requestTag)
        }
    }

    override fun onFailure(errorMessage: String?) {
        if (null != mListner) {
            mListner?.onFailure(errorMessage)
        }
    }

}
