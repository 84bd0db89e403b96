/*
 * Runs the add-trip screen. It checks connectivity and shows progress, then asks the interactor
 * for trip setup data, to save a trip, or for a driving route, and turns each reply into calls on
 * AddTripDetailsView. It also geocodes typed addresses by itself through Android's Geocoder and
 * reports the result directly to the view. All network replies arrive in onSuccess, which branches
 * on the same request tags the interactor uses. State carries over between calls: the pickup
 * points from the info reply and the request kept by callAddTripDetails are both copied into the
 * add-trip success response, so the info call must finish first or pickUp_points stays null.
 */
package com.torvobex.transportmanager.fragments.add_trip_details

import android.content.Context
import android.location.Geocoder
import android.util.Log

import com.torvobex.transportmanager.models.AddTripDetailsRequest
import com.torvobex.transportmanager.models.AddTripDetailsResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.TripDetailsInfoResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONException
import org.json.JSONObject

class AddTripDetailsPresenter(var mView: AddTripDetailsView?, var mInteractor: AddTripDetailsInteractor?) : AddTripDetailsInteractor.OnApiListener {

    /**
     * Holds the request from the latest callAddTripDetails; onSuccess copies its addresses and its
     * parsed coordinates into the success response.
     */
    var addTripDetailsRequest: AddTripDetailsRequest? = null
    var mContext: Context? = null
    /**
     * Set from the latest successful info reply and null until then; it is attached to the
     * add-trip result.
     */
    var mPredefinedPointsList: ArrayList<PickUpPoints>? = null

    /**
     * call trip details info
     */
    fun callTripDetailsInfo(mContext: Context) {
        this.mContext = mContext
        // When offline, only an error is shown: no progress indicator and no request.
        if (!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callTripDetailsInfo(mContext, this)
        }
    }

    /**
     * call add trip details
     */
    fun callAddTripDetails(mContext: Context, addTripDetailsRequest: AddTripDetailsRequest) {
        this.mContext = mContext
        this.addTripDetailsRequest = addTripDetailsRequest
        if (!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callAddTripDetails(mContext, addTripDetailsRequest, this)
        }
    }


    /**
     * get geocodes of an address
     */
    fun getPointsGeocodes(mContext: Context, addressData: String, addressType: String) {
        // Takes the first of up to five matches. addressType picks the start or end callback; for
        // example, START_POINT with a match at 12.5, 77.25 calls onStartPointGeoCodes("12.5",
        // "77.25"). An addressType that is neither constant gets no callback in any branch.
        try {
            // Geocoder runs on the calling thread and may throw; the view then gets empty
            // strings, as when nothing is found.
            val addressList = Geocoder(mContext).getFromLocationName(addressData, 5)
            if (addressList != null && addressList.isNotEmpty()) {
                val address = addressList[0]
                if (address != null) {
                    if (addressType == Constants.START_POINT) {
                        mView?.onStartPointGeoCodes(address.latitude.toString(), address.longitude.toString())
                    } else if (addressType == Constants.END_POINT) {
                        mView?.onEndPointGeoCodes(address.latitude.toString(), address.longitude.toString())
                    }
                } else if (addressType == Constants.START_POINT) {
                    mView?.onStartPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                } else if (addressType == Constants.END_POINT) {
                    mView?.onEndPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
                }
            } else if (addressType == Constants.START_POINT) {
                mView?.onStartPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
            } else if (addressType == Constants.END_POINT) {
                mView?.onEndPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (addressType == Constants.START_POINT) {
                mView?.onStartPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
            } else if (addressType == Constants.END_POINT) {
                mView?.onEndPointGeoCodes(Constants.EMPTY, Constants.EMPTY)
            }
        }
    }

    /**
     * get route from google directions api
     */
    fun callGoogleDirection(context: Context, originLat: String, originLng: String, destinationLat: String, destinationLng: String) {
        // Unlike the other two calls, no progress is shown here, yet onSuccess still calls
        // hideProgress for the directions reply.
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mInteractor?.callGoogleDirectionsApi(context, originLat, originLng, destinationLat, destinationLng, this)
        }
    }

    /**
     * on Success
     */
    @Throws(JSONException::class)
    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Runs for every tag, including the directions reply.
        mView?.hideProgress()
        when (requestTag) {
            "api/fm/scheduletrip/info" -> {
                val tripDetailsInfoResponse: TripDetailsInfoResponse = mResponse as TripDetailsInfoResponse
                if (tripDetailsInfoResponse.result) {
                    // A list reaches the view only when it is non-null, so a missing list leaves
                    // the view's current data as it was.
                    tripDetailsInfoResponse.driver_list?.let { mView?.setDriversList(it) }
                    tripDetailsInfoResponse.vehicle_list?.let { mView?.setVehiclesList(it) }
                    tripDetailsInfoResponse.week_days?.let { mView?.setWeekendList(it) }
                    // Overwritten on each successful info reply, possibly with null.
                    mPredefinedPointsList = tripDetailsInfoResponse.pickup_points
                } else {
                    mView?.setError(tripDetailsInfoResponse.message)
                }
            }
            "api/fm/scheduletrip/add" -> {
                val addTripDetailsResponse: AddTripDetailsResponse = mResponse as AddTripDetailsResponse
                if (addTripDetailsResponse.result) {
                    addTripDetailsResponse.trip_startpoint_address = addTripDetailsRequest?.trip_startpoint_address
                    // The request must be non-null and hold numeric coordinate strings. "12.9716"
                    // parses to 12.9716, a non-numeric string throws NumberFormatException, and a
                    // null value throws at the !! operator.
                    addTripDetailsResponse.trip_startpoint_lattitude = addTripDetailsRequest?.trip_startpoint_lattitude?.toDouble()!!
                    addTripDetailsResponse.trip_startpoint_longitude = addTripDetailsRequest?.trip_startpoint_longitude?.toDouble()!!
                    addTripDetailsResponse.trip_endpoint_address = addTripDetailsRequest?.trip_endpoint_address
                    addTripDetailsResponse.trip_endpoint_lattitude = addTripDetailsRequest?.trip_endpoint_lattitude?.toDouble()!!
                    addTripDetailsResponse.trip_endpoint_longitude = addTripDetailsRequest?.trip_endpoint_longitude?.toDouble()!!
                    // The pickup points come from the earlier info reply, not from the add reply.
                    addTripDetailsResponse.pickUp_points = mPredefinedPointsList
                    mView?.onAddTripDetailsSuccess(addTripDetailsResponse)
                } else {
                    mView?.setError(addTripDetailsResponse.message)
                }
            }
            "https://maps.googleapis.com/maps/api/directions/" -> {
                val jsonObject = mResponse as JSONObject
                // The route is drawn only when status is OK and parsing yields at least one
                // polyline. REQUEST_DENIED is only logged, and any other status or a missing
                // status shows nothing to the user.
                if (jsonObject.has(Constants.STATUS)) {
                    val status = jsonObject.getString(Constants.STATUS)
                    if (status == Constants.OK) {
                        val routeList = UtilsLatest.parseGoogleDirections(jsonObject)
                        if (!routeList.isNullOrEmpty()) {
                            mView?.showRoute(routeList)
                        }
                    } else if (status == Constants.REQUEST_DENIED) {
                        if (jsonObject.has(Constants.ERROR_MESSAGE)) {
                            val message = jsonObject.getString(Constants.ERROR_MESSAGE)
                            Log.e("checking", "Error : $message")
                        }
                    }
                }
            }
        }
    }

    /**
     * On failure
     */
    override fun onFailure(message: String) {
        // Clears the progress indicator before showing the error, including for failures of the
        // directions call.
        mView?.hideProgress()
        mView?.setError(message)
    }
}
