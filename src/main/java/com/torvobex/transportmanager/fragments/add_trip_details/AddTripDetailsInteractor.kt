/*
 * Sends three kinds of requests through the ApiService singleton and hands each reply to one
 * OnApiListener: the trip setup info, the saving of a new trip, and a Google Directions route.
 * Each call method first stores the context and listener in fields. It then registers this object
 * as ApiService's callback and starts the request. Later, onSuccess works out the reply's type
 * from its request tag and forwards it. The listener sits in a field, so replies go to whichever
 * listener the most recent call passed in.
 */
package com.torvobex.transportmanager.fragments.add_trip_details

import android.content.Context

import com.google.gson.JsonObject
import com.torvobex.transportmanager.models.AddTripDetailsRequest
import com.torvobex.transportmanager.models.AddTripDetailsResponse
import com.torvobex.transportmanager.models.CommonRequest
import com.torvobex.transportmanager.models.TripDetailsInfoResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONException
import org.json.JSONObject

class AddTripDetailsInteractor : IApisCallbacks<Any> {

    /**
     * Replaced by every call method; when it is null, replies are dropped without notice because
     * of the safe calls.
     */
    var mListener: OnApiListener? = null
    var mContext: Context? = null

    /**
     * Call trip details info
     */
    fun callTripDetailsInfo(mContext: Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val request = CommonRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.language = CommonInfo.getLanguage(mContext)
        // Registering before the request starts means its reply comes back to this object's
        // onSuccess or onFailure.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callTripDetailsInfo(request)
    }


    /**
     * call add Trip details
     */
    fun callAddTripDetails(mContext: Context, addTripDetailsRequest: AddTripDetailsRequest, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        // The credentials are written into the caller's own request object, which is therefore
        // changed; unlike the info request, no language is set here.
        addTripDetailsRequest.api_key = CommonInfo.getApiKey(mContext)
        addTripDetailsRequest.customer_id = CommonInfo.getCustomerId(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addTripDetails(addTripDetailsRequest)
    }

    /**
     * Call google directions
     */
    fun callGoogleDirectionsApi(context: Context, originLat: String, originLng: String, destinationLat: String, destinationLng: String, onApiListener: OnApiListener) {
        mContext = context
        mListener = onApiListener
        // The coordinates stay as strings; UtilsLatest turns them into the query parameter map for
        // the directions request.
        val map = UtilsLatest.getGoogleDirectionsParameters(context, originLat, originLng, destinationLat, destinationLng)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callGoogleDirectionsApi(map)
    }

    /**
     * The reply type is chosen by requestTag. A tag matching none of the three branches produces
     * no listener call at all. For the two app endpoints, a null response becomes onFailure with
     * the generic error, and a non-null response of another type throws ClassCastException at the
     * cast.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if (requestTag == "api/fm/scheduletrip/info") {
            val data = response as TripDetailsInfoResponse?
            if (data != null) {
                mListener?.onSuccess(data, requestTag!!)
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        } else if (requestTag == "api/fm/scheduletrip/add") {
            val data = response as AddTripDetailsResponse?
            if (data != null) {
                mListener?.onSuccess(data, requestTag!!)
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        } else if (requestTag == "https://maps.googleapis.com/maps/api/directions/") {
            // The Gson JsonObject is converted into an org.json JSONObject by printing it to text
            // and parsing that text again, because the presenter reads the result with org.json.
            val jsonObject = JSONObject((response as JsonObject).toString())
            mListener?.onSuccess(jsonObject, "https://maps.googleapis.com/maps/api/directions/")

        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage!!)
    }

    /**
     * The presenter relies on requestTag to tell which response type mResponse holds; onSuccess
     * may throw JSONException while it reads the directions JSON.
     */
    interface OnApiListener {
        @Throws(JSONException::class)
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }
}
