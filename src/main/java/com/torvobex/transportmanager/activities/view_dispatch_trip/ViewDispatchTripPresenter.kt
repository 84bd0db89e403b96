/*
 * Drives the screen that shows one dispatch trip. viewTripDetails, deleteTrip and
 * callGoogleDirection check connectivity and then hand the work to ViewDispatchTripInteractor,
 * passing this presenter as the listener. onSuccess and onFailure then route each answer back to
 * ViewDispatchTripView. Results are told apart only by their request tag string, and the tag
 * decides which type the response is cast to. tripId is kept from the latest view or delete call
 * so the loaded trip can be stamped with it. After a successful view, the screen gets the trip
 * details first and then the ordered stop list.
 */
package com.torvobex.transportmanager.activities.view_dispatch_trip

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

class ViewDispatchTripPresenter(val mView: ViewDispatchTripView,
                                val mInteractor: ViewDispatchTripInteractor) : ViewDispatchTripInteractor.OnApiListener {

    var mContext: Context? = null
    /**
     * Saved by viewTripDetails and deleteTrip and written onto the first trip entry in onSuccess.
     * A later call overwrites it, so the stamped id always comes from the most recent request.
     */
    var tripId: String? = null

    fun viewTripDetails(mContext: Context, tripId: String) {
        this.mContext = mContext
        this.tripId = tripId
        // When offline, only the error is shown: no progress indicator appears and no request is
        // sent, so this path never needs hideProgress.
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            mInteractor.callViewDispatchTripApi(mContext, tripId, this)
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
     * Asks for a drawn route through the given points without showing a progress indicator. The
     * result arrives in onSuccess under the directions tag.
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
        // Runs for every tag, including directions results.
        mView.hideProgress()
        if (requestTag == "api/fm/dispatch/view") {
            val viewTripResponse = mResponse as ViewTripResponse
            // A true result must carry a non-null list, week_days and bus_stops, and at least one
            // trip in list. Otherwise the !! and [0] accesses below throw. Only the first trip is
            // used.
            if (viewTripResponse.result) {
                //assign trip_id
                viewTripResponse.list!![0].trip_id = tripId
                //get week days in string
                UtilsLatest.getWeekDaysTitleList(viewTripResponse.week_days!!, viewTripResponse.list!![0])
                //set trip details
                mView.setTripDetails(viewTripResponse)
                //get list of bus stops
                val pickupPointsList = getPickUpPoints(viewTripResponse.list!![0], viewTripResponse.bus_stops!!)
                //set bus stops
                mView.setRoutePoints(pickupPointsList)
            } else {
                // The match ignores case, so "trip does not exists!" also takes the missing-trip
                // path instead of the generic error.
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
            // A response with no status field, or with a status other than OK or REQUEST_DENIED,
            // is dropped without any call to the view.
            if (response.has(Constants.STATUS)) {
                if (response.getString(Constants.STATUS) == Constants.OK) {
                    val routesList = UtilsLatest.parseGoogleDirections(response)
                    // A null or empty parse result leaves the shown route unchanged.
                    if (routesList != null && routesList.isNotEmpty()) {
                        mView.showRoute(routesList)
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
     * Builds a new list ordered start point, bus stops, end point. For example, stops [A, B] give
     * [start, A, B, end], and an empty list gives [start, end]. The passed list is not modified,
     * but the stop objects are shared with it.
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
        // Inserted at index 0 after the stops are copied, which shifts every stop one place right.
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
     * A null message is forwarded to the view unchanged.
     */
    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message)
    }
}
