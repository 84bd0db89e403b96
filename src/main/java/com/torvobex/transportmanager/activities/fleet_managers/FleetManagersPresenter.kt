package com.torvobex.transportmanager.activities.fleet_managers

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.FleetManagerList
import com.torvobex.transportmanager.models.FleetManagerResponse
import com.torvobex.transportmanager.utils.Utils

/**
 * Presenter Class
 */
class FleetManagersPresenter(val mView: FleetManagersView, val mInteractor: FleetManagersInteractor) :
    FleetManagersInteractor.onApiListener {


    var mContext: Context? = null
    /**
     * Position and row of the pending delete, used to restore the row when the server refuses it.
     */
    var position: Int? = -1
    var fleetManagerList: FleetManagerList? = null

//Fleet Manager List Api Presenter--------------------------------------------------------------------------------------------

    /**
     * Call FleetManagerList
     */
    fun callFleetManagerList(mContext: Context) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            // Offline, no request is made and the progress dialog is not shown.
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            mInteractor.callFleetManagerListApi(mContext, this)
        }
    }

    /**
     * Call DeleteFleetManager
     */
    fun callDeleteFleetManager(mContext: Context, fleetManager: FleetManagerList, pos: Int) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.onDeleteFleetManagerError(pos, fleetManager, "We regret for the inconvenience. Please try after some time")
        } else {
            // Stored only when the request is sent, so a second swipe before the reply replaces
            // the first pending row.
            position = pos
            fleetManagerList = fleetManager
            mView.showProgress()
            // The row must carry an id; a null id throws here.
            mInteractor.callDeleteFleetManagerApi(mContext, fleetManager.id!!, this)
        }
    }

//---------------------------------------------------------------------------------------------------

    /**
     * To get the onSuccess call back and switch between all success calls
     */
    override fun onSuccess(mResponse: Any?, requestTag: String) {
        // Progress is hidden before the tag check, so it closes even for an unknown tag.
        mView.hideProgress()
        if (requestTag == "api/fleetmanager/list") {

            val response = mResponse as FleetManagerResponse
            if (response.result) {
                // A result with no list throws here.
                mView.onFleetManagerList(response.list!!)
            } else {
                mView.setError(response.message)
            }
        } else if (requestTag == "api/tm/fleetmanager/delete") {
            val response = mResponse as CommonResponse

            if (response.result) {
                mView.onDeleteFleetManagerSuccess(response.message)
            } else {
                // A refused delete restores the row; a network failure does the same in onFailure.
                mView.onDeleteFleetManagerError(position!!, fleetManagerList!!, response.message)
            }
            fleetManagerList = null
        }
    }

    /**
     * To get the onFailure call back and switch between all failure calls
     */
    override fun onFailure(message: String?) {
        mView.hideProgress()
        // A failed delete puts the swiped row back; a failed list load just shows the message.
        val pendingFleetManager = fleetManagerList
        if (pendingFleetManager != null) {
            fleetManagerList = null
            mView.onDeleteFleetManagerError(position!!, pendingFleetManager, message)
        } else {
            mView.setError(message)
        }
    }

}
