/*
 * Builds the three messaging requests (message list, user list, new message) from credentials read
 * through CommonInfo and sends them via the shared ApiService singleton. Each call method first
 * stores the caller's context and listener. It then registers this object as the ApiService
 * callback before starting its request. Results return through onSuccess or onFailure and go to
 * whichever listener the most recent call stored. The request tag passed along lets the listener
 * tell the three replies apart.
 */
package com.torvobex.transportmanager.fragments.communication_messages

import android.content.Context
import com.torvobex.transportmanager.models.MessagesRequest
import com.torvobex.transportmanager.models.NewMessageRequest
import com.torvobex.transportmanager.models.UserListRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class CommunicationMessagesInteractor : IApisCallbacks<Any> {

    private var context: Context? = null
    /**
     * Replaced by every call method and read only by the two callbacks; while it is still null,
     * results are dropped by the safe calls.
     */
    private var onApiListener: OnApiListener? = null

    fun callMessagesListApi(context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val requestCls = MessagesRequest()
        requestCls.api_key = CommonInfo.getApiKey(context)
        requestCls.customer_id = CommonInfo.getCustomerId(context)
        requestCls.user_id = CommonInfo.getUserId(context)
        requestCls.language = CommonInfo.getLanguage(context)

        // The callback is set on the singleton before the request starts, so this request's result
        // reaches this interactor rather than an object that registered earlier.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callMessagesList(requestCls)
    }

    fun callUserListApi(context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val requestCls = UserListRequest()
        requestCls.api_key = CommonInfo.getApiKey(context)
        requestCls.customer_id = CommonInfo.getCustomerId(context)
        requestCls.user_id = CommonInfo.getUserId(context)
        requestCls.language = CommonInfo.getLanguage(context)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callUserList(requestCls)
    }

    fun callNewMessageApi(context: Context, toUserId: String, subject: String, message: String, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val requestCls = NewMessageRequest()
        requestCls.api_key = CommonInfo.getApiKey(context)
        requestCls.customer_id = CommonInfo.getCustomerId(context)
        // The sender is always the signed-in user's id from CommonInfo; only the recipient comes
        // from the caller.
        requestCls.message_from_id = CommonInfo.getUserId(context)
        requestCls.message_to_id = toUserId
        requestCls.message_subject = subject
        requestCls.message_content = message
        requestCls.language = CommonInfo.getLanguage(context)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callNewMessage(requestCls)
    }

    /**
     * Callers implement this to receive results; requestTag identifies which endpoint answered.
     */
    interface OnApiListener {
        fun onSuccess(mResonse: Any?, requestTag: String?)
        fun onFailure(errorMsg: String?)
    }

    /**
     * Passes the raw response and tag through unchanged; casting is left to the listener.
     */
    override fun onSuccess(mResonse: Any?, requestTag: String?) {
        onApiListener?.onSuccess(mResonse, requestTag)
    }

    override fun onFailure(errorMsg: String?) {
        onApiListener?.onFailure(errorMsg)
    }
}
