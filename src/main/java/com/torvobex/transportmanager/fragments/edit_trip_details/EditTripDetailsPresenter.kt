/*
 * Coordinates the edit-trip screen by checking connectivity, starting network calls through the
 * interactor, geocoding typed addresses and pushing results to the view. updateTripDetails keeps
 * the request and the earlier ViewTripResponse in fields so onSuccess can rebuild a complete trip
 * from them. It must therefore run before its response arrives, and a later call replaces them.
 * Update and directions responses both return through onSuccess, told apart by the interactor's
 * tag strings, and onFailure handles errors from either.
 */
package com.torvobex.transportmanager.fragments.edit_trip_details

import android.content.Context
import android.location.Geocoder
import android.util.Log

import com.torvobex.transportmanager.models.UpdateTripDetailsRequest
import com.torvobex.transportmanager.models.UpdateTripDetailsResponse
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONException
import org.json.JSONObject

class EditTripDetailsPresenter(val mView: EditTripDetailsView, val mInteractor: EditTripDetailsInteractor): EditTripDetailsInteractor.OnApiListener {

    var mContext : Context? = null
    var updateTripDetailsRequest : UpdateTripDetailsRequest? = null
    var viewTripResponse : ViewTripResponse? = null

    fun updateTripDetails(mContext: Context, updateTripDetailsRequest: UpdateTripDetailsRequest, viewTripResponse: ViewTripResponse) {
        this.mContext = mContext
        this.updateTripDetailsRequest = updateTripDetailsRequest
        this.viewTripResponse = viewTripResponse
        // When offline, the request is not sent and progress is never shown, so no hideProgress is
        // needed.
        if(!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        }
        else {
            mView.showProgress()
            mInteractor.callUpdateTripDetails(mContext, updateTripDetailsRequest, this)
        }
    }

    /**
     * The Geocoder lookup runs synchronously on the calling thread and asks for at most five
     * matches, of which only the first is used. An addressType other than START_POINT or END_POINT
     * produces no callback.
     */
    fun getPointsGeocodes(mContext: Context, addressData: String, addressType: String) {
        try {
            val geocoder = Geocoder(mContext)
            val list = geocoder.getFromLocationName(addressData, 5)
            if(list != null && list.isNotEmpty()) {
                val address = list[0]
                if(address != null) {
                    if(addressType == Constants.START_POINT) {
                        mView.onStartPointGeoCodes(address.latitude.toString(), address.longitude.toString())
                    }
                    else if(addressType == Constants.END_POINT) {
                        mView.onEndPointGeoCodes(address.latitude.toString(), address.longitude.toString())
                    }
                }
                else {
                    // Constants.EMPTY is passed for both coordinates to tell the view this
                    // endpoint was not found, the same as when no matches come back.
                    if(addressType == Constants.START_POINT) {
                        mView.onStartPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                    }
                    else if(addressType == Constants.END_POINT) {
                        mView.onEndPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                    }
                }
            }
            else {
                if(addressType == Constants.START_POINT) {
                    mView.onStartPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                }
                else if(addressType == Constants.END_POINT) {
                    mView.onEndPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                }
            }
        }
        catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun callGoogleDirection(context: Context, originLat: String, originLng: String,
                            destinationLat: String, destinationLng: String) {
        // Unlike the update call, the directions request shows no progress indicator.
        if(!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        }
        else {
            mInteractor.callGoogleDirectionsApi(context, originLat, originLng, destinationLat, destinationLng, this)
        }
    }

    @Throws(JSONException::class)
    override fun onSuccess(mResponse: Any, requestTag: String) {
        if(requestTag.equals("api/tm/trips/scheduled/update")) {
            mView.hideProgress()
            val updateTripDetailsResponse = mResponse as UpdateTripDetailsResponse
            if(updateTripDetailsResponse.result) {
                updateTripDetailsResponse.trip_id = updateTripDetailsRequest?.trip_id
                updateTripDetailsResponse.trip_startpoint_address = updateTripDetailsRequest?.trip_startpoint_address
                updateTripDetailsResponse.trip_startpoint_lattitude = updateTripDetailsRequest?.trip_startpoint_lattitude!!.toDouble()
                updateTripDetailsResponse.trip_startpoint_longitude = updateTripDetailsRequest?.trip_startpoint_longitude!!.toDouble()
                updateTripDetailsResponse.trip_endpoint_address = updateTripDetailsRequest?.trip_endpoint_address
                updateTripDetailsResponse.trip_endpoint_lattitude = updateTripDetailsRequest?.trip_endpoint_lattitude!!.toDouble()
                updateTripDetailsResponse.trip_endpoint_longitude = updateTripDetailsRequest?.trip_endpoint_longitude!!.toDouble()
                updateTripDetailsResponse.bus_stops = viewTripResponse?.bus_stops
                updateTripDetailsResponse.pickup_points = viewTripResponse?.pickup_points
                mView.onUpdateTripDetailsSuccess(updateTripDetailsResponse)
            }
            else {
                mView.setError(updateTripDetailsResponse.message)
            }
        }
        else if(requestTag.equals("https://maps.googleapis.com/maps/api/directions/")) {
            // Only status OK with a non-empty parsed route list reaches the view. Any other status
            // is silent apart from a log line for REQUEST_DENIED, and progress is not touched on
            // this path.
            val jsonObject = mResponse as JSONObject
            if(jsonObject.has(Constants.STATUS)) {
                val status = jsonObject.getString(Constants.STATUS)
                if(status == Constants.OK) {
                    val routeList = UtilsLatest.parseGoogleDirections(jsonObject)
                    if(routeList != null && routeList.isNotEmpty()) {
                        mView.showRoute(routeList)
                    }
                }
                else {
                    if(status == Constants.REQUEST_DENIED) {
                        if(jsonObject.has(Constants.ERROR_MESSAGE)) {
                            val errormsg = jsonObject.getString(Constants.ERROR_MESSAGE)
                            Log.e("checking", "Error : "+errormsg)
                        }
                    }
                }
            }
        }
    }

    /**
     * This is shared by both requests, so a directions failure also calls hideProgress even though
     * no progress was shown for it.
     */
    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }

}
