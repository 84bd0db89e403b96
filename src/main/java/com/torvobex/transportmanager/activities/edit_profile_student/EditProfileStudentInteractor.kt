/*
 * Adds the customer id and API key from CommonInfo to each update request, registers itself as the
 * callback on the shared ApiService instance, and then sends the request. Because both the service
 * callback and mListner are replaced on every call, any response goes to the listener from the
 * latest call. onSuccess forwards only the two known request tags, as CommonResponse, and drops
 * any other tag.
 */
package com.torvobex.transportmanager.activities.edit_profile_student

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateStudentMifareCardIDRequest
import com.torvobex.transportmanager.models.UpdateStudentRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class EditProfileStudentInteractor : IApisCallbacks<Any> {

    /**
     * Set on each call; onFailure uses a safe call, so a failure arriving before any call is
     * ignored.
     */
    private var mListner: onApiListener? = null
    private lateinit var mContext: Context

    fun callUpdateStudentApi(context: Context, updateStudentRequest: UpdateStudentRequest, mClick: onApiListener) {
        mContext = context
        mListner = mClick
        updateStudentRequest.customer_id = CommonInfo.getCustomerId(mContext)
        updateStudentRequest.api_key = CommonInfo.getApiKey(mContext)
        // The callback is registered before the request is sent, so that its response reaches this
        // interactor.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().updateStudent(updateStudentRequest)
    }

    fun callUpdateStudentMiFaceCardID(context: Context, updateStudentRequest: UpdateStudentMifareCardIDRequest, mClick: onApiListener) {
        mContext = context
        mListner = mClick
        updateStudentRequest.customer_id = CommonInfo.getCustomerId(mContext)
        updateStudentRequest.api_key = CommonInfo.getApiKey(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().updateStudentMiFaceCardID(updateStudentRequest)
    }

    override fun onSuccess(response: Any, requestTag: String) {

        if (requestTag.equals("api/tm/student/profileimage_update")) {
            val mResponse = response as CommonResponse
            mListner!!.onSuccess(mResponse, requestTag)
        }else
        if (requestTag.equals("api/tm/student/nfc_update")) {
            val mResponse = response as CommonResponse
            mListner!!.onSuccess(mResponse, requestTag)
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListner?.onFailure(errorMessage)
    }

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }

}
