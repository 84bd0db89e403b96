/*
 * Sends three requests through the shared ApiService: viewing a dispatch trip, deleting a trip,
 * and fetching Google Directions for a list of points. Each call method stores the context and
 * listener, registers this object as the service's callback, then fires its request. onSuccess
 * then picks the response type by request tag and forwards the result. Because mListener is a
 * single field that every call overwrites, results go to whichever listener the latest call
 * stored.
 */
package com.torvobex.transportmanager.activities.view_dispatch_trip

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

class ViewDispatchTripInteractor : IApisCallbacks<Any> {

    /**
     * Replaced on every call, so a response is delivered to the listener from the most recent
     * request.
     */
    var mListener: OnApiListener? = null
    var mContext: Context? = null

    interface OnApiListener {
        @Throws(JSONException::class)
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    fun callViewDispatchTripApi(mContext: Context, tripId: String, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val request = ViewTripRequest()
        // Both trip requests send the same api key, customer id and language from CommonInfo; only
        // trip_id comes from the caller.
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.language = CommonInfo.getLanguage(mContext)
        request.trip_id = tripId
        // Registration is repeated on each call because the ApiService instance is shared and must
        // report back to this interactor.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewDispatchTripDetails(request)
    }

    fun callDeleteTripApi(mContext: Context, tripId: String, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val request = DeleteTripRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.language = CommonInfo.getLanguage(mContext)
        request.trip_id = tripId
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeleteTrip(request)
    }

    fun callGoogleDirectionsApi(context: Context, latLngList: List<LatLng>, onApiListener: OnApiListener) {
        this.mContext = context
        this.mListener = onApiListener
        val parameters = UtilsLatest.getGoogleDirectionsParameters(context, latLngList)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callGoogleDirectionsApi(parameters)
    }

    /**
     * API response success
     * @param response response
     * @param requestTag tag
     * */
    override fun onSuccess(response: Any?, requestTag: String?) {
        // Tags are matched exactly; a tag matching no branch produces no callback, so the listener
        // hears nothing.
        when (requestTag) {
            "api/fm/dispatch/view" -> {
                // The nullable cast turns a null response into onFailure with
                // Constants.ERROR_MESSAGE instead of a success carrying null.
                val mResponse = response as ViewTripResponse?
                if (mResponse != null) {
                    this.mListener?.onSuccess(mResponse, requestTag)
                } else {
                    this.mListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }

            "api/fm/scheduletrip/delete" -> {
                val mResponse = response as CommonResponse?
                if (mResponse != null) {
                    this.mListener?.onSuccess(mResponse, requestTag)
                } else {
                    this.mListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }

            "https://maps.googleapis.com/maps/api/directions/" -> {
                // The Directions reply arrives as a Gson JsonObject and is re-parsed through its
                // string form into an org.json JSONObject for the listener.
                val json = response as JsonObject
                val mResponse = JSONObject(json.toString())
                this.mListener?.onSuccess(mResponse, "https://maps.googleapis.com/maps/api/directions/")
            }
        }
    }

    /**
     * API response failed
     * @param errorMessage error message
     * */
    override fun onFailure(errorMessage: String?) {
        // Failures from any of the three requests are forwarded unchanged to the current listener.
        this.mListener?.onFailure(errorMessage)
    }

}
