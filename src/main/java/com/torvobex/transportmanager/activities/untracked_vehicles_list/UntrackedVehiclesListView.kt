/*
 * Declares the callbacks a screen implements for the untracked vehicles list: a progress
 * indicator, an error message, and vehicle and parking-slot lists.
 */
package com.torvobex.transportmanager.activities.untracked_vehicles_list

import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList

interface UntrackedVehiclesListView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setUntrackedVehiclesList(vehiclesList: List<VehicleList>?)
    fun setParkingSlotsList(parkingSlotsList:ArrayList<ParkingSlots>)
}
