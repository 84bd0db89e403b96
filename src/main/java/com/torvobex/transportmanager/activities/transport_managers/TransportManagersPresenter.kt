/*
 * Sits between TransportManagersView and TransportManagersInteractor. It checks the connection,
 * shows progress, starts the list or delete request, and turns each reply into a view call. A
 * pending delete is remembered in position and transportManagerList, where a position of -1 means
 * no delete is pending. Both are set just before the delete request is sent, and position is reset
 * when that request's reply or failure arrives. A failure that arrives while a delete is pending
 * is reported as a delete error, so the view can restore the removed row.
 */
package com.torvobex.transportmanager.activities.transport_managers

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.TransportManagerList
import com.torvobex.transportmanager.models.TransportManagerResponse
import com.torvobex.transportmanager.utils.Utils

class TransportManagersPresenter constructor(
    val mView: TransportManagersView,
    val mInteractor: TransportManagersInteractor
) :
    TransportManagersInteractor.OnApiListener {
    var mContext: Context? = null
    var transportManagerList:TransportManagerList? = null
    /**
     * This holds the swiped row index, for example 3, only while a delete request is in flight,
     * and -1 otherwise.
     */
    var position:Int = -1

    fun callTransportManagerList(mContext: Context) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            mInteractor.callTransportManagerListApi(mContext, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String) {
        // Progress is hidden for every tag, before the list and delete replies are handled.
        mView.hideProgress()
        if (requestTag == "api/tm/transportmanager/list") {
            mResponse as TransportManagerResponse
            if (mResponse.result) {
                val list = mResponse.list
                mView.onTransportManagerList(list!!)
            } else {
                mView.setError(mResponse.message)
            }
        } else if (requestTag == "api/tm/transportmanager/delete") {
            mResponse as CommonResponse
            val pos = position
            // Resetting position before calling the view means a later list failure is not
            // mistaken for a delete failure.
            position = -1
            if (mResponse.result) mView.onDeleteTransportManagerSuccess(mResponse.message)
            else mView.onDeleteTransportManagerError(pos, transportManagerList!!, mResponse.message)
        }
    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        // With no delete pending, for example during a list load, the failure is shown as a plain
        // error.
        if (position != -1 && transportManagerList != null) {
            val pos = position
            position = -1
            mView.onDeleteTransportManagerError(pos, transportManagerList!!, message ?: "")
        } else {
            mView.setError(message)
        }
    }

    fun callDeleteTransportManager(
        mContext: Context,
        transportManager: TransportManagerList,
        pos: Int
    ) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            // Without a connection no request is sent and the pending state stays unset. The error
            // call lets the view put the row back at once.
            mView.onDeleteTransportManagerError(pos, transportManager, "We regret for the inconvenience. Please try after some time")
        } else {
            this.position = pos
            this.transportManagerList = transportManager
            mView.showProgress()
            mInteractor.callDeleteTransportManagerApi(mContext, transportManager.id!!, this)
        }
    }
}
