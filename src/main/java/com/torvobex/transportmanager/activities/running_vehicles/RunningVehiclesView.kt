/*
 * The calls the presenter makes on the running-vehicle screen: progress, errors, and the map items
 * drawn from track, position and route replies.
 */
package com.torvobex.transportmanager.activities.running_vehicles

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.Customer
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.PickUpPoints
import com.torvobex.transportmanager.models.VehicleList

interface RunningVehiclesView {
    fun showProgress()
    fun hideProgress()
    fun showVehiclePosition(vehicleList: VehicleList?)
    /**
     * Called for each applied position reply, after showVehiclePosition has drawn the vehicle from
     * the track reply.
     */
    fun updateVehiclePosition(vehicleList: VehicleList?)
    fun setError(message: String?)
    fun showCustomerLocation(customer: Customer)
    fun showPickupPoints(pickUpPointsList: List<PickUpPoints>)
    fun showParkingSlots(parkingSlotsList: List<ParkingSlots>)
    fun showRoute(routeList: List<List<LatLng>>?)
}
