/*
 * Sits between the BusAssistants activity and BusAssistantsInteractor: it checks connectivity,
 * shows progress, starts the list or delete call, and turns replies into BusAssistantView
 * callbacks. While a delete is in flight, busAssistantList and position hold the swiped item and
 * its index so it can be reinserted on failure. busAssistantList is cleared once a delete reply or
 * failure arrives.
 */
package com.torvobex.transportmanager.activities.bus_assistants

import android.content.Context

import com.torvobex.transportmanager.models.BusAssistantList
import com.torvobex.transportmanager.models.BusAssistantListResponse
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class BusAssistantsPresenter(var mView: BusAssistantView?, var mInteractor: BusAssistantsInteractor?) : BusAssistantsInteractor.onApiListener {
    var busAssistantList: BusAssistantList? = null
    var mContext: Context? = null
    var position: Int? = -1

    fun callBusAssistantList(mContext: Context) {
        this.mContext = mContext
        // When offline, only an error is shown and no progress dialog is opened.
        if (!(Utils.isConnected(mContext))) {
            mView?.setError(Constants.ERROR_MESSAGE)
        } else {
            mView?.showProgress()
            mInteractor?.callBusAssistantListApi(mContext, this@BusAssistantsPresenter)
        }
    }

    /**
     * When offline, the delete is never sent and the item already removed from the list is
     * restored.
     */
    fun callDeleteBusAssistant(mContext: Context, busAssistant: BusAssistantList, pos: Int) {
        this.mContext = mContext
        if (!(Utils.isConnected(mContext))) {
            mView?.onDeleteBusAssistantError(pos, busAssistant, Constants.ERROR_MESSAGE)
        } else {
            position = pos
            busAssistantList = busAssistant
            mView?.showProgress()
            mInteractor?.callDeleteBusAssistantApi(mContext, busAssistantList?.helper_id!!, this)
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView?.hideProgress()
        // The tags match the interactor's; a list reply with isResult false shows the server
        // message instead of the list.
        if (requestTag == "api/helper/list") {
            val mBusAssistantListResponse = mResponse as BusAssistantListResponse
            if (mBusAssistantListResponse.isResult) {
                mView?.onBusAssistantList(mBusAssistantListResponse.list)
            } else {
                mView?.setError(mBusAssistantListResponse.message)
            }
        } else if (requestTag == "api/tm/helper/delete") {
            val mCommonResponse = mResponse as CommonResponse
            if (mCommonResponse.result) {
                mView?.onDeleteBusAssistantSuccess(mCommonResponse.message)
            } else {
                mView?.onDeleteBusAssistantError(position!!, busAssistantList!!, mCommonResponse.message)
            }
            // Cleared after either outcome so a later failure is not mistaken for this delete.
            busAssistantList = null
        }
    }

    /**
     * A failure counts as a delete failure whenever a swiped item is still pending, and that item
     * is reinserted; otherwise it is shown as a plain error.
     */
    override fun onFailure(message: String?) {
        mView?.hideProgress()
        val pendingItem = busAssistantList
        if (pendingItem != null) {
            busAssistantList = null
            mView?.onDeleteBusAssistantError(position!!, pendingItem, message)
        } else {
            mView?.setError(message)
        }
    }
}
