/*
 * Lists the callbacks the dispatch trip presenter drives: progress, errors, trip details, the
 * ordered stop list, the delete outcome and the drawn route.
 */
package com.torvobex.transportmanager.activities.view_dispatch_trip

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.ViewTripResponse

interface ViewDispatchTripView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setTripDetails(viewTripResponse: ViewTripResponse)
    fun setViewTripError(message: String?)
    fun setRoutePoints(routePointsList: ArrayList<PickUpPoints>)
    fun onDeleteTripSuccess(message: String?)
    fun showRoute(routeList: List<List<LatLng>>)
}
