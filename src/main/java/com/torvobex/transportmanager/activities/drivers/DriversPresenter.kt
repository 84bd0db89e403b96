/*
 * Stands between DriversView and DriversInteractor. For each request it checks connectivity, shows
 * progress, starts the call, and then turns the tagged replies into view calls. For a delete it
 * remembers the driver and position the view has already removed, so a failed reply or a transport
 * error can hand them back for reinsertion. A non-null driverList marks a delete that is still
 * pending, and onFailure uses it to tell a delete failure from a list failure.
 */
package com.torvobex.transportmanager.activities.drivers

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.DriverResponse
import com.torvobex.transportmanager.utils.Utils

class DriversPresenter(private val mView: DriversView?, private val mInteractor: DriversInteractor)  : DriversInteractor.onApiListener{

    /**
     * Holds the adapter index of the row waiting to be deleted. -1 means no index has been
     * recorded.
     */
    var position: Int? = -1
    /**
     * Set while a delete request is in flight, and cleared once its reply has been handled.
     */
    var driverList: DriverList? = null

    fun callDriverListApi(mContext: Context) {
        if (mView != null) {
            // When offline, only an error message is shown: no progress dialog and no request.
            if (!Utils.isConnected(mContext)) mView.setError(mContext.resources.getString(R.string.no_internet))
            else {
                mView.showProgress()
                mInteractor.callDriverListApi(mContext, this)
            }
        }
    }

    fun callDeleteDriverApi(mContext: Context, driverLt: DriverList, pos: Int) {
        if (mView != null) {
            // An offline delete hands the already-removed row straight back without sending
            // anything or touching the pending fields.
            if (!Utils.isConnected(mContext)) mView.onDeleteDriverError(pos, driverLt, mContext.resources.getString(R.string.no_internet))
            else {
                this.position = pos
                this.driverList = driverLt
                mView.showProgress()
                mInteractor.callDeleteDriverApi(mContext, driverLt.id, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String) {
        mView!!.hideProgress()
        if (requestTag == "api/driver/list") {
            val response = mResponse as DriverResponse?
            if (response!!.isResult) {
                val list = response.list
                mView.onDriversList(list)
            } else mView.setError(response.message)
        } else if (requestTag == "api/tm/driver/delete") {
            val response = mResponse as CommonResponse
            if (response.result) {
                mView.onDeleteDriverSuccess(response.message)
            } else {
                if (driverList != null) {
                    // No pending delete to roll back
                    if (this.position == -1)
                        return
                    mView.onDeleteDriverError(this.position!!, this.driverList!!, response.message)
                }
            }
            // Clearing this makes a later onFailure count as a list error rather than a delete to
            // roll back.
            driverList = null
        }
    }

    /**
     * A failed delete request puts the swiped row back; other failures only show the error.
     */
    override fun onFailure(message: String?) {
        mView!!.hideProgress()
        // The pending driver is cleared before the view is called back. Example: the user swipes
        // row 3 and the network fails, so the view gets onDeleteDriverError(3, thatDriver,
        // message) and the row returns at index 3.
        val pendingDriver = driverList
        if (pendingDriver != null) {
            driverList = null
            mView.onDeleteDriverError(position!!, pendingDriver, message)
        } else mView.setError(message)
    }

}
