/*
 * Connects the pick-up point presenter to the shared ApiService singleton for four requests:
 * adding points to a trip, optimising their order, fetching a Google directions route and
 * reverse-geocoding one point. Each call method stores the context and listener in fields,
 * registers this object as the singleton's add-trips callback, and then fires the request. The
 * reply comes back through the callback overrides, which choose the response type by request tag
 * and pass it to the stored listener. The fields are overwritten on every call, so results go to
 * the most recently passed listener, including results of earlier requests still in flight.
 */
package com.torvobex.transportmanager.fragments.add_pickup_points

import android.content.Context
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.torvobex.transportmanager.models.AddPickUpPointsRequest
import com.torvobex.transportmanager.models.AddPickUpPointsResponse
import com.torvobex.transportmanager.models.OptimisePickUpPointsRequest
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisAddTripsCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest
import org.json.JSONException
import org.json.JSONObject

/**
 * Responses arrive typed as Any?, so each override must cast them to the concrete type that
 * matches the request tag.
 */
class AddPickUpPointsInteractor : IApisAddTripsCallbacks<Any?> {

    var mContext: Context?=null
    /**
     * Receives every forwarded result; while it is null, the safe calls drop callbacks without any
     * effect.
     */
    var mListener: OnApiListener?=null

    /**
     * Implemented by the presenter; the geocode pair carries the list position of the request so
     * the reply can be matched to one point.
     */
    interface OnApiListener {
        @Throws(JSONException::class)
        fun onSuccess(mResponse : Any, requestTag: String)
        fun onFailure(message : String)

        @Throws(JSONException::class)
        fun onSuccessGeoCodes(mResponse: Any, position: Int, requestTag: String)
        fun onFailure(position: Int, message : String)
    }

    /**
     * Builds the request from the stored API key and customer id, the trip id and the points
     * converted by UtilsLatest.
     */
    fun callAddPickUpPointsApi(context: Context, pickUpPointsList: ArrayList<PickUpPoints>, tripId: String, onApiListener: OnApiListener){
        mContext = context
        mListener = onApiListener

        val request: AddPickUpPointsRequest = AddPickUpPointsRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.trip_id = tripId
        request.pickup_points = UtilsLatest.getPickUpPointsRequest(pickUpPointsList)

        // The callback is registered just before the request so the reply is routed to this
        // instance's overrides.
        ApiService.getInstance().setApisAddTripsCallbacks(this)
        ApiService.getInstance().callAddPickUpPoints(request)
    }

    /**
     * Expects at least one point. Index 0 becomes the start and the last index the end, so with
     * one point both are the same location, and an empty list throws IndexOutOfBoundsException.
     */
    fun callOptimisePickUpPointsApi(context: Context, pickUpPointsList: ArrayList<PickUpPoints>, onApiListener: OnApiListener){
        mContext = context
        mListener = onApiListener

        val request: OptimisePickUpPointsRequest = OptimisePickUpPointsRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        // first point is the start, last point is the end of the route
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

    fun callGoogleDirectionsApi(context: Context, latLngList : List<LatLng>, onApiListener: OnApiListener){
        mContext = context
        mListener = onApiListener

        // UtilsLatest builds the query string from the ordered coordinates; the reply's tag is the
        // directions base URL.
        val parameters : String = UtilsLatest.getGoogleDirectionsParameters(context, latLngList)
        ApiService.getInstance().setApisAddTripsCallbacks(this)
        ApiService.getInstance().callGoogleDirectionsApi(parameters)
    }

    fun callGoogleGeocodesApi(context: Context, lattitude : String, longitude : String, position : Int, onApiListener: OnApiListener){
        mContext = context
        mListener = onApiListener

        val parameters : String = UtilsLatest.getGoogleGeocodesParameters(context, lattitude, longitude)
        ApiService.getInstance().setApisAddTripsCallbacks(this)
        // The position is passed along with the request so the reply can be tied to the point it
        // was made for.
        ApiService.getInstance().callGoogleGeocodesApi(parameters, position)
    }

    /**
     * Replies with an unrecognised tag are ignored and the listener hears nothing. For either
     * backend tag, a null body becomes a generic error.
     */
    override fun onSuccess(response: Any?, requestTag: String) {
        if(requestTag.equals("api/fm/scheduletrip/add_pickuppoint")){
            if(response!=null){
                (response as AddPickUpPointsResponse).also {
                    mListener?.onSuccess(it, requestTag)
                }
            }else{
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }else if(requestTag.equals("api/fm/scheduletrip/optimize_pickup_point")){
            if(response!=null){
                (response as OptimisePickUpPointsResponse).also {
                    mListener?.onSuccess(it, requestTag)
                }
            }else{
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }else if(requestTag.equals("https://maps.googleapis.com/maps/api/directions/")) {
            // convert the Gson object into an org.json object for the listener
            var s = (response as JsonObject).toString()
            var jsonObj : JSONObject = JSONObject(s)
            // The same tag is passed on so the presenter can branch on it.
            mListener?.onSuccess(jsonObj, "https://maps.googleapis.com/maps/api/directions/")
        }
    }

    override fun onSuccessGeoCodes(response: Any?, position: Int, requestTag: String) {
        // Only the geocode tag is handled, and the position travels with the converted object.
        if(requestTag.equals("https://maps.googleapis.com/maps/api/geocode/")) {
            var s = (response as JsonObject).toString()
            var jsonObj : JSONObject = JSONObject(s)
            mListener?.onSuccessGeoCodes(jsonObj, position, "https://maps.googleapis.com/maps/api/geocode/")
        }
    }

    override fun onFailure(errorMessage: String) {
        mListener?.onFailure(errorMessage)
    }

    /**
     * The position is kept so the listener knows which point's lookup failed.
     */
    override fun onFailureGeoCodes(position: Int,errorMessage: String) {
        mListener?.onFailure(position, errorMessage)
    }
}
