/*
 * Callbacks the presenter uses to show progress, errors and the loaded vehicle list on screen.
 */
package com.torvobex.transportmanager.activities.vehicle_listing

import com.torvobex.transportmanager.models.VehicleList

interface VehicleListingView {

    fun showProgress()

    fun hideProgress()

    fun setError(message: String?)

    fun onVehiclesList(vehiclesList: ArrayList<VehicleList>?)
}
