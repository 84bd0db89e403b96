/*
 * Mediates between the parked-vehicles screen and its interactor for two requests: loading the
 * parked vehicle list and creating an instant trip. Each public call checks connectivity first.
 * When offline it shows an error instead of calling the interactor; otherwise it shows progress
 * and passes itself as the listener. The interactor replies through onSuccess or onFailure, and
 * both hide progress. onSuccess tells the two replies apart by their request tag and casts the
 * response to the matching model.
 */
package com.torvobex.transportmanager.activities.parked_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.models.AddInstantRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class ParkedVehiclesListPresenter(
    var mView: ParkedVehiclesListView?,
    var mInteractor: ParkedVehiclesListInteractor?
) :
    ParkedVehiclesListInteractor.OnApiListener {
    /**
     * Set by each public call to the latest context passed in.
     */
    var context: Context? = null
    fun callParkedVehiclesList(context: Context) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callParkedVehicleApi(context, this)
        }
    }

    fun addInstantTrip(context: Context, addInstantRequest: AddInstantRequest) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.addInstantTripApi(context, addInstantRequest, this)
        }
    }

    override fun onSuccess(response: Any?, tag: String?) {
        mView?.hideProgress()
        // The tag selects the reply type. Kotlin's equals on a nullable String yields false for
        // null, so a null or unknown tag does nothing beyond hiding progress.
        if(tag.equals("api/track/allparcked")){
        val vehiclesResponse: VehicleResponse = response as VehicleResponse
        if (vehiclesResponse.isResult) {
            mView?.setParkedVehiclesList(vehiclesResponse.list)
            if (vehiclesResponse.parking_slots != null) {
                mView?.setParkingSlotsList(vehiclesResponse.parking_slots)
            }
        } else {
            mView?.setError(vehiclesResponse.message)
        }
        }
        else if(tag.equals("api/instantpickup/build")){
            val commonResponse: CommonResponse = response as CommonResponse
            if (commonResponse.result) {
                mView?.onAddInstantTrip(commonResponse.message)
            } else {
                mView?.setError(commonResponse.message)
            }
        }


    }

    override fun onFailure(errorMessage: String?) {
        mView?.hideProgress()
        mView?.setError(errorMessage)
    }
}
