/*
 * Callbacks the parked-vehicles presenter uses to drive its screen: progress display, errors, the
 * vehicle and parking-slot lists, and the instant-trip confirmation message.
 */
package com.torvobex.transportmanager.activities.parked_vehicles_list

import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList

interface ParkedVehiclesListView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setParkedVehiclesList(vehiclesList: List<VehicleList>)
    fun setParkingSlotsList(parkingSlotsList: ArrayList<ParkingSlots>)
    fun onAddInstantTrip(message: String?)
}
