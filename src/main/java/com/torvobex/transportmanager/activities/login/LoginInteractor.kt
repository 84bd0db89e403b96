/*
 * Builds request objects for login, registration, code resend and code verification. Each is sent
 * through the shared ApiService instance, and this interactor registers itself for the reply.
 * onSuccess casts the reply by tag: UserResponse for login and verify, RegisterResponse for
 * register and resend. It then forwards the reply to the listener saved by the latest call, and
 * onFailure forwards the message. Each call overwrites the saved listener and context, so a reply
 * to an earlier call reaches whichever listener was set last.
 */
package com.torvobex.transportmanager.activities.login

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.LoginRequest
import com.torvobex.transportmanager.models.RegisterRequest
import com.torvobex.transportmanager.models.RegisterResponse
import com.torvobex.transportmanager.models.TokenVerifyRequest
import com.torvobex.transportmanager.models.UserResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class LoginInteractor : IApisCallbacks<Any> {

    /**
     * Set by every call method and read in both callbacks. A callback that arrives before any call
     * throws NullPointerException through the !! operator.
     */
    private var mListner: onApiListener? = null
    private var mContext: Context? = null

    fun callLoginApi(username: String?, password: String?, context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = LoginRequest()
        request.app_type = CommonInfo.getAppType()
        request.device_os = CommonInfo.getOS()
        // The context must be non-null, because both mContext!! and context!! throw otherwise.
        request.device_id = CommonInfo.getDeviceId(mContext!!)
        request.device_token = CommonInfo.getFCMToken(context!!)
        request.username = username
        request.password = password
        // The request is sent before this interactor registers as the callback, and every call
        // method here uses the same order.
        ApiService.getInstance().callLoginApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callRegisterApi(customerName: String, customerEmailID: String, nationality: String, password: String, context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = RegisterRequest()
        request.customer_name = customerName
        request.customer_email = customerEmailID
        request.customer_nationality = nationality
        request.customer_password = password
        ApiService.getInstance().callRegisterApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * tempUserId is sent as user_id in a HomeDataRequest, and no other field is set.
     */
    fun callResendTokenApi(tempUserId: String, context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.user_id = tempUserId
        ApiService.getInstance().callResendTokenApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * The code is sent with device token, device id, app type, OS and language. The first
     * context!! makes the later uses of context non-null by smart cast.
     */
    fun callTokenVerifyApi(token: String, context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = TokenVerifyRequest()
        request.verification_code = token
        request.device_token = CommonInfo.getFCMToken(context!!)
        request.device_id = CommonInfo.getDeviceId(context)
        request.app_type = CommonInfo.getAppType()
        request.device_os = CommonInfo.getOS()
        request.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callTokenVerifyApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // A reply whose tag matches neither branch is dropped without notifying the listener.
        if(requestTag == "api/login/transportmanager" || requestTag == "api/fm/register/verify") {
            val mResponse = response as UserResponse
            mListner!!.onSuccess(mResponse, requestTag)
        } else if (requestTag == "api/fm/register" || requestTag == "api/fm/user/resend_verification_code") {
            val mResponse = response as RegisterResponse
            mListner!!.onSuccess(mResponse, requestTag)
        }
    }

    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }
}
