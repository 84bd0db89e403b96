/*
 * Builds a profile request from the stored api key, user id and customer id, and sends it through
 * the shared ApiService instance. The results come back to this class as the service's callbacks.
 * It keeps the caller's listener so that it can forward the async result. It forwards only
 * responses tagged "api/user/profile_pic", and it turns a null body or any failure into
 * Constants.ERROR_MESSAGE.
 */
package com.torvobex.transportmanager.activities.settings

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.UserInfoResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class SettingsInteractor : IApisCallbacks<Any> {

    private var mListner: onApiListener? = null
    private var mContext: Context? = null

    /**
     * The listener and context are stored on each call, so a later call replaces the listener of
     * an earlier one.
     */
    fun callProfileInfoApi(mContext: Context?, mClick: onApiListener?) {
        this.mListner = mClick
        this.mContext = mContext
        val userInfoRequest = HomeDataRequest()
        userInfoRequest.api_key = CommonInfo.getApiKey(mContext!!)
        userInfoRequest.user_id = CommonInfo.getUserId(mContext)
        userInfoRequest.customer_id = CommonInfo.getCustomerId(mContext)
        ApiService.getInstance().callUserInfoApi(userInfoRequest)
        // Makes this interactor the receiver for the singleton service's results.
        ApiService.getInstance().setApisCallbacks(this)
    }

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)

        fun onFailure(message: String?)
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {

        // A null tag throws here. Any other tag is ignored, and the listener is not called.
        if (requestTag!!.equals("api/user/profile_pic")) {
            val response = mResponse as UserInfoResponse?

            if (response != null) {
                mListner?.onSuccess(response, requestTag)
            } else {
                mListner?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        // The service's own message is dropped, and the listener always gets the generic one.
        mListner?.onFailure(Constants.ERROR_MESSAGE)
    }

}
