/*
 * The callbacks the presenter uses to drive the screen: progress on and off, an error text, and
 * the loaded vehicles.
 */
package com.torvobex.transportmanager.activities.running_vehicles_list

import com.torvobex.transportmanager.models.VehicleList

interface RunningVehiclesListView {

    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setRunningVehiclesList(vehiclesList: List<VehicleList>)
}
