/*
 * Lists the calls a scheduled-trip screen must handle: progress display, trip details, a route as
 * lists of LatLng points, pickup points, separate trip-view and general errors, and successful
 * trip deletion.
 */
package com.torvobex.transportmanager.activities.view_schedule_trip

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.ViewTripResponse

interface ViewScheduledTripView {
    fun showProgress()
    fun hideProgress()
    fun setTripDetails(viewTripResponse: ViewTripResponse)
    fun showRoute(routeList: List<List<LatLng>>)
    fun setPickUpPoints(pickUpPointsList: ArrayList<PickUpPoints>)
    fun setViewTripError(message: String?)
    fun setError(message: String?)
    fun onDeleteTripSuccess(message: String?)
}
