/*
 * Callbacks the presenter uses to show progress, errors and the loaded vehicle list on screen.
 */
package com.torvobex.transportmanager.activities.instant_trip

import com.torvobex.transportmanager.models.VehicleList

interface InstantTripsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onInstantTripList(vehiclesList: ArrayList<VehicleList>)

}
