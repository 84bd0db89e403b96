/*
 * Declares what the edit-vehicle screen must offer the presenter: progress and error display,
 * filling the form, and reporting a finished update.
 */
package com.torvobex.transportmanager.activities.edit_vehicle

import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.VehicleDetails
import com.torvobex.transportmanager.models.VehicleGroup

import java.util.ArrayList

interface EditVehicleView {
    fun showProgress()

    fun hideProgress()

    fun setError(message: String)

    fun setVehicleDetails(vehicleDetails: VehicleDetails)

    /**
     * Each list setter receives the options plus the index to preselect, which the presenter
     * computes and sets to 0 when the current value is absent.
     */
    fun setVehicleTypesList(vehicleTypesList: ArrayList<String>, vehicleTypeSelection: Int)

    fun setFuelTypesList(fuelTypesList: ArrayList<String>, fuelTypeSelection: Int)

    fun setDriversList(driversList: ArrayList<DriverList>, driverSelection: Int)

    fun setVehicleGroupsList(vehicleGroupsList: ArrayList<VehicleGroup>, vehicleGroupSelection: Int)

    fun setDeviceTypesList(deviceTypesList: ArrayList<String>, deviceTypeSelection: Int)

    fun onUpdateVehicleSuccess(message: String)
}
