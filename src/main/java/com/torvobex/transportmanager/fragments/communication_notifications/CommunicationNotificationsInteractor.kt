/*
 * Builds request objects from stored account values and sends them through the shared ApiService
 * instance, then routes each reply back to one listener. Each call method records the context and
 * listener and registers this object as the service's callback before it starts the request, so
 * the reply comes back here. onSuccess picks the response type by request tag and forwards it,
 * turning a null response into a failure with the default error message. Only one listener field
 * exists and each call overwrites it, so every reply goes to whichever listener made the latest
 * call.
 */
package com.torvobex.transportmanager.fragments.communication_notifications

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.CommunicationNotificationsResponse
import com.torvobex.transportmanager.models.NewCommunicationNotificationRequest
import com.torvobex.transportmanager.models.UserListRequest
import com.torvobex.transportmanager.models.UserListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class CommunicationNotificationsInteractor : IApisCallbacks<Any> {

    private var context: Context? = null
    private var onApiListener: OnApiListener? = null

    fun callNotificationsListApi(context: Context, onApiListener: OnApiListener) {

        this.context = context
        this.onApiListener = onApiListener

        val request = HomeDataRequest().apply {
            api_key = CommonInfo.getApiKey(context)
            customer_id = CommonInfo.getCustomerId(context)
            user_id = CommonInfo.getUserId(context)
            language = CommonInfo.getLanguage(context)
        }

        // Registering right before the request is what sends this reply to this object's onSuccess
        // and onFailure.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callCommunicationNotificationsList(request)
    }

    fun callNewNotificationsApi(context: Context, driverId:String, message:String, onApiListener: OnApiListener) {

        this.context = context
        this.onApiListener = onApiListener

        // Unlike the two list requests, this one carries no user_id or language; the driver id and
        // message come from the caller.
        val request = NewCommunicationNotificationRequest().apply {
            api_key = CommonInfo.getApiKey(context)
            customer_id = CommonInfo.getCustomerId(context)

            driver_id = driverId
            this.message = message
        }

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addNewCommunicationNotifications(request)
    }

    fun callDriverBusAssistantListApi(context: Context, onApiListener: OnApiListener) {

        this.context = context
        this.onApiListener = onApiListener

        val request = UserListRequest().apply {
            api_key = CommonInfo.getApiKey(context)
            customer_id = CommonInfo.getCustomerId(context)
            user_id = CommonInfo.getUserId(context)
            language = CommonInfo.getLanguage(context)
        }

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDriverBusAssistantList(request)
    }

    // api callbacks interfaces
    override fun onSuccess(response: Any?, requestTag: String?) {

        // Each tag must equal the string ApiService reports for its request. A tag that matches
        // none of the branches produces no listener call at all.
        if (requestTag == "api/fm/pushnotification/todriver/list") {
            val mNotificationsListResponse = response as CommunicationNotificationsResponse?
            if (mNotificationsListResponse != null)
                onApiListener?.onSuccess(mNotificationsListResponse, "api/fm/pushnotification/todriver/list")
            else
                onApiListener?.onFailure(Constants.ERROR_MESSAGE)
        }

        else if (requestTag == "api/fm/pushnotification/todriver/sent") {
            val mCommonResponse = response as CommonResponse?
            if (mCommonResponse != null)
                onApiListener?.onSuccess(mCommonResponse, "api/fm/pushnotification/todriver/sent")
            else
                onApiListener?.onFailure(Constants.ERROR_MESSAGE)
        }
        else if (requestTag == "api/fm/user/driver_bus_assistant_list") {
            // In this branch the listener must be set: a null listener throws, where the two
            // branches above skip the call instead.
            val mResponse = response as UserListResponse?
            if (mResponse != null)
                onApiListener!!.onSuccess(mResponse, requestTag)
            else
                onApiListener!!.onFailure(Constants.ERROR_MESSAGE)
        }
    }

    /**
     * Failures carry no tag, so they go to the current listener whichever request failed.
     */
    override fun onFailure(errorMessage: String?) {
        onApiListener?.onFailure(errorMessage)
    }

    // api callbacks interfaces
    interface OnApiListener {
        /**
         * The presenter implements this; it receives the typed response together with the same tag
         * used for routing here.
         */
        fun onSuccess(mResonse: Any?, requestTag: String?)
        fun onFailure(errorMsg: String?)
    }

}
