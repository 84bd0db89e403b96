/*
 * Builds a password-change request from the two passwords plus the customer, key, user and
 * language values read through CommonInfo, and sends it through the shared ApiService instance. It
 * registers itself as that service's callback before each request. It forwards onSuccess and
 * onFailure to the OnApiListener passed with the latest call.
 */
package com.torvobex.transportmanager.activities.change_password

import android.content.Context
import com.torvobex.transportmanager.models.ChangePasswordRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class ChangePasswordInteractor : IApisCallbacks<Any?> {
    var mContext: Context? = null
    var mListener: OnApiListener? = null

    fun updatePasswordApi(
        mContext: Context,
        currentPassword: String,
        newPassword: String,
        mListener: OnApiListener
    ) {
        this.mContext = mContext
        this.mListener = mListener
        val request = ChangePasswordRequest()
        request.current_password = currentPassword
        request.new_password = newPassword
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.api_key = CommonInfo.getApiKey(mContext)
        request.user_id = CommonInfo.getUserId(mContext)
        request.language = CommonInfo.getLanguage(mContext)
        // The callbacks are set before updatePassword is called so that the reply reaches this
        // interactor. mListener is replaced on every call, so only the latest caller is notified.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().updatePassword(request)
    }

    /**
     * Results are dropped if no listener has been stored yet.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if (mListener != null) {
            mListener!!.onSuccess(response, requestTag)
        }
    }

    override fun onFailure(errorMessage: String?) {
        if (mListener != null) {
            mListener!!.onFailure(errorMessage)
        }
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }
}
