/*
 * Builds the requests for the class list and for one class's student list, and turns ApiService
 * callbacks into OnApiListener calls. Each call method stores the context and listener, fills a
 * HomeDataRequest from values saved in CommonInfo, registers this object with ApiService and
 * starts the request. onSuccess routes by request tag: a non-null response goes to the listener,
 * and a null one becomes Constants.ERROR_MESSAGE.
 */
package com.torvobex.transportmanager.activities.student

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.StudentClassesResponse
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

/**
 * StudentInteractor is used to call and get details from apis
 */
class StudentInteractor : IApisCallbacks<Any>{

    /**
     * These hold the latest caller; a second call before the first answers replaces the listener,
     * and both answers then go to it.
     */
    var mContext : Context ?= null
    var mListener : OnApiListener ?= null

    fun callGetClassesApi(mContext : Context,mListener : OnApiListener){
        this.mContext = mContext
        this.mListener = mListener

        val request = HomeDataRequest()
        request.setApi_key(CommonInfo.getApiKey(mContext))
        request.setCustomer_id(CommonInfo.getCustomerId(mContext))

        // setApisCallbacks runs before every request so the response is delivered to this object's
        // onSuccess or onFailure.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callClassesApi(request)

    }

    fun callGetStudentListApi(mContext : Context,mListener : OnApiListener){
        this.mContext = mContext
        this.mListener = mListener

        val request = HomeDataRequest()
        request.setApi_key(CommonInfo.getApiKey(mContext))
        request.setCustomer_id(CommonInfo.getCustomerId(mContext))
        // The class id is read from CommonInfo, so callers must save it there first, as
        // Student.setStudentListData does.
        request.setClass_id(CommonInfo.getClassId(mContext))

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callStudentApi(request)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Responses with any other tag are dropped without calling the listener.
        if(requestTag == "api/classes/list"){
            // The cast is to a nullable type, so a null response reaches the else branch; a
            // response of another type throws here.
            val mResponse = response as StudentClassesResponse?
            if(mResponse != null){
                mListener?.onSuccess(mResponse,requestTag)
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        } else if(requestTag == "api/student/class_students"){
            val mResponse = response as StudentListResponse?
            if(mResponse != null){
                mListener?.onSuccess(mResponse,requestTag)
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }

    interface OnApiListener{
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }
}
