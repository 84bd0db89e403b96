/*
 * Builds and sends the three requests behind the leave history screen and passes the results back
 * to a single listener. Each call method stores the caller's context and listener, fills a request
 * with the api key and customer id from CommonInfo, registers itself on the ApiService instance
 * and then starts the call. ApiService replies through onSuccess with a request tag, which selects
 * the response type to cast to and forward. onFailure forwards the message unchanged. The listener
 * field is overwritten on each call, so all replies go to the listener of the latest call.
 */
package com.torvobex.transportmanager.activities.leave_history

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.PendingLeavesRequest
import com.torvobex.transportmanager.models.StudentClassesResponse
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.models.TodaysLeaveResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class LeaveHistoryInteractor : IApisCallbacks<Any> {
    var mListener: OnApiListener? = null
    var mContext: Context? = null
    fun callGetClassesApi(mContext: Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val mRequest = HomeDataRequest()
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        // The interactor registers itself before each call so that the reply to this request is
        // delivered to this object's onSuccess or onFailure.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callClassesApi(mRequest)
    }

    fun callGetStudentListApi(mContext: Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val mRequest = HomeDataRequest()
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        // The class id comes from CommonInfo rather than a parameter, so it is whatever the caller
        // stored last.
        mRequest.class_id = CommonInfo.getClassId(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callStudentApi(mRequest)
    }

    fun callLeavesHistoryListApi(
        student_id: String,
        startDate: String,
        endDate: String,
        mContext: Context,
        mListener: OnApiListener
    ) {
        this.mContext = mContext
        this.mListener = mListener
        val mRequest = PendingLeavesRequest()
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        mRequest.leave_start_date = startDate
        mRequest.leave_end_date = endDate
        mRequest.student_id = student_id
        ApiService.getInstance().setApisCallbacks(this)
        // The reply is matched in onSuccess by the tag api/tm/leave/pendings and cast to
        // TodaysLeaveResponse.
        ApiService.getInstance().callPendingLeavesApi(mRequest)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // The equals call on a nullable String accepts a null tag, and a null tag matches no
        // branch. A tag that matches no branch is dropped without calling the listener. A null
        // response leads to onFailure with Constants.ERROR_MESSAGE. A non-null response of another
        // type makes the cast throw ClassCastException.
        if (requestTag.equals("api/classes/list")) {
            val mData = response as StudentClassesResponse?
            if (mData != null) {
                if (mListener != null) mListener!!.onSuccess(mData, requestTag)
            } else {
                if (mListener != null) mListener!!.onFailure(Constants.ERROR_MESSAGE)
            }
        } else if (requestTag.equals("api/student/class_students")) {
            val mData = response as StudentListResponse?
            if (mData != null) {
                if (mListener != null) mListener!!.onSuccess(mData, requestTag)
            } else {
                if (mListener != null) mListener!!.onFailure(Constants.ERROR_MESSAGE)
            }
        } else if (requestTag.equals("api/tm/leave/pendings")) {
            val mData = response as TodaysLeaveResponse?
            if (mData != null) {
                if (mListener != null) mListener!!.onSuccess(mData, requestTag)
            } else {
                if (mListener != null) mListener!!.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        // The message is passed on as received and may be null.
        if (mListener != null) mListener!!.onFailure(errorMessage)
    }

    /**
     * The request tag is passed through so the receiver can tell which of the three responses it
     * has been given.
     */
    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }
}
