/*
 * Sits between the view and the interactor. It checks connectivity, shows progress and starts the
 * approve or reject call, then turns the interactor's callbacks into view updates. On both the
 * success and failure paths, hideProgress runs before the result is handled.
 */
package com.torvobex.transportmanager.activities.pending_leaves_details

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class PendingLeavesDetailsPresenter(
    val mView: PendingLeavesDetailsView,
    val mInteractor: PendingLeavesDetailsInteractor
) : PendingLeavesDetailsInteractor.OnApiListener {

    var mContext: Context? = null

    fun callApproveLeaveApi(mContext: Context, leaveId: String) {
        this.mContext = mContext
        // When offline, the error is shown at once, and neither the progress dialog nor the
        // request starts.
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callApproveLeaveApi(leaveId, mContext, this)
        }
    }

    fun callRejectLeaveApi(mContext: Context, leaveId: String) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callRejectLeaveApi(leaveId, mContext, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView.hideProgress()

        if (requestTag!!.equals("api/tm/leave/approve")) {
            val response = mResponse as CommonResponse?
            if (response!!.result) {
                mView.onApproveSuccess(response.message)
            } else {
                mView.setError(response.message)
            }
        } else if (requestTag.equals("api/tm/leave/reject")) {
            val response = mResponse as CommonResponse?
            if (response!!.result) {
                // A successful reject also goes through onApproveSuccess, so it shows the message
                // and closes the screen just as an approval does.
                mView.onApproveSuccess(response.message)
            } else {
                mView.setError(response.message)
            }
        }

    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message!!)
    }
}
