/*
 * Sits between the idle vehicles view and the interactor: it checks connectivity, shows progress,
 * starts the request and turns the result into view calls.
 */
package com.torvobex.transportmanager.activities.idle_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class IdleVehiclesListPresenter(var mView: IdleVehiclesListView?, var mInteractor: IdleVehiclesListInteractor?) : IdleVehiclesListInteractor.OnApiListener {

    //Members..
    var context: Context? = null

    fun callParkedVehiclesList(context: Context) {
        this.context = context
        // Without a connection the error is shown and no progress dialog is opened, so nothing has
        // to be hidden later.
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callIdleVehicleApi(context, this@IdleVehiclesListPresenter)
        }
    }

    override fun onSuccess(response: Any?, tag: String?) {
        // Progress is hidden before the tag check, so it also closes for a result with another
        // tag.
        mView?.hideProgress()
        if (tag.equals("api/track/idle")) {
            val vehiclesResponse: VehicleResponse = response as VehicleResponse
            if (vehiclesResponse.isResult) {
                mView?.setIdleVehiclesList(vehiclesResponse.list)
                // When the response has no parking slots, the view keeps whatever slots it held
                // before.
                if (null != vehiclesResponse.parking_slots)
                    mView?.setParkingSlotsList(vehiclesResponse.parking_slots)
            } else {
                mView?.setError(vehiclesResponse.message)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mView?.hideProgress()
        mView?.setError(errorMessage)
    }
}
