/*
 * Drives the edit-pickup-points screen. It checks connectivity and asks the interactor to save or
 * optimise the points, fetch a route or reverse-geocode a point, then turns each reply into calls
 * on the view. An address for a location is looked up first with the device Geocoder; it falls
 * back to the Google Geocoding web API only when no address line comes back. Replies arrive
 * through the OnApiListener methods, dispatched by request tag. Save and optimise show progress
 * before the call, which is hidden again in onSuccess or onFailure.
 */
package com.torvobex.transportmanager.fragments.edit_pickup_points

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.UpdatePickUpPointsResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import java.io.IOException
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EditPickUpPointsPresenter(
    val mView: EditPickUpPointsView,
    val mInteractor: EditPickUpPointsInteractor
) : EditPickUpPointsInteractor.OnApiListener {

    var mContext: Context? = null
    /**
     * Starts at 1 and goes up by one on each reverse-geocode request, whether or not an address is
     * found.
     */
    var pickUpPointsCount = 1

    //method to callUpdate pick-up points api
    fun updatePickUpPoints(
        mContext: Context, pickUpPointsList: ArrayList<PickUpPoints>,
        tripId: String
    ) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext))
            mView.setError("We regret for the inconvenience. Please try after some time")
        else {
            mView.showProgress()
            if (!Utils.isConnected(mContext)) {
                mView.setError("We regret for the inconvenience. Please try after some time")
            } else {
                mView.showProgress()
                mInteractor.callUpdatePickUpPointsApi(mContext, pickUpPointsList, tripId, this)
            }
        }
    }

    //method to call optimise pick-up points api
    fun optimisePickUpPoints(
        mContext: Context, pickUpPointsList: ArrayList<PickUpPoints>
    ) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext))
            mView.setError("We regret for the inconvenience. Please try after some time")
        else {
            mView.showProgress()
            if (!Utils.isConnected(mContext)) {
                mView.setError("We regret for the inconvenience. Please try after some time")
            } else {
                mView.showProgress()
                mInteractor.callOptimisePickUpPointsApi(mContext, pickUpPointsList, this)
            }
        }
    }

    //method to get address from lattitude and longitude
    fun getAddressGeoCodes(mContext: Context, latLng: LatLng, position: Int) {
        var addresses: List<Address>? = null
        var addressMessage: String? = null
        var addrress: String? = null
        pickUpPointsCount += 1
        val geocoder = Geocoder(mContext, Locale.getDefault())
        // Asks for at most one result. This call may block and may throw IOException, in which
        // case the remote geocode API is used instead.
        try {
            addresses = geocoder.getFromLocation(latLng.latitude, latLng.longitude, 1)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // The device result counts only if its first address line is non-empty. A null or empty
        // list, or an empty first line, sends the lookup to the web API instead.
        if (addresses != null && addresses.isNotEmpty() && addresses[0] != null)
            addressMessage = addresses[0].getAddressLine(0)
        if (!addressMessage.isNullOrEmpty()) {
            addrress = addresses!![0].getAddressLine(0)
            if (addrress.isNullOrEmpty())
                addrress = addresses!![0].locality
            // The address goes to the view row at position; the web fallback reports to that same
            // position through onSuccessGeoCodes.
            mView.setPickUpPointAddress(addrress!!, position)
        } else {
            callGoogleGeocodes(mContext, latLng.latitude.toString(), latLng.longitude.toString(), position)
        }
    }

    /**
     * Forward-geocodes typed text with the device Geocoder, asking for up to five matches and
     * using the first. The view gets a new PickUpPoints holding the text as typed plus the match's
     * coordinates. With no match, or with any exception, the view is not called.
     */
    fun getPickUpPointsGeocodes(mContext: Context, addressData: String) {
        var latlngAddress: Address? = null
        try {
            val geocoder = Geocoder(mContext)
            val addressList = geocoder.getFromLocationName(addressData, 5)
            if (!addressList.isNullOrEmpty()) {
                latlngAddress = addressList[0]
                latlngAddress?.let {
                    val mPickUpPoints = PickUpPoints()
                    mPickUpPoints.pickup_point_address = addressData
                    mPickUpPoints.pickup_point_latitude = it.latitude.toString()
                    mPickUpPoints.pickup_point_longitude = it.longitude.toString()
                    mView.onPickUpPointGeoCodes(mPickUpPoints)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    //method to call googleDirections api
    fun callGoogleDirection(context: Context, latLngList: List<LatLng>) {
        // Unlike saving and optimising, route and geocode requests show no progress indicator.
        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mInteractor.callGoogleDirectionsApi(context, latLngList, this)
        }
    }

    //method to call googleGeocodes api
    fun callGoogleGeocodes(context: Context, lattitude: String, longitude : String, position: Int) {
        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mInteractor.callGoogleGeocodesApi(context, lattitude, longitude, position, this)
        }
    }

    @Throws(JSONException::class)
    override fun onSuccess(mResponse: Any, requestTag: String) {
        // The tags are the ones EditPickUpPointsInteractor forwards to this listener.
        when (requestTag) {
            "https://maps.googleapis.com/maps/api/directions/" -> {
                val response = mResponse as JSONObject
                // A route is drawn only when status is OK and parsing yields at least one path.
                // REQUEST_DENIED is logged with its error message field when present. Any other
                // status, or no status field, leads to no action.
                if (response.has(Constants.STATUS)) {
                    val status = response.getString(Constants.STATUS)
                    if (status == Constants.OK) {
                        val routesList = UtilsLatest.parseGoogleDirections(response)
                        if (!routesList.isNullOrEmpty()) {
                            mView.showRoute(routesList)
                        }
                    } else if (status == Constants.REQUEST_DENIED) {
                        if (response.has(Constants.ERROR_MESSAGE))
                            Log.e("checking", "Error : " + response.getString(Constants.ERROR_MESSAGE))
                    }
                }
            }

            "api/fm/scheduletrip/update_pickuppoint" -> {
                mView.hideProgress()
                val mUpdtaeBusTripsResponse = mResponse as UpdatePickUpPointsResponse
                // The reply must carry a message, because it is shown either as the success text
                // or as the error.
                if (mUpdtaeBusTripsResponse.result) {
                    mView.onUpdatePickUpPointSuccess(mUpdtaeBusTripsResponse.message!!)
                } else {
                    mView.setError(mUpdtaeBusTripsResponse.message!!)
                }
            }

            "api/fm/scheduletrip/optimize_pickup_point" -> {
                mView.hideProgress()
                val mOptimisePickUpPointsResponse = mResponse as OptimisePickUpPointsResponse
                if (mOptimisePickUpPointsResponse.result) {
                    // On success the view receives the whole response object rather than a
                    // message.
                    mView.onOptimisePickUpPointSuccess(mOptimisePickUpPointsResponse)
                } else {
                    mView.setError(mOptimisePickUpPointsResponse.message!!)
                }
            }
        }
    }

    /**
     * requestTag is not checked here, because the interactor forwards only geocode replies. The
     * first result's formatted address goes to the view row at position. When the results array is
     * empty or missing, the view is not called, and only a REQUEST_DENIED status is logged.
     */
    @Throws(JSONException::class)
    override fun onSuccessGeoCodes(mResponse: Any, position: Int, requestTag: String) {
        val mJson = mResponse as JSONObject
        var compoundAddress: String? = null
        if (mJson.has(Constants.RESULTS)) {
            val jsonRsults: JSONArray? = mJson.getJSONArray(Constants.RESULTS)
            if (jsonRsults != null && jsonRsults.length() > 0) {
                val addressData = jsonRsults?.get(0) as JSONObject
                compoundAddress = addressData.getString(Constants.FORMATTED_ADDRESS)
                mView.setPickUpPointAddress(compoundAddress!!, position)
            } else {
                if (mJson.has(Constants.STATUS)) {
                    val string = mJson.getString(Constants.STATUS)
                    if (string == Constants.REQUEST_DENIED) {
                        if (mJson.has(Constants.ERROR_MESSAGE))
                            Log.e("checking", "Error : " + mJson.getString(Constants.ERROR_MESSAGE))
                    }
                }
            }
        } else {
            if (mJson.has(Constants.STATUS)) {
                val string = mJson.getString(Constants.STATUS)
                if (string == Constants.REQUEST_DENIED) {
                    if (mJson.has(Constants.ERROR_MESSAGE))
                        Log.e("checking", "Error : " + mJson.getString(Constants.ERROR_MESSAGE))
                }
            }
        }
    }

    /**
     * Every failure without a position ends here, so progress is hidden and the message is shown.
     */
    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }

    /**
     * A failed web geocode is only logged; the view is not told, and the row at position gets no
     * address.
     */
    override fun onFailure(position: Int, message: String) {
        Log.e("checking", "Error : " + message)
    }
}
