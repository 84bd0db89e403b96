/*
 * Sends trip-update and directions requests through the shared ApiService instance and returns
 * their untyped callbacks as typed results to one listener. Each call method stores the context
 * and listener, registers this object as ApiService's callback receiver, then fires the request.
 * onSuccess later picks a branch by the request tag and forwards the result. Because mListener is
 * a single field, any response that arrives after a later call goes to the newer listener.
 */
package com.torvobex.transportmanager.fragments.edit_trip_details

import android.content.Context

import com.google.gson.JsonObject
import com.torvobex.transportmanager.models.UpdateTripDetailsRequest
import com.torvobex.transportmanager.models.UpdateTripDetailsResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONException
import org.json.JSONObject

class EditTripDetailsInteractor : IApisCallbacks<Any> {

    var mContext: Context? = null
    var mListener: OnApiListener? = null

    fun callUpdateTripDetails(mContext: Context, updateTripDetailsRequest: UpdateTripDetailsRequest, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        // The API key and customer id are filled in here from stored app data, overwriting
        // whatever the caller put in these two fields.
        updateTripDetailsRequest.api_key = CommonInfo.getApiKey(mContext)
        updateTripDetailsRequest.customer_id = CommonInfo.getCustomerId(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().updateTripDetails(updateTripDetailsRequest)
    }

    fun callGoogleDirectionsApi(context: Context, originLat: String, originLng: String, destinationLat: String, destinationLng: String, onApiListener: OnApiListener) {
        this.mContext = context
        this.mListener = onApiListener
        val googleDirectionsParameters = UtilsLatest.getGoogleDirectionsParameters(context, originLat, originLng, destinationLat, destinationLng)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callGoogleDirectionsApi(googleDirectionsParameters)
    }

    /**
     * A null or unrecognised tag matches neither branch, so the response is dropped and the
     * listener is not notified.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if (requestTag.equals("api/tm/trips/scheduled/update")) {
            val updateTripDetailsResponse = response as UpdateTripDetailsResponse
            mListener?.onSuccess(updateTripDetailsResponse, "api/tm/trips/scheduled/update")
        } else if (requestTag.equals("https://maps.googleapis.com/maps/api/directions/")) {
            // The directions reply arrives as a Gson JsonObject. Serialising it and reparsing it
            // as an org.json JSONObject gives the listener the type the presenter casts to.
            val respnse = (response as JsonObject).toString()
            val jsonObject = JSONObject(respnse)
            mListener?.onSuccess(jsonObject, "https://maps.googleapis.com/maps/api/directions/")
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage!!)
    }

    /**
     * Listeners receive the same tag strings used in onSuccess above, so they must dispatch with
     * matching string comparisons.
     */
    interface OnApiListener {
        @Throws(JSONException::class)
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

}
