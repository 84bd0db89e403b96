/*
 * Builds and sends the requests behind the scheduled-trip screen and passes their results to one
 * OnApiListener. Each call first stores the context and listener. It then fills a request from
 * CommonInfo values, or builds directions parameters, registers this object with ApiService and
 * starts the request. onSuccess branches on the request tag: view and delete results are forwarded
 * as typed objects, and a null one becomes onFailure. Directions results are converted from Gson
 * to org.json before they are forwarded. mListener is replaced on every call, so results go to
 * whichever listener made the latest request.
 */
package com.torvobex.transportmanager.activities.view_schedule_trip

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.DeleteTripRequest
import com.torvobex.transportmanager.models.ViewTripRequest
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONException
import org.json.JSONObject

class ViewScheduledTripInteractor : IApisCallbacks<Any> {

    var mContext: Context? = null
    /**
     * Null until the first call; every forward checks it, so a response that arrives before any
     * call is dropped.
     */
    var mListener: OnApiListener? = null

    fun callViewTripApi(mContext: Context, tripId: String, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val viewTripRequest = ViewTripRequest()
        viewTripRequest.api_key = CommonInfo.getApiKey(mContext)
        viewTripRequest.customer_id = CommonInfo.getCustomerId(mContext)
        viewTripRequest.language = CommonInfo.getLanguage(mContext)
        viewTripRequest.trip_id = tripId
        // This object is registered as the callback receiver before the request is started.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewTripDetails(viewTripRequest)
    }

    fun callDeleteTripApi(mContext: Context, tripId: String, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val deleteTripRequest = DeleteTripRequest()
        deleteTripRequest.api_key = CommonInfo.getApiKey(mContext)
        deleteTripRequest.customer_id = CommonInfo.getCustomerId(mContext)
        deleteTripRequest.language = CommonInfo.getLanguage(mContext)
        deleteTripRequest.trip_id = tripId
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeleteTrip(deleteTripRequest)
    }

    fun callGoogleDirectionsApi(context: Context, latLngList: List<LatLng>, onApiListener: OnApiListener) {
        this.mContext = context
        this.mListener = onApiListener
        val googleDirectionsParameters = UtilsLatest.getGoogleDirectionsParameters(context, latLngList)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callGoogleDirectionsApi(googleDirectionsParameters)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Tags must match exactly; an unrecognised tag is ignored and no listener method runs.
        if (requestTag == "api/tm/trips/scheduled/view") {
            val tripResponse = response as ViewTripResponse?
            if (tripResponse != null) {
                if (mListener != null) {
                    mListener!!.onSuccess(tripResponse, requestTag)
                }
            } else {
                if (mListener != null) {
                    // A null body is reported through onFailure, with Constants.ERROR_MESSAGE as
                    // the message text.
                    mListener!!.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        } else if (requestTag == "api/fm/scheduletrip/delete") {
            val commonResponse = response as CommonResponse?
            if (commonResponse != null) {
                if (mListener != null) {
                    mListener!!.onSuccess(commonResponse, requestTag)
                }
            } else {
                if (mListener != null) {
                    mListener!!.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        } else if (requestTag == "https://maps.googleapis.com/maps/api/directions/") {
            // The Gson JsonObject is serialised and parsed again into an org.json JSONObject, the
            // type the presenter casts to. This cast throws if the response is null or of another
            // type.
            val directionsResponse = response as JsonObject
            val stringResponse = directionsResponse.toString()
            val jsonResponse = JSONObject(stringResponse)
            if (mListener != null) {
                mListener!!.onSuccess(jsonResponse, "https://maps.googleapis.com/maps/api/directions/")
            }
        }
    }

    /**
     * Transport errors pass straight through with the given message.
     */
    override fun onFailure(errorMessage: String?) {
        if (mListener != null) {
            mListener!!.onFailure(errorMessage)
        }
    }

    /**
     * onSuccess is declared to throw JSONException because implementations read directions results
     * with org.json getters.
     */
    interface OnApiListener {
        @Throws(JSONException::class)
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }
}
