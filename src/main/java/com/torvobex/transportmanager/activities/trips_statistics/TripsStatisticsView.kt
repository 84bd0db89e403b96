/*
 * The activity implements this contract so the presenter can drive progress, errors and the
 * vehicle list.
 */
package com.torvobex.transportmanager.activities.trips_statistics

import com.torvobex.transportmanager.models.VehicleList

interface TripsStatisticsView {

    fun showProgress()

    fun hideProgress()

    fun setError(message: String)

    fun onVehiclesList(vehiclesList: ArrayList<VehicleList>?)
}
