/*
 * Drives the scheduled-trip screen. viewTripDetails, deleteTrip and callGoogleDirection check
 * connectivity, then call ViewScheduledTripInteractor with this presenter as the listener. Its
 * onSuccess and onFailure report back to ViewScheduledTripView. Each result is identified by its
 * request tag string, which decides the cast applied to the response. The trip id from the latest
 * view or delete call is kept and stamped onto the loaded trip. After a successful load, the view
 * gets the trip details first and then the start, stops and end in order through setPickUpPoints.
 */
package com.torvobex.transportmanager.activities.view_schedule_trip

import android.content.Context
import android.util.Log

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONException
import org.json.JSONObject

class ViewScheduledTripPresenter(val mView: ViewScheduledTripView,
                                 val mInteractor: ViewScheduledTripInteractor) : ViewScheduledTripInteractor.OnApiListener {

    var mContext: Context? = null
    /**
     * Written by viewTripDetails and deleteTrip and read in onSuccess. A newer call overwrites it
     * before an older response arrives.
     */
    var tripId: String? = null

    fun viewTripDetails(mContext: Context, tripId: String) {
        this.mContext = mContext
        this.tripId = tripId
        // When offline, the request is skipped and no progress indicator is shown, so the error is
        // the only feedback.
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            mInteractor.callViewTripApi(mContext, tripId, this)
        }
    }

    fun deleteTrip(mContext: Context, tripId: String) {
        this.mContext = mContext
        this.tripId = tripId
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            mInteractor.callDeleteTripApi(mContext, tripId, this)
        }
    }

    /**
     * No progress indicator is shown for route requests; the parsed route reaches the view through
     * onSuccess.
     */
    fun callGoogleDirection(context: Context, latLngList: List<LatLng>) {
        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mInteractor.callGoogleDirectionsApi(context, latLngList, this)
        }
    }

    @Throws(JSONException::class)
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        // Called for every tag, including directions results that never showed progress.
        mView.hideProgress()
        if (requestTag == "api/tm/trips/scheduled/view") {
            val viewTripResponse = mResponse as ViewTripResponse
            // A true result needs a non-null list, week_days and bus_stops, and a non-empty list;
            // otherwise the !! and [0] accesses throw. Only the first trip is shown.
            if (viewTripResponse.result) {
                //assign trip_id
                viewTripResponse.list!![0].trip_id = tripId
                //get week days in string
                UtilsLatest.getWeekDaysTitleList(viewTripResponse.week_days!!, viewTripResponse.list!![0])
                //set trip details
                mView.setTripDetails(viewTripResponse)
                //get list of bus stops
                val pickUpPointsList = getPickUpPoints(viewTripResponse.list!![0], viewTripResponse.bus_stops!!)
                mView.setPickUpPoints(pickUpPointsList)
            } else {
                // The comparison ignores case, which separates a missing trip from other failure
                // messages.
                if (viewTripResponse.message.equals("Trip does not exists!", true)) {
                    mView.setViewTripError(viewTripResponse.message)
                } else {
                    mView.setError(viewTripResponse.message)
                }
            }
        } else if (requestTag == "api/fm/scheduletrip/delete") {
            val commonResponse = mResponse as CommonResponse
            if (commonResponse.result) {
                mView.onDeleteTripSuccess(commonResponse.message)
            } else {
                mView.setError(commonResponse.message)
            }
        } else if (requestTag == "https://maps.googleapis.com/maps/api/directions/") {
            val response = mResponse as JSONObject
            // A status other than OK or REQUEST_DENIED, or no status at all, ends here with no
            // view update.
            if (response.has(Constants.STATUS)) {
                if (response.getString(Constants.STATUS) == Constants.OK) {
                    val routesList = UtilsLatest.parseGoogleDirections(response)
                    // The route is drawn only when parsing returns at least one path.
                    routesList?.let {
                        if (it.isNotEmpty()) {
                            mView.showRoute(it)
                        }
                    }
                } else {
                    if (response.getString(Constants.STATUS) == Constants.REQUEST_DENIED) {
                        if (response.has(Constants.ERROR_MESSAGE)) {
                            Log.e("checking", "Error : " + response.getString(Constants.ERROR_MESSAGE))
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns a fresh list with the start point first and the end point last. For example, stops
     * [A, B, C] give five entries: start, A, B, C, end. An empty stop list still yields two
     * entries.
     */
    fun getPickUpPoints(tripsList: TripsList, busStopsList: ArrayList<PickUpPoints>): ArrayList<PickUpPoints> {
        val allPickupPointList = ArrayList<PickUpPoints>()
        allPickupPointList.addAll(busStopsList)
        //start point
        val startPoint = PickUpPoints()
        startPoint.pickup_point_id = Constants.START_POINT
        startPoint.pickup_point_address = tripsList.trip_start_point_address
        startPoint.pickup_point_latitude = tripsList.trip_start_point_lattitude
        startPoint.pickup_point_longitude = tripsList.trip_start_point_longitude
        // Added after the stop copy, so the insert at index 0 puts the start point ahead of every
        // stop.
        allPickupPointList.add(0, startPoint)
        //end point
        val endPoint = PickUpPoints()
        endPoint.pickup_point_id = Constants.END_POINT
        endPoint.pickup_point_address = tripsList.trip_end_point_address
        endPoint.pickup_point_latitude = tripsList.trip_end_point_lattitude
        endPoint.pickup_point_longitude = tripsList.trip_end_point_longitude
        allPickupPointList.add(endPoint)
        return allPickupPointList
    }


    /**
     * Hides progress before reporting, so a failed request never leaves the indicator showing.
     */
    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message)
    }
}
