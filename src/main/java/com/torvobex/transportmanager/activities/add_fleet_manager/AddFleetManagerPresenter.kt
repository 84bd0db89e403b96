/*
 * Drives AddFleetManagerView for two requests on one shared AddFleetManagerInteractor: adding a
 * fleet manager and loading the vehicle list. Each entry method checks connectivity, shows
 * progress and passes itself as the listener. onSuccess hides progress and branches on the request
 * tag, and onFailure hides progress and shows the error.
 */
package com.torvobex.transportmanager.activities.add_fleet_manager

import android.content.Context

import com.torvobex.transportmanager.models.AddFleetManagerRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class AddFleetManagerPresenter(
    val mView: AddFleetManagerView,
    val mInteractor: AddFleetManagerInteractor
) : AddFleetManagerInteractor.OnApiListener {

    var mContext: Context? = null

    /**
     * With no connection, the view gets Constants.ERROR_MESSAGE and neither a request nor the
     * progress indicator starts.
     */
    fun callAddFleetManager(mContext: Context, addFleetManagerRequest: AddFleetManagerRequest) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callAddFleetManagerApi(mContext, addFleetManagerRequest, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView.hideProgress()
        when (requestTag) {
            "api/tm/fleetmanager/add" -> {
                val response = mResponse as CommonResponse
                if (response.result) {
                    mView.onAddFleetManagerSuccess(response.message)
                } else {
                    mView.setError(response.message)
                }
            }
            "api/vehicle/list" -> {
                // The cast allows null, but isResult!! throws on a null response. The interactor
                // forwards vehicle responses only when they are non-null.
                val response = mResponse as VehicleResponse?
                if (response?.isResult!!) {
                    val vehiclesList = response.list
                    mView.setVehiclesList(vehiclesList)
                } else {
                    // When isResult is false, no list reaches the view and the server's message
                    // goes to setError.
                    val message = response.message
                    mView.setError(message)
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message!!)
    }

    fun getVehiclesList(mContext: Context) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callVehicleListApi(mContext, this)
        }
    }
}
