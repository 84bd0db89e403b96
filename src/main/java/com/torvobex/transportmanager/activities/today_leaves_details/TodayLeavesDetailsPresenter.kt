/*
 * Sits between the details screen and the interactor: it checks connectivity, shows progress and
 * starts the approve or reject call. When the reply comes, it hides progress and turns the
 * CommonResponse into a success or an error on the view. When offline, it only shows the generic
 * error, so no request is sent and no progress appears.
 */
package com.torvobex.transportmanager.activities.today_leaves_details

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class TodayLeavesDetailsPresenter(val mView : TodayLeavesDetailsView, val mInteractor: TodayLeavesDetailsInteractor):TodayLeavesDetailsInteractor.OnApiListener{

    var mContext : Context? = null

    fun callApproveLeaveApi(context: Context, leaveId:String){
        mContext = context

        if (!Utils.isConnected(context)){
            mView.setError(Constants.ERROR_MESSAGE)
        }else{
            mView.showProgress()
            mInteractor.callApproveLeaveApi(leaveId,context,this)
        }
    }

    fun callRejectLeaveApi(context: Context, leaveId:String){
        mContext = context

        if (!Utils.isConnected(context)){
            mView.setError(Constants.ERROR_MESSAGE)
        }else{
            mView.showProgress()
            mInteractor.callRejectLeaveApi(leaveId,context,this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView.hideProgress()
        // These tags are the literal strings the interactor passes on, so the two must stay
        // identical; a tag that matches neither hides progress and shows nothing.
        if (requestTag!!.equals("api/tm/leave/approve"))
        {
            val response = (mResponse as CommonResponse?)!!
            if (response.result) mView.onApproveSuccess(response.message) else mView.setError(response.message)
        }else if (requestTag.equals("api/tm/leave/reject"))
        {
            // A successful rejection is reported the same way and also closes the screen
            val response = (mResponse as CommonResponse?)!!
            if (response.result) mView.onApproveSuccess(response.message) else mView.setError(response.message)
        }
    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message!!)
    }
}
