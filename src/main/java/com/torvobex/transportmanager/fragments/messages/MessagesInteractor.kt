/*
 * Builds the three message-screen requests (message list, user list and new message), fills each
 * with the api key, customer id, language and user id from CommonInfo, and sends it through the
 * ApiService instance. Before each send it registers itself as ApiService's callback and stores
 * the caller's listener, then passes onSuccess and onFailure to that listener unchanged. Only the
 * latest listener is kept, so any result goes to whoever made the most recent call, and callers
 * tell results apart by requestTag.
 */
package com.torvobex.transportmanager.fragments.messages

import android.content.Context
import com.torvobex.transportmanager.models.MessagesRequest
import com.torvobex.transportmanager.models.NewMessageRequest
import com.torvobex.transportmanager.models.UserListRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class MessagesInteractor : IApisCallbacks<Any> {

    private var context: Context? = null
    /**
     * Replaced on every call, so overlapping requests from different callers all report to the
     * last one.
     */
    private var onApiListener: OnApiListener? = null

    interface OnApiListener {
        fun onSuccess(mResonse: Any?, requestTag: String?)
        fun onFailure(errorMsg: String?)
    }

    fun callMessagesListApi(
        context: Context,
        onApiListener: OnApiListener
    ) {
        this.context = context
        this.onApiListener = onApiListener
        // Registered before the request is sent, so the callback is in place when ApiService
        // reports back.
        ApiService.getInstance().setApisCallbacks(this@MessagesInteractor)
        val messagesRequest = MessagesRequest()
        messagesRequest.api_key = CommonInfo.getApiKey(context)
        messagesRequest.customer_id = CommonInfo.getCustomerId(context)
        messagesRequest.user_id = CommonInfo.getUserId(context)
        messagesRequest.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callMessagesList(messagesRequest)
    }

    fun callUserListApi(
        context: Context,
        onApiListener: OnApiListener
    ) {
        this.context = context
        this.onApiListener = onApiListener
        ApiService.getInstance().setApisCallbacks(this@MessagesInteractor)
        val userListRequest = UserListRequest()
        userListRequest.api_key = CommonInfo.getApiKey(context)
        userListRequest.customer_id = CommonInfo.getCustomerId(context)
        userListRequest.user_id = CommonInfo.getUserId(context)
        userListRequest.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callUserList(userListRequest)
    }
    
    fun callNewMessageApi(
        context: Context,
        toUserId : String,
        subject : String,
        message : String,
        onApiListener: OnApiListener
    ){
        this.context = context
        this.onApiListener = onApiListener
        ApiService.getInstance().setApisCallbacks(this@MessagesInteractor)
        val newMessageRequest = NewMessageRequest()
        newMessageRequest.api_key = CommonInfo.getApiKey(context)
        newMessageRequest.customer_id = CommonInfo.getCustomerId(context)
        // The sender is always the stored user id; only the recipient, subject and text come from
        // the caller.
        newMessageRequest.message_from_id = CommonInfo.getUserId(context)
        newMessageRequest.message_to_id = toUserId
        newMessageRequest.message_subject = subject
        newMessageRequest.message_content = message
        newMessageRequest.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callNewMessage(newMessageRequest)
    }

    /**
     * No filtering by tag happens here; the listener decides which request a response belongs to.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        onApiListener?.onSuccess(response, requestTag)
    }

    override fun onFailure(errorMessage: String?) {
        onApiListener?.onFailure(errorMessage)
    }

}
