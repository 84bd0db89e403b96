/*
 * Builds API requests for classes, for a class's students and for attendance, filling the api key
 * and customer id from CommonInfo. It sends them through the shared ApiService instance. Each call
 * first registers this object as the service's callback and stores the given listener, so replies
 * reach whichever listener made the latest call. Replies are sorted by request tag, checked for
 * null and forwarded either as a success or as the generic error.
 */
package com.torvobex.transportmanager.activities.student_attendance

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.StudentAttendanceRequest
import com.torvobex.transportmanager.models.StudentClassesResponse
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class StudentAttendanceInteractor : IApisCallbacks<Any?> {
    var mContext: Context? = null
    /**
     * Overwritten by each call; while it is null, replies are dropped.
     */
    var mListener: OnApiListener? = null
    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    fun callGetClassesApi(
        mContext: Context,
        mListener: OnApiListener
    ) {
        this.mContext = mContext
        this.mListener = mListener
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        // Registering just before the call routes this request's reply back here instead of to any
        // earlier callback owner.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callClassesApi(request)
    }
    fun callGetStudentListApi(
        mContext: Context,
        mListener: OnApiListener
    ) {
        this.mContext = mContext
        this.mListener = mListener
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        // The class id comes from CommonInfo, so the caller must store it first; otherwise the
        // request carries whatever id was stored before.
        request.class_id = CommonInfo.getClassId(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callStudentApi(request)
    }

    fun callGetAttendanceApi(mContext: Context, mRequest: StudentAttendanceRequest, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        // The caller's request object is filled in place with credentials, keeping its date and
        // student id.
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAttendanceApi(mRequest)
    }

    /**
     * A null reply under a known tag becomes the generic error, while an unknown tag is ignored
     * and nothing reaches the listener.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if(requestTag.equals("api/classes/list")){
            val data = response as StudentClassesResponse?
            if (data != null && mListener != null) {
                mListener!!.onSuccess(data, requestTag)
            } else {
                if (mListener != null) {
                    mListener!!.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }else if(requestTag.equals("api/student/class_students")){
            val data = response as StudentListResponse?
            if (data != null && mListener != null) {
                mListener!!.onSuccess(data, requestTag)
            } else {
                if (mListener != null) {
                    mListener!!.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }else if(requestTag.equals("api/tm/student/attendance")){
            // The attendance reply is cast as StudentListResponse, the same type used for the
            // student list.
            val data = response as StudentListResponse?
            if (data != null && mListener != null) {
                mListener!!.onSuccess(data, requestTag)
            } else {
                if (mListener != null) {
                    mListener!!.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }
    }

    /**
     * Passes the service's message through unchanged, null included; the listener decides the
     * fallback text.
     */
    override fun onFailure(errorMessage: String?) {
        if (mListener != null) {
            mListener!!.onFailure(errorMessage)
        }
    }


}
