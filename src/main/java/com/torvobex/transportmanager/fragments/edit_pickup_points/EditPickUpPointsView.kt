/*
 * The screen operations the presenter drives: progress, errors, a resolved address for the row at
 * a position, a geocoded typed point, save and optimise results, and a route given as lists of
 * coordinates.
 */
package com.torvobex.transportmanager.fragments.edit_pickup_points

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints

interface EditPickUpPointsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setPickUpPointAddress(address: String, position: Int)
    fun setBusStopPointsList(pickUpPointsList: ArrayList<PickUpPoints>)
    fun onPickUpPointGeoCodes(mPickUpPoints: PickUpPoints)
    fun onUpdatePickUpPointSuccess(message: String)
    fun onOptimisePickUpPointSuccess(optimisePickUpPointsResponse: OptimisePickUpPointsResponse)
    fun showRoute(routeList : List<List<LatLng>>)
}
