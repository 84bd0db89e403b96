/*
 * Builds the approve or reject request for one leave, sends it through the shared ApiService, and
 * turns its raw callback into the presenter's OnApiListener calls. Each call stores the context
 * and listener in fields and registers this object as the ApiService callback, so the listener
 * kept is always the one from the most recent call. onSuccess matches the request tag to the
 * endpoint. It forwards a non-null CommonResponse with the same tag and reports a null one as a
 * failure with the generic error message.
 */
package com.torvobex.transportmanager.activities.today_leaves_details

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.LeaveApproveRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class TodayLeavesDetailsInteractor: IApisCallbacks<Any> {

    var mListener: OnApiListener? = null
    var mContext : Context? = null

    fun callApproveLeaveApi(leaveId:String,context: Context,listener:OnApiListener){
        mContext = context
        mListener = listener

        val mRequest = LeaveApproveRequest()
        mRequest.api_key = CommonInfo.getApiKey(context)
        mRequest.customer_id = CommonInfo.getCustomerId(context)
        mRequest.leave_id = leaveId

        // Registration must come before the call so that the reply is routed to this instance and
        // not to whichever callback was registered last.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callApproveLeaveApi(mRequest)
    }

    fun callRejectLeaveApi(leaveId:String,context: Context,listener:OnApiListener){
        mContext = context
        mListener = listener

        val mRequest = LeaveApproveRequest()
        mRequest.api_key = CommonInfo.getApiKey(context)
        mRequest.customer_id = CommonInfo.getCustomerId(context)
        mRequest.leave_id = leaveId

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callRejectLeaveApi(mRequest)
    }

    interface OnApiListener{
        fun onSuccess(mResponse: Any?,requestTag:String?)
        fun onFailure(message: String?)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Kotlin's String?.equals with ignoreCase false compares exactly and gives false for a
        // null tag, so a null or unknown tag produces no listener call.
        if (requestTag.equals("api/tm/leave/approve",false))
        {
            val mResponse = response as CommonResponse?
            if (mResponse != null){
                mListener?.onSuccess(mResponse, "api/tm/leave/approve")
            }else{
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }else if (requestTag.equals("api/tm/leave/reject",false))
        {
            val mResponse = response as CommonResponse?
            if (mResponse != null){
                mListener?.onSuccess(mResponse, "api/tm/leave/reject")
            }else{
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }
}
