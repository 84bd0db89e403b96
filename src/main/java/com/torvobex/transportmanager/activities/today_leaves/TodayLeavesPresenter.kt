/*
 * Sits between the view and the interactor. It checks connectivity, shows progress and starts the
 * request, then hides progress and gives the view either the list or an error message.
 */
package com.torvobex.transportmanager.activities.today_leaves

import android.content.Context
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.models.TodaysLeaveResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class TodayLeavesPresenter(
    val mView: TodayLeavesView,
    val mInteractor: TodayLeavesInteractor
) : TodayLeavesInteractor.OnApiListener {

    var mContext: Context? = null

    fun callTodayLeavesListApi(mContext: Context) {
        this.mContext = mContext

        // When there is no connection, the request is skipped and no progress dialog is shown.
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callTodayLeavesListApi(mContext, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String) {
        mView.hideProgress()
        if (requestTag.equals("api/tm/leave/todayslist")) {

            val iResponse: TodaysLeaveResponse = mResponse as TodaysLeaveResponse
            // A false result sends the server's message to the view as the error. A null result or
            // a null message throws NullPointerException here.
            if (iResponse.result!!) {
                mView.setTodaysLeave(iResponse.list as ArrayList<TodaysLeaveList>)
            } else {
                mView.setError(iResponse.message!!)
            }
        }
    }

    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }

}
