/*
 * Builds the request objects for the two chat API calls and forwards the shared ApiService
 * callbacks to one listener. Each request carries the customer id, API key and language from
 * CommonInfo, plus the current user id. Each call registers this interactor as ApiService's
 * callback target again and replaces mListener, so results reach the listener of the most recent
 * call. Telling the two responses apart by requestTag is left to the listener.
 */
package com.torvobex.transportmanager.activities.chats

import android.content.Context

import com.torvobex.transportmanager.models.MessageDetailsRequest
import com.torvobex.transportmanager.models.MessageReplyRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class ChatsInteractor: IApisCallbacks<Any> {
    var mListener: OnApiListener?=null
    var mContext: Context?=null

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    fun callMessageDetailsApi(mContext: Context, messageId: String, mListener: OnApiListener){
        this.mContext= mContext
        this.mListener= mListener
        val request= MessageDetailsRequest()
        request.customer_id= CommonInfo.getCustomerId(mContext)
        request.api_key= CommonInfo.getApiKey(mContext)
        request.user_id= CommonInfo.getUserId(mContext)
        request.message_id= messageId
        request.language= CommonInfo.getLanguage(mContext)
        // Registering before the call makes the response of this request arrive in onSuccess or
        // onFailure below.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callMessageDetails(request)
    }

    fun addMessageReplyApi(mContext: Context, messageToId: String, messageParentId: String, messageContent: String, mListener: OnApiListener){
        this.mContext= mContext
        this.mListener= mListener
        val request=MessageReplyRequest()
        request.customer_id= CommonInfo.getCustomerId(mContext)
        request.api_key= CommonInfo.getApiKey(mContext)
        request.message_content= messageContent
        request.message_parent_id= messageParentId
        // The sender is always the signed-in user; only the recipient and the parent thread come
        // from the caller.
        request.message_from_id= CommonInfo.getUserId(mContext)
        request.message_to_id= messageToId
        request.language= CommonInfo.getLanguage(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addMessageReply(request)
    }

    /**
     * With no listener set, the result is dropped without notice.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if (mListener!=null){
            mListener!!.onSuccess(response, requestTag)
        }
    }

    override fun onFailure(errorMessage: String?) {
        if (mListener!=null){
            mListener!!.onFailure(errorMessage)
        }
    }
}
