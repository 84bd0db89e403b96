/*
 * Sends the edit-pickup-points screen's network requests and hands each answer back to a listener.
 * Requests go to the trip backend, to save or optimise pickup points, and to the Google Directions
 * and Geocoding web APIs. Each call method stores the context and listener, builds a request,
 * registers this object as the callback on the shared ApiService instance and starts the call.
 * Replies come back through the IApisAddTripsCallbacks methods and are picked out by request tag.
 * They go to the one stored listener, so the listener of the latest call receives every reply that
 * arrives afterwards.
 */
package com.torvobex.transportmanager.fragments.edit_pickup_points

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.torvobex.transportmanager.models.OptimisePickUpPointsRequest
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.UpdatePickUpPointsRequest
import com.torvobex.transportmanager.models.UpdatePickUpPointsResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisAddTripsCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONException
import org.json.JSONObject

class EditPickUpPointsInteractor : IApisAddTripsCallbacks<Any> {

    var mContext: Context? = null
    /**
     * Replaced by each call method, so a reply to an earlier call that arrives late goes to
     * whichever listener was stored last.
     */
    var mListener: OnApiListener? = null

    //method to call update pickup points api
    fun callUpdatePickUpPointsApi(
        context: Context, pickUpPointsList: ArrayList<PickUpPoints>,
        tripId : String, onApiListener: OnApiListener
    ) {
        mContext = context
        mListener = onApiListener
        val request = UpdatePickUpPointsRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.trip_id = tripId
        request.list = UtilsLatest.getUpdatePickUpPointsRequest(pickUpPointsList)
        // Registered before the call starts, so ApiService already has this object as its callback
        // when the reply comes in.
        ApiService.getInstance().setApisAddTripsCallbacks(this)
        ApiService.getInstance().callupdatePickUpPoints(request)
    }

    //method to call optimise pickup points api
    fun callOptimisePickUpPointsApi(
        context: Context, pickUpPointsList: ArrayList<PickUpPoints>, onApiListener: OnApiListener
    ) {
        mContext = context
        mListener = onApiListener
        val request = OptimisePickUpPointsRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        // Start and end are taken from the first and last entries, so the list needs at least one
        // point; with a single point both ends are that same point. The whole list is also passed
        // to UtilsLatest to build pickup_points.
        request.start_point_address = pickUpPointsList[0].pickup_point_address
        request.start_point_lattitude = pickUpPointsList[0].pickup_point_latitude
        request.start_point_longitude = pickUpPointsList[0].pickup_point_longitude
        request.end_point_address = pickUpPointsList[pickUpPointsList.size-1].pickup_point_address
        request.end_point_lattitude = pickUpPointsList[pickUpPointsList.size-1].pickup_point_latitude
        request.end_point_longitude = pickUpPointsList[pickUpPointsList.size-1].pickup_point_longitude
        request.pickup_points = UtilsLatest.getPickUpPointsRequest(pickUpPointsList)
        ApiService.getInstance().setApisAddTripsCallbacks(this)
        ApiService.getInstance().callOptimisePickUpPoints(request)
    }

    //method to call google directions api
    fun callGoogleDirectionsApi(
        context: Context, latLngList: List<LatLng>, onApiListener: OnApiListener
    ) {
        mContext = context
        mListener = onApiListener
        val request = UtilsLatest.getGoogleDirectionsParameters(context, latLngList)
        ApiService.getInstance().setApisAddTripsCallbacks(this)
        ApiService.getInstance().callGoogleDirectionsApi(request)
    }

    //method to call google geocodes api
    fun callGoogleGeocodesApi(
        context: Context, lattitude: String, longitude: String, position: Int, onApiListener: OnApiListener
    ) {
        mContext = context
        mListener = onApiListener
        val request = UtilsLatest.getGoogleGeocodesParameters(context, lattitude, longitude)
        ApiService.getInstance().setApisAddTripsCallbacks(this)
        // The position travels with the request and comes back in onSuccessGeoCodes or
        // onFailureGeoCodes, which lets the reply be matched to the pickup point it belongs to.
        ApiService.getInstance().callGoogleGeocodesApi(request, position)
    }

    /**
     * Both backend replies are cast to their response types. The directions reply is turned from a
     * Gson JsonObject into an org.json JSONObject by re-parsing its text. Any other tag is dropped
     * without calling the listener.
     */
    override fun onSuccess(response: Any, requestTag: String) {
        if (requestTag == "api/fm/scheduletrip/update_pickuppoint") {
            mListener?.onSuccess(response as UpdatePickUpPointsResponse, requestTag)
        } else if (requestTag == "api/fm/scheduletrip/optimize_pickup_point") {
            mListener?.onSuccess(response as OptimisePickUpPointsResponse, requestTag)
        } else if (requestTag == "https://maps.googleapis.com/maps/api/directions/") {
            mListener?.onSuccess(JSONObject((response as JsonObject).toString()), "https://maps.googleapis.com/maps/api/directions/")
        }
    }

    /**
     * Only the geocode tag is forwarded, converted to org.json in the same way, with the position
     * unchanged.
     */
    override fun onSuccessGeoCodes(response: Any, position: Int, requestTag: String) {
        if (requestTag == "https://maps.googleapis.com/maps/api/geocode/") {
            mListener?.onSuccessGeoCodes(JSONObject((response as JsonObject).toString()), position, "https://maps.googleapis.com/maps/api/geocode/")
        }
    }

    /**
     * Failure messages pass through unchanged; geocode failures use the overload that also carries
     * the position.
     */
    override fun onFailure(errorMessage: String) {
        mListener?.onFailure(errorMessage)
    }

    override fun onFailureGeoCodes(position: Int, errorMessage: String) {
        mListener?.onFailure(position, errorMessage)
    }

    /**
     * onSuccess receives either a typed backend response or a directions JSONObject, depending on
     * requestTag.
     */
    interface OnApiListener {
        @Throws(JSONException::class)
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
        fun onFailure(position: Int, message: String)
        @Throws(JSONException::class)
        fun onSuccessGeoCodes(mResponse: Any, position: Int, requestTag: String)
    }
}
