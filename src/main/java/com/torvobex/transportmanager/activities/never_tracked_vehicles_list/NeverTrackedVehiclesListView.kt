package com.torvobex.transportmanager.activities.never_tracked_vehicles_list

import com.torvobex.transportmanager.models.VehicleList

/**
 * Callbacks the presenter uses to drive the screen: progress, errors and the loaded vehicle list.
 */
interface NeverTrackedVehiclesListView {

    fun showProgress()
    fun hideProgress()
    fun setError(message:String?)
    fun setNeverTrackedVehiclesList(vehiclesList: List<VehicleList>)
}
