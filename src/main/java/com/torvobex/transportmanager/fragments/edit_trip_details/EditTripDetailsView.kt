/*
 * Defines the callbacks the edit-trip screen offers its presenter: error and progress display,
 * geocoding results, the merged update result and the route to draw. Coordinates arrive as
 * strings, with Constants.EMPTY marking an address that could not be geocoded.
 * EditTripDetailsPresenter calls none of the list setters or the two address callbacks.
 */
package com.torvobex.transportmanager.fragments.edit_trip_details

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.BusAssistantList
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.SchoolHoursList
import com.torvobex.transportmanager.models.UpdateTripDetailsResponse
import com.torvobex.transportmanager.models.VehicleList

interface EditTripDetailsView {
    fun setError(message: String?)
    fun showProgress()
    fun hideProgress()
    fun setSchoolHours(schoolHours : ArrayList<SchoolHoursList>)
    fun setDriversList(driverLists: ArrayList<DriverList>)
    fun setHelpersList(helperLists: ArrayList<BusAssistantList>)
    fun onStartPointGeoCodes(lattitude: String, longitude: String)
    fun onEndPointGeoCodes(lattitude: String, longitude: String)
    fun onStartPointAddress(address: String)
    fun onEndPointAddress(address: String)
    fun onUpdateTripDetailsSuccess(updateTripDetailsResponse : UpdateTripDetailsResponse)
    fun showRoute(routeList: List<List<LatLng>>)
    fun setVehiclesList(vehicleLists: ArrayList<VehicleList>)
}
