/*
 * Callbacks the home presenter uses to show and hide progress, report errors, and deliver the
 * first vehicle list, polled vehicle updates and parking slots.
 */
package com.torvobex.transportmanager.fragments.home

import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList
import java.util.ArrayList

interface HomeView {

    fun showProgress()

    fun hideProgress()

    fun setError(message: String)

    fun onAllVehiclesList(list: ArrayList<VehicleList>)

    fun onUpdateAllVehiclesList(list: ArrayList<VehicleList>)

    fun setParkingSlotsList(parkingSlotsList: ArrayList<ParkingSlots>)
}
