/*
 * Callbacks the presenter uses to drive the screen: progress, errors, the loaded list, and delete
 * results, where an error returns the removed row and its position.
 */
package com.torvobex.transportmanager.activities.fleet_managers

import com.torvobex.transportmanager.models.FleetManagerList
import java.util.ArrayList

/**
 * View interface
 */
interface FleetManagersView {

    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)

    fun onFleetManagerList(list: ArrayList<FleetManagerList>)

    fun onDeleteFleetManagerSuccess(message: String?)
    fun onDeleteFleetManagerError(position: Int, fleetManagerList: FleetManagerList, message: String?)
}
