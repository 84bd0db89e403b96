/*
 * Checks connectivity before asking the interactor for pending leaves, showing progress in the
 * meantime. It then maps the interactor's reply onto the view: the list on a true result, the
 * server's message otherwise, and the error text on failure.
 */
package com.torvobex.transportmanager.activities.pending_leaves

import android.content.Context

import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.models.TodaysLeaveResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class PendingLeavesPresenter(val mView: PendingLeavesView, val mInteractor: PendingLeavesInteractor) :
    PendingLeavesInteractor.OnApiListener {

    var mContext : Context? = null


    fun callPendingLeavesListApi(startDate: String, endDate: String, mContext: Context) {
        this.mContext = mContext

        // When offline the interactor is never called and no progress is shown, so there is
        // nothing to hide.
        if(!Utils.isConnected(mContext)) {

            mView.setError(Constants.ERROR_MESSAGE)

        }else {

            mView.showProgress()
            mInteractor.callPendingLeavesListApi(startDate, endDate, mContext, this)
        }
    }
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView.hideProgress()

        if (requestTag == "api/tm/leave/pendings") {
            val response : TodaysLeaveResponse = mResponse as TodaysLeaveResponse

            if (response.result!!) {
                val todaysLeaveList = response.list!!
                // The list is cast to ArrayList because the view method takes that type.
                mView.setPendingLeave(todaysLeaveList as ArrayList<TodaysLeaveList>)
            } else {
                mView.setError(response.message!!)
            }
        }
    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message!!)
    }
}
