/*
 * Callbacks through which the presenter drives the idle vehicles screen: progress, errors, the
 * loaded vehicles and the parking slots.
 */
package com.torvobex.transportmanager.activities.idle_vehicles_list

import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList

interface IdleVehiclesListView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setIdleVehiclesList(vehiclesList: List<VehicleList>)
    fun setParkingSlotsList(parkingSlotsList: ArrayList<ParkingSlots>)
}
