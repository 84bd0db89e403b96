/*
 * Builds an approve or reject request for one leave from the stored API key, the customer id and
 * the leave id, and sends it through the shared ApiService. The listener and context passed in are
 * kept in fields so the asynchronous callbacks can reach them later, and each new call overwrites
 * them. Responses come back through onSuccess, which matches the request tag and forwards the
 * CommonResponse to the listener. When the response body is null, it reports
 * Constants.ERROR_MESSAGE instead.
 */
package com.torvobex.transportmanager.activities.pending_leaves_details

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.LeaveApproveRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class PendingLeavesDetailsInteractor : IApisCallbacks<Any> {
    var mContext: Context? = null
    var mListener: OnApiListener? = null

    fun callApproveLeaveApi(leaveId: String, mContext: Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener

        val request = LeaveApproveRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.leave_id = leaveId

        // Registers this object as the singleton's callback target before each call, so the
        // response for this request is routed to onSuccess or onFailure here.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callApproveLeaveApi(request)
    }

    fun callRejectLeaveApi(leaveId: String, mContext: Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener

        val request = LeaveApproveRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.leave_id = leaveId

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callRejectLeaveApi(request)
    }

    // The request tag tells which endpoint the response belongs to
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        // Responses with any tag other than these two reach neither listener method.
        if (requestTag.equals("api/tm/leave/approve")) {
            val response = mResponse as CommonResponse?
            if (response != null) {
                mListener?.onSuccess(response, "api/tm/leave/approve")
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        } else if (requestTag.equals("api/tm/leave/reject")) {
            val response = mResponse as CommonResponse?
            if (response != null) {
                mListener?.onSuccess(response, "api/tm/leave/reject")
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    /**
     * Passes the error message on unchanged, and that message may be null.
     */
    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)

        fun onFailure(message: String?)
    }

}
