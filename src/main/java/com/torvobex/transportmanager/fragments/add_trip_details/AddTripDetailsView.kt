/*
 * Declares what the add-trip presenter needs from its screen: progress and error display, the
 * driver, vehicle and weekday lists from the info reply, the saved trip, geocoding results and a
 * drawn route. Coordinates arrive as strings, and a route arrives as a list of point lists.
 */
package com.torvobex.transportmanager.fragments.add_trip_details

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.AddTripDetailsResponse
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.VehicleList

interface AddTripDetailsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setWeekendList(weekendList: ArrayList<String>)
    fun setDriversList(driverLists: ArrayList<DriverList>)
    fun setVehiclesList(vehicleLists: ArrayList<VehicleList>)
    fun onAddTripDetailsSuccess(addTripDetailsResponse: AddTripDetailsResponse)
    fun onStartPointAddress(address: String)
    fun onEndPointAddress(address: String)
    /**
     * Both values are Double.toString results, or Constants.EMPTY for both when the lookup finds
     * nothing or fails.
     */
    fun onStartPointGeoCodes(lattitude: String, longitude: String)
    fun onEndPointGeoCodes(lattitude: String, longitude: String)
    /**
     * Each inner list is one polyline from UtilsLatest.parseGoogleDirections; the presenter calls
     * this only with a non-empty list.
     */
    fun showRoute(routeList: List<List<LatLng>>?)
}
