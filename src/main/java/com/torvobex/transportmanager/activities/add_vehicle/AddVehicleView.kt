/*
 * Defines what the presenter drives. Progress is shown before each request and hidden when it
 * ends. The five list setters receive non-empty lists from a successful details reply, and
 * onAddVehicleSuccess or setError reports the outcome.
 */
package com.torvobex.transportmanager.activities.add_vehicle

import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.VehicleGroup

interface AddVehicleView {
    fun onAddVehicleSuccess(message:String)
    fun setVehicleTypesList(vehicleTypesList: ArrayList<String>)
    fun setFuelTypesList(fuelTypesList: ArrayList<String>)
    fun setVehicleDriversList(driverList: ArrayList<DriverList>)
    fun setVehicleGroupsList(vehicleGroupList: ArrayList<VehicleGroup>)
    fun setDeviceTypesList(deviceTypesList: ArrayList<String>)
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
}
