/*
 * Sits between the view and the interactor. It checks connectivity, shows progress and starts the
 * call with itself as the listener. When a reply comes, it hides progress and gives the view
 * either the vehicle list or an error message.
 */
package com.torvobex.transportmanager.activities.trips_statistics

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class TripsStatisticsPresenter : TripsStatisticsInteractor.onApiListener {
    var mView: TripsStatisticsView?
    var mInteractor: TripsStatisticsInteractor?
    var mContext: Context? = null
    constructor(mView: TripsStatisticsView?, mInteractor: TripsStatisticsInteractor?) {
        this.mView = mView
        this.mInteractor = mInteractor
    }

    fun callTripStatisticsApi(mContext: Context) {
        this.mContext = mContext
        // With no view attached nothing happens, not even the offline error.
        if (mView != null) {
            if (Utils.isConnected(mContext)) {
                mView?.showProgress()
                mInteractor?.callTripStatisticsApi(mContext, this)
            } else {
                mView?.setError(mContext.resources.getString(R.string.no_internet))
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {

        // Progress is hidden before the tag is checked, so any successful reply stops the spinner.
        mView!!.hideProgress()
        if(requestTag == "api/tm/vehicle/list_with_students_availability") {
            val response = mResponse as VehicleResponse
            // When isResult is false, the server's message is shown as an error and the existing
            // lists stay as they are.
            if (response.isResult) {
              mView?.onVehiclesList(response.list)
            } else {
                mView?.setError(response.message)
            }
        }

    }

    override fun onFailure(message: String) {

        mView!!.hideProgress()
        mView?.setError(message)

    }
}
