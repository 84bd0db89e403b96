/*
 * Checks connectivity, shows progress and starts the request with itself as the interactor's
 * listener. On a reply it hides progress and passes either the vehicles or an error text to the
 * view. Every view call goes through the nullable mView, so once the screen clears it, a late
 * reply changes nothing.
 */
package com.torvobex.transportmanager.activities.running_vehicles_list

import android.content.Context
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class RunningVehiclesListPresenter(
    var mView: RunningVehiclesListView?, var mInteractor: RunningVehiclesListInteractor?
) : RunningVehiclesListInteractor.OnApiListener {

    fun callRunningVehiclesList(context: Context) {
        // When offline, no progress is shown and no request is made; only the error reaches the
        // view.
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
            return
        }
        mView?.showProgress()
        mInteractor?.callRunningVehiclesList(context, this)
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView?.hideProgress()
        // Replies with any other tag only hide the progress and show nothing more.
        if (requestTag == "api/track/allrunning") {
            val vehicleResponse = mResponse as VehicleResponse
            if (vehicleResponse.isResult) {
                mView?.setRunningVehiclesList(vehicleResponse.list)
            } else {
                mView?.setError(vehicleResponse.message)
            }
        }
    }

    override fun onFailure(errorMsg: String?) {
        mView?.hideProgress()
        mView?.setError(errorMsg)
    }
}
