/*
 * Declares the callbacks the presenter uses to update the screen: progress, success and error
 * messages, an address for a given list position, geocoded points and route polylines to draw.
 */
package com.torvobex.transportmanager.fragments.add_pickup_points

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.OptimisePickUpPointsResponse
import com.torvobex.transportmanager.models.PickUpPoints

interface AddPickUpPointsView {
    fun showProgress()
    fun hideProgress()

    fun onAddPickUpPointSuccess(message: String)
    fun onOptimisePickUpPointSuccess(optimisePickUpPointsResponse: OptimisePickUpPointsResponse)

    fun setError(message: String)
    fun setPickUpPointAddress(address: String?, position: Int)
    fun setPickUpPointsList(pickUpPointsList: ArrayList<PickUpPoints>)

    fun onPickUpPointGeoCodes(mPickUpPoints: PickUpPoints)
    fun showRoute(routeList : List<List<LatLng>>)
}
