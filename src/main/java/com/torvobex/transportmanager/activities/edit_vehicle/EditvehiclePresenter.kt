/*
 * Sits between the edit-vehicle screen and EditVehicleInteractor: it checks connectivity, shows
 * progress and starts either the view request or the update request, then turns the interactor's
 * callback into view updates. For a loaded vehicle it hands the first details record to the view.
 * For each option list it also passes the index that matches the vehicle's current value, so the
 * form opens preselected. The five selection helpers share one linear search and differ only in
 * which field they compare.
 */
package com.torvobex.transportmanager.activities.edit_vehicle

import android.content.Context

import com.torvobex.transportmanager.models.AddVehicleRequest
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.VehicleDetails
import com.torvobex.transportmanager.models.VehicleGroup
import com.torvobex.transportmanager.models.ViewVehicleResponse
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class EditvehiclePresenter (val mView: EditVehicleView, val mInteractor: EditVehicleInteractor)
    : EditVehicleInteractor.OnApiListener {
    var mContext: Context? = null

    fun callViewVehicle(mContext: Context, vehicleId: String) {
        this.mContext = mContext
        // When offline, the error is shown and progress is never started, so no hideProgress call
        // is needed.
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            mInteractor.callViewVehicleApi(mContext, vehicleId, this)
        }
    }

    fun callUpdateVehicle(mContext: Context, addVehicleRequest: AddVehicleRequest) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            // The interactor modifies the passed request object, filling in api_key and
            // customer_id before sending it.
            mInteractor.callUpdateVehicleApi(mContext, addVehicleRequest, this)
        }
    }

    /**
     * Progress is hidden for every response. The view tag fills the screen; an update reports
     * its message and closes the screen on success.
     */
    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView.hideProgress()
        if (requestTag.equals("api/vehicle/view")) {
            var response = mResponse as ViewVehicleResponse
            // Assumes the list holds at least one entry; only the first entry is used.
            if (response.isResult) {
                var vehicleDetails = response.list.get(0) as VehicleDetails
                var vehicleTypesList = response.vehicle_types
                var fuelTypesList = response.fuel_types
                var driversList = response.vehicle_drivers
                var vehicleGroupsList = response.vehicle_groups
                var deviceTypesList = response.device_types

                mView.setVehicleDetails(response.list.get(0) as VehicleDetails)
                // Example: vehicle_type "Truck" against ["Car", "Truck"] selects index 1, while
                // "Bus" selects 0, the first option.
                mView.setVehicleTypesList(vehicleTypesList, getVehicleTypeSelection(vehicleDetails!!.vehicle_type, vehicleTypesList))
                mView.setFuelTypesList(fuelTypesList, getFuelTypeSelection(vehicleDetails.vehicle_fuel_type, fuelTypesList))
                mView.setDriversList(driversList, getDriverSelection(vehicleDetails.vehicle_driver, driversList))
                mView.setVehicleGroupsList(vehicleGroupsList, getVehicleGroupSelection(vehicleDetails.vehicle_group, vehicleGroupsList))
                mView.setDeviceTypesList(deviceTypesList, getDeviceTypeSelection(vehicleDetails.vehicle_device_type, deviceTypesList))

            } else {
                mView.setError(response.message)
            }
        } else if (requestTag.equals("api/fm/vehicle/update")) {
            val response = mResponse as com.torvobex.transportmanager.models.CommonResponse
            // A true result passes the server message to onUpdateVehicleSuccess; otherwise the
            // same field is shown as an error.
            if (response.result) mView.onUpdateVehicleSuccess(response.message) else mView.setError(response.message)
        }
    }

    // Index of the matching entry, or 0 when there is no match.
    fun getVehicleTypeSelection(vehicleType: String, vehicleTypeList: ArrayList<String>): Int {
        var position = 0
        // size is the last index, so an empty list gives -1, skips the loop and returns 0.
        var size = vehicleTypeList.size - 1
        if (size >= 0) {
            for (i in 0..size) {
                if (vehicleType.equals(vehicleTypeList.get(i))) {
                    position = i
                    break
                }
                // This is reached only on the last pass with no match, and position is still 0
                // then, so it leaves the result unchanged.
                if (i == size) position = 0
            }
        }
        return position
    }

    fun getFuelTypeSelection(fuelType: String, fuelTypeList: ArrayList<String>): Int {
        var position = 0
        var size = fuelTypeList.size - 1
        if (size >= 0) {
            for (i in 0..size) {
                // The loop stops at the first match, so when there are duplicates the earliest
                // index wins.
                if (fuelType.equals(fuelTypeList.get(i))) {
                    position = i
                    break
                }
                if (i == size) position = 0
            }
        }
        return position
    }

    fun getDriverSelection(driverId: String, driverList: ArrayList<DriverList>): Int {
        var position = 0
        var size = driverList.size - 1
        if (size >= 0) {
            for (i in 0..size) {
                // Matches on driver_id, so the view receives the position of the driver whose id
                // equals the vehicle's vehicle_driver value.
                if (driverId.equals(driverList.get(i).driver_id)) {
                    position = i
                    break
                }
                if (i == size) position = 0
            }
        }
        return position
    }

    fun getVehicleGroupSelection(vehicleGroupId: String, vehicleGroupList: ArrayList<VehicleGroup>): Int {
        var position = 0
        var size = vehicleGroupList.size - 1
        if (size >= 0) {
            for (i in 0..size) {
                // Compares group_id with the vehicle's vehicle_group; for groups with ids [A1, B2]
                // and id B2, the result is 1.
                if (vehicleGroupId.equals(vehicleGroupList.get(i).group_id)) {
                    position = i
                    break
                }
                if (i == size) position = 0
            }
        }
        return position
    }

    /**
     * Uses the same search as the type lookups, applied to the vehicle's device type.
     */
    fun getDeviceTypeSelection(deviceType: String, deviceTypeList: ArrayList<String>): Int {
        var position = 0
        var size = deviceTypeList.size - 1
        if (size >= 0) {
            for (i in 0..size) {
                if (deviceType.equals(deviceTypeList.get(i))) {
                    position = i
                    break
                }
                if (i == size) position = 0
            }
        }
        return position
    }

    override fun onFailure(message: String?) {
        // Only the progress indicator is cleared; the failure message is not shown to the user
        // from here.
        mView.hideProgress()
    }
}
