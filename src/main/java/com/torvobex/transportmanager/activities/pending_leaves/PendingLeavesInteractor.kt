/*
 * Builds the pending-leaves request from stored credentials and the chosen dates, then sends it
 * through the shared ApiService instance. It relays the reply to the listener kept from the latest
 * call.
 */
package com.torvobex.transportmanager.activities.pending_leaves

import android.content.Context

import com.torvobex.transportmanager.models.PendingLeavesRequest
import com.torvobex.transportmanager.models.TodaysLeaveResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class PendingLeavesInteractor : IApisCallbacks<Any?> {
    /**
     * Stored by each call and used for both the success and failure relays.
     */
    var mListener: OnApiListener? = null
    var mContext: Context? = null


    /*
   call api for pending leave list
 */
    fun callPendingLeavesListApi(
        startDate: String,
        endDate: String,
        mContext: Context,
        mListener: OnApiListener
    ) {
        this.mContext = mContext
        this.mListener = mListener
        val request = PendingLeavesRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.leave_start_date = startDate
        request.leave_end_date = endDate
        // The callbacks are registered on the shared instance just before the call, so this object
        // receives the reply for this request.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callPendingLeavesApi(request)
    }


    override fun onSuccess(response: Any?, requestTag: String?) {
        // Replies with other tags are dropped without notifying the listener. A null response with
        // the expected tag becomes a failure carrying Constants.ERROR_MESSAGE.
        if (requestTag == "api/tm/leave/pendings") {
            val response1: TodaysLeaveResponse? = response as TodaysLeaveResponse?
            if (response1 != null) mListener?.onSuccess(response1, requestTag) else mListener?.onFailure(
                Constants.ERROR_MESSAGE
            )
        }

    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

}
