/*
 * Screen callbacks the instant trip presenter uses for progress, errors, and the loaded vehicle
 * list.
 */
package com.torvobex.transportmanager.fragments.new_instant_trip

import com.torvobex.transportmanager.models.VehicleList

interface NewInstantTripView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onInstantTripList(vehiclesList: ArrayList<VehicleList>)
}
