/*
 * Sits between the Chats screen and ChatsInteractor. It checks connectivity, shows progress and
 * starts a request, then handles both responses in one onSuccess, choosing the response type by
 * its request tag. A reply response only reports success, so the presenter keeps the sent content
 * and ids in fields and builds the message to display from them, the current user id and the
 * device time. Those fields hold the values of the most recent addMessageReply call that actually
 * reached the interactor.
 */
package com.torvobex.transportmanager.activities.chats

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.MessageDetailsList
import com.torvobex.transportmanager.models.MessageDetailsResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class ChatsPresenter(var mView: ChatsView?, var mInteractor: ChatsInteractor?):
    ChatsInteractor.OnApiListener {

    var mContext: Context?=null
    var messageContent: String?=null
    var messageParentid: String?=null
    var messageToId: String?=null
    var messageDetailsList: MutableList<MessageDetailsList>?=null

    fun callMessageDetails(mContext: Context, messageId: String){
        this.mContext= mContext
        // When offline, the view gets the generic error and no progress is shown and no request is
        // made.
        if(!Utils.isConnected(mContext)){
            if(mView!=null){
                mView!!.setError(Constants.ERROR_MESSAGE)
            }
        } else {
            if(mView!=null){
                mView!!.showProgress()
            }
            if(mInteractor!=null){
                mInteractor!!.callMessageDetailsApi(mContext, messageId,this)
            }
        }
    }

    fun addMessageReply(
        mContext: Context,
        messageToId: String,
        messageParentid: String,
        messageContent: String) {
        this.mContext= mContext
        if(!Utils.isConnected(mContext)){
            if(mView!=null){
                mView!!.setError(Constants.ERROR_MESSAGE)
            }
        } else {
            // Stored only on the online path, for use when the reply response arrives in
            // onSuccess.
            this.messageContent= messageContent
            this.messageParentid= messageParentid
            this.messageToId= messageToId
            if(mView!=null){
                mView!!.showProgress()
            }
            if(mInteractor!=null){
                mInteractor!!.addMessageReplyApi(mContext, messageToId, messageParentid, messageContent,this)
            }
        }
    }


    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        if(mView!=null){
            mView!!.hideProgress()
        }
        // The Kotlin equals on a nullable String returns false for a null tag, so a null or
        // unknown tag only hides the progress.
        if(requestTag.equals("api/message/detail")){
            // The cast relies on ApiService delivering a MessageDetailsResponse for this tag.
            val response= mResponse as MessageDetailsResponse
            if(response.result!!){
                val chatDetails=response.detail
                val messageDtlList=response.list
                // The header is filled only when detail is present, while the list is always
                // passed on.
                if(chatDetails!=null){
                    if(mView!=null){
                        mView!!.setChatDetails(chatDetails)
                    }
                }
                if(mView!=null){
                    mView!!.setChatList(messageDtlList!!)
                }
            } else {
                if(mView!=null){
                    mView!!.setError(response.message!!)
                }
            }
        } else if (requestTag.equals("api/message/reply")){
            val response= mResponse as CommonResponse
            if(response.result){
                val messageDetailsList=MessageDetailsList()
                messageDetailsList.message_content=messageContent
                // The appended item carries the parent thread id as its message id, not an id for
                // the new reply.
                messageDetailsList.message_id=messageParentid
                messageDetailsList.message_from_id= CommonInfo.getUserId(mContext!!)
                messageDetailsList.message_to_id=messageToId
                // The timestamp is taken from the device clock when the response arrives, not from
                // the server.
                messageDetailsList.message_date_time= UtilsLatest.getCurrentDateTimeDDMMYYYYHMA()
                if(mView!=null){
                    mView!!.onMessageReply(messageDetailsList)
                }
            } else {
                if(mView!=null){
                    mView!!.setError(response.message)
                }
            }

        }
    }

    /**
     * Failures hide the progress and show the message, or a generic error when none is given.
     */
    override fun onFailure(message: String?) {
        if(mView!=null){
            mView!!.hideProgress()
            mView!!.setError(message ?: Constants.ERROR_MESSAGE)
        }
    }
}
