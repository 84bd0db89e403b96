/*
 * Callbacks through which EditFleetManagerPresenter drives the screen: progress, the loaded
 * profile, the vehicle list, the update result and error messages.
 */
package com.torvobex.transportmanager.activities.edit_fleet_manager

import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.models.ViewFleetManager

import java.util.ArrayList

interface EditFleetManagerView {
    fun setFleetManagerDetails(viewFleetManager: ViewFleetManager)
    fun showProgress()
    fun hideProgress()
    fun setVehiclesList(vehiclesList: ArrayList<VehicleList>)
    fun onUpdateFleetManagerSuccess(message: String)
    fun setError(message: String)
}
