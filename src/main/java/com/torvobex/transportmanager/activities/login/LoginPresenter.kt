/*
 * Connects the login, sign-up, code-resend and code-verification screens to a LoginInteractor.
 * Each call method stores the context, checks connectivity, shows progress and passes itself to
 * the interactor as listener. onSuccess or onFailure then hides progress and sends the result back
 * to the view. onSuccess picks the response type from the request tag. A successful login or
 * verification saves the session fields through CommonInfo. tempUserId links the steps: a register
 * reply or an unverified login reply sets it, and callResendToken needs it.
 */
package com.torvobex.transportmanager.activities.login

import android.app.Activity
import android.content.Context
import com.google.firebase.iid.FirebaseInstanceId
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.RegisterResponse
import com.torvobex.transportmanager.models.UserResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

/**
 * The Login passed in serves both as the view and as the activity for the push-token listener.
 */
class LoginPresenter(login: Login, private val mInteractor: LoginInteractor) : LoginInteractor.onApiListener {

    private val mView: LoginView = login
    /**
     * Set from a register reply or an unverified login reply, and read by callResendToken.
     */
    private var tempUserId: String? = null
    /**
     * Context of the latest call, which onSuccess uses to write session data, so a call method
     * must run before a reply arrives.
     */
    private var mContext: Context? = null
    /**
     * Only callLogin sets this, so a verify-only flow saves an earlier login email, or none.
     */
    private var emailId: String? = null

    init {
        // Starts fetching the push token as soon as the presenter is created.
        setFCMToken(login)
    }

    //Login
    fun callLogin(mContext: Context, email: String?, password: String?) {
        this.mContext = mContext
        this.emailId = email
        if(!Utils.isConnected(mContext)){
            mView.setError(mContext.resources.getString(R.string.no_internet))
        }else{
            mView.showProgress()
            mInteractor.callLoginApi(email, password, mContext, this)
        }
    }

    //Sign up
    fun callRegister(mContext: Context, customerName: String, customerEmailID: String, nationality: String, password: String) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(mContext.resources.getString(R.string.no_internet))
        }
        else {
            mView.showProgress()
            mInteractor.callRegisterApi(customerName, customerEmailID, nationality, password, mContext, this)
        }
    }

    //Resend verification code
    fun callResendToken(mContext: Context) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(mContext.resources.getString(R.string.no_internet))
        }
        else {
            // Without a temp id from a register or unverified-login reply, there is no user to
            // resend to.
            if (tempUserId.isNullOrEmpty()) {
                mView.setError("There seem to be an error in user sign up process.Please sign up one more time")
            }
            else {
                mView.showProgress()
                mInteractor.callResendTokenApi(tempUserId!!, mContext, this)
            }
        }
    }

    //Verify the verification code entered by user
    fun callVerifyToken(mContext: Context, token: String) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(mContext.resources.getString(R.string.no_internet))
        }
        else {
            mView.showProgress()
            mInteractor.callTokenVerifyApi(token, mContext, this)
        }
    }

    fun setFCMToken(activity: Activity?) {
        // A token is fetched only when none is stored, and the listener is tied to the activity's
        // lifecycle.
        if (CommonInfo.getFCMToken(activity!!) == Constants.EMPTY) {
            FirebaseInstanceId.getInstance()
                .instanceId.addOnSuccessListener(activity) { instanceIdResult ->
                val newToken = instanceIdResult.token
                CommonInfo.setFCMToken(activity, newToken)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView.hideProgress()
        // Login and code verification both answer with a UserResponse, so they share one branch.
        if (requestTag == "api/login/transportmanager" || requestTag == "api/fm/register/verify") {
            val userResponse = mResponse as UserResponse
            if (userResponse.isResult) {
                CommonInfo.setApiKey(mContext!!, userResponse.api_key)
                CommonInfo.setCustomerId(mContext!!, userResponse.customer_id.toString())
                CommonInfo.setUserId(mContext!!, userResponse.user_id.toString())
                CommonInfo.setUserName(mContext!!, userResponse.user.user_name)
                CommonInfo.setUserLastName(mContext!!, userResponse.user.user_last_name)
                // The email comes from callLogin's argument, not from the response.
                if(emailId!=null){
                    CommonInfo.setUserEmail(mContext!!,emailId!!)
                }
                if(userResponse.user.user_profile_pic!=null){
                    CommonInfo.setUserProfilePic(mContext!!,userResponse.user.user_profile_pic)
                }
                CommonInfo.setUserRole(mContext!!, userResponse.user.user_role)
                if(userResponse.customer_google_map_api_key!=null) {
                    CommonInfo.setCustomerMapKey(mContext!!, userResponse.customer_google_map_api_key)
                }
                CommonInfo.setBusAssistantsStatus(mContext!!, userResponse.settings_busassistant_role)

                if(userResponse.settings_dispatch_trip!=null) {
                    CommonInfo.setDispatchTripsStatus(mContext!!, userResponse.settings_dispatch_trip)
                }

                // A missing is_registered flag counts as registered.
                val isRegistered = userResponse.is_registered?:true
                CommonInfo.setRegistrationStatus(mContext!!, isRegistered)

                // The user is marked logged in only after the session fields are written, and then
                // the view is told.
                CommonInfo.setLoggedIn(mContext!!)

                mView.onLoginSuccess()
            } else {
                // Only an explicit is_verified of false means the account awaits its code, so the
                // temp id is kept for a resend; any other failure is shown as a plain error.
                if (userResponse.is_verified != null && !userResponse.is_verified) {
                    tempUserId = userResponse.temp_user_id
                    mView.onToken(userResponse.verification_code!!, userResponse.message)
                }
                else {
                    mView.setError(userResponse.message)
                }
            }
        }
        else if (requestTag == "api/fm/register") {
            val registerResponse = mResponse as RegisterResponse
            if (registerResponse.result!!) {
                tempUserId = registerResponse.temp_user_id
                mView.onToken(registerResponse.verification_code!!, Constants.VERIFICATION_TOKEN_SUCCESS)
            }
            else {
                mView.setError(registerResponse.message!!)
            }
        }
        else if (requestTag == "api/fm/user/resend_verification_code") {
            val registerResponse = mResponse as RegisterResponse
            if (registerResponse.result!!) {
                mView.onResendToken(
                    registerResponse.verification_code!!,
                    Constants.VERIFICATION_TOKEN_SUCCESS
                )
            }
            else {
                mView.setError(registerResponse.message!!)
            }
        }
    }

    /**
     * Clears progress and shows the interactor's message.
     */
    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message!!)
    }

}
