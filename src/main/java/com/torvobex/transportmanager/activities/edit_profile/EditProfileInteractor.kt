/*
 * Sends the profile fetch and profile update requests through the shared ApiService instance and
 * routes the replies back to one listener. Each call stores the listener and context, fills the
 * request with the api key, user id and customer id from CommonInfo, and registers this object as
 * ApiService's callback. Replies arrive through onSuccess or onFailure, which pick the response
 * type from the request tag and pass it on.
 */
package com.torvobex.transportmanager.activities.edit_profile

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.UpdateUserRequest
import com.torvobex.transportmanager.models.UpdateUserResponse
import com.torvobex.transportmanager.models.UserProfileResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class EditProfileInteractor: IApisCallbacks<Any> {
    /**
     * Only one listener is held, so a later call replaces it and that caller receives every later
     * reply.
     */
    private var mListner: onApiListener? = null
    private var mContext: Context? = null

    interface onApiListener{
        fun onSuccess(mResponse: Any,requestTag: String)
        fun onFailure(message: String?)
    }

    /**
     * This method is called to get the user profile
     */
    fun callGetProfileApi(context: Context?,mClick: onApiListener?){
        this.mListner = mClick
        this.mContext = context
        val request = HomeDataRequest()
        // context must not be null; the !! throws before any request is built or sent.
        request.api_key = CommonInfo.getApiKey(context!!)
        request.user_id = CommonInfo.getUserId(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        ApiService.getInstance().callGetUserProfileApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }
    /**
     * This method is called to update the user info
     */
    fun callUpdateProfileApi(context: Context, updateUserRequest: UpdateUserRequest, mClick: onApiListener){
        this.mListner = mClick
        this.mContext = context
        updateUserRequest.customer_id = CommonInfo.getCustomerId(this.mContext!!)
        updateUserRequest.api_key = CommonInfo.getApiKey(this.mContext!!)
        updateUserRequest.user_id = CommonInfo.getUserId(this.mContext!!)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().updateUser(updateUserRequest)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // A tag other than these two is dropped and the listener is never notified.
        if(requestTag == "api/user/view"){
            val res: UserProfileResponse = response as UserProfileResponse
            this.mListner!!.onSuccess(res,requestTag)
        }else if(requestTag == "api/user/update"){
            val res: UpdateUserResponse = response as UpdateUserResponse
            this.mListner!!.onSuccess(res,requestTag)
        }
    }
    override fun onFailure(errorMessage: String) {
        // Throws if neither call method has run yet, since the listener is only set there.
        this.mListner!!.onFailure(errorMessage)
    }
}
