/*
 * Screen callbacks for adding a fleet manager and receiving the vehicle list, both driven by
 * AddFleetManagerPresenter.
 */
package com.torvobex.transportmanager.activities.add_fleet_manager

import com.torvobex.transportmanager.models.VehicleList

import java.util.ArrayList

interface AddFleetManagerView {
    fun onAddFleetManagerSuccess(message: String)

    fun setError(message: String)

    fun showProgress()

    fun hideProgress()

    fun setVehiclesList(vehiclesList: ArrayList<VehicleList>)
}
