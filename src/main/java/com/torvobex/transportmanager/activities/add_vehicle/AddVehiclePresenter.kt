/*
 * Connects AddVehicleView to AddVehicleInteractor. Each request first checks connectivity, then
 * shows progress, then asks the interactor to call the API with this presenter as listener.
 * Replies arrive through onSuccess or onFailure, which hide progress and then route by request
 * tag. A details reply fills the view's lists, and an add reply reports either success or the
 * server's message. The view and interactor are nullable and every use is null-checked, so with
 * either one null the matching calls are simply skipped.
 */
package com.torvobex.transportmanager.activities.add_vehicle

import android.content.Context
import com.torvobex.transportmanager.models.AddVehicleRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.VehicleDetailsResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class AddVehiclePresenter(var mView: AddVehicleView?,
                          var mInteractor: AddVehicleInteractor?) : AddVehicleInteractor.OnApiListener {

    var mContext: Context? = null

    fun callVehicleDetails(mContext:Context) {
        this.mContext = mContext
        // When offline, only an error is shown: progress is never shown, and no request is made.
        if (!Utils.isConnected(mContext)) {
            if (mView != null) {
                mView!!.setError(Constants.ERROR_MESSAGE)
            }
            return
        }
        if (mView != null) {
            // Progress shown here is hidden by whichever of onSuccess or onFailure answers the
            // request.
            mView!!.showProgress()
        }
        if (mInteractor != null) {
            mInteractor!!.callVehicleDetailsApi(mContext,this)
        }
    }

    fun callAddVehicle(mContext:Context,addVehicleRequest: AddVehicleRequest) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            if (mView != null) {
                mView!!.setError(Constants.ERROR_MESSAGE)
            }
            return
        }
        if (mView != null) {
            mView!!.showProgress()
        }
        if (mInteractor != null) {
            mInteractor!!.callAddVehicleApi(mContext,addVehicleRequest,this)
        }
    }

    /**
     * Progress is hidden before the tag is examined, so it is cleared even for a tag that matches
     * neither branch.
     */
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        if (mView != null) {
            mView!!.hideProgress()
        }
        if (requestTag == "api/fm/vehicle/details") {
            val response = mResponse as VehicleDetailsResponse
            // A true result fills the lists. Otherwise the server's message is shown as the error.
            if (response.result!!) {
                // Vehicle Types
                val vehicleTypesList = response.vehicle_types
                // The setter is not called for a null or empty list. Each of the five lists is
                // checked independently the same way.
                if (!vehicleTypesList.isNullOrEmpty()) {
                    if (mView != null) {
                        mView!!.setVehicleTypesList(vehicleTypesList)
                    }
                }

                // Fuel Types
                val fuelTypesList = response.fuel_types
                if (!fuelTypesList.isNullOrEmpty()) {
                    if (mView != null) {
                        mView!!.setFuelTypesList(fuelTypesList)
                    }
                }

                // Vehicle Drivers
                val vehicleDriversList = response.vehicle_drivers
                if (!vehicleDriversList.isNullOrEmpty()) {
                    if (mView != null) {
                        mView!!.setVehicleDriversList(vehicleDriversList)
                    }
                }

                // Vehicle Groups
                val vehicleGroupsList = response.vehicle_groups
                if (!vehicleGroupsList.isNullOrEmpty()) {
                    if (mView != null) {
                        mView!!.setVehicleGroupsList(vehicleGroupsList)
                    }
                }

                // Device Types
                val deviceTypesList = response.device_types
                if (!deviceTypesList.isNullOrEmpty()) {
                    if (mView != null) {
                        mView!!.setDeviceTypesList(deviceTypesList)
                    }
                }
            }
            else {
                if (mView != null) {
                    mView!!.setError(response.message!!)
                }
            }
        }
        else if (requestTag == "api/fm/vehicle/add") {
            val response = mResponse as CommonResponse
            // A false result shows response.message through setError instead of reporting success.
            if (response.result) {
                if (mView != null) {
                    mView!!.onAddVehicleSuccess(response.message)
                }
            } else {
                if (mView != null) {
                    mView!!.setError(response.message)
                }
            }
        }
    }

    /**
     * The message is either a transport error passed through the interactor or
     * Constants.ERROR_MESSAGE for a null response.
     */
    override fun onFailure(message: String?) {
        if (mView != null) {
            mView!!.hideProgress()
        }
        if (mView != null) {
            mView!!.setError(message!!)
        }
    }
}
