/*
 * Connects the messages screen to the interactor. Each call method checks connectivity, shows
 * progress and starts one request with itself as listener. onSuccess hides progress, picks a
 * branch by the request tag string, casts the response to that endpoint's type, and sends either
 * data or the server's message to the view. For a new message it keeps the chosen recipient and
 * subject until the reply arrives, so it can build the sent entry locally. onFailure hides
 * progress and shows the error text.
 */
package com.torvobex.transportmanager.fragments.communication_messages

import android.content.Context
import com.torvobex.transportmanager.models.MessagesList
import com.torvobex.transportmanager.models.MessagesResponse
import com.torvobex.transportmanager.models.NewMessageResponse
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.models.UserListResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class CommunicationMessagesPresenter(
    var mView: CommunicationMessagesView?,
    var mInteractor: CommunicationMessagesInteractor?
) : CommunicationMessagesInteractor.OnApiListener {

    /**
     * Set by every call method; onSuccess reads it for the sender id of a new message.
     */
    var context: Context? = null
    /**
     * Recipient and subject are held from callNewMessage until its reply; each send overwrites
     * them.
     */
    var userList: UserList? = null
    var subject: String? = null

    fun callMessagesList(context: Context) {
        this.context = context

        // When offline, only the error is shown: no progress indicator and no request.
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
            return
        }

        mView?.showProgress()
        mInteractor?.callMessagesListApi(context, this)
    }

    fun callUserList(context: Context) {
        this.context = context

        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
            return
        }

        mView?.showProgress()
        mInteractor?.callUserListApi(context, this)
    }

    fun callNewMessage(context: Context, userList: UserList, subject: String, message: String) {
        this.context = context

        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
            return
        }

        // Stored only after the connectivity check passes, so an offline attempt leaves the
        // previous values.
        this.userList = userList
        this.subject = subject

        mView?.showProgress()
        // A null user_id throws here, before any progress is shown or any request is sent.
        mInteractor?.callNewMessageApi(context, userList.user_id!!, subject, message, this)
    }

    override fun onSuccess(mResonse: Any?, requestTag: String?) {
        mView?.hideProgress()

        // Tags must match the strings the API layer passes back; for any other tag only the
        // progress is hidden.
        when (requestTag) {
            "api/message/list" -> {
                // The cast throws if the response object is not the type expected for this tag.
                val response = mResonse as MessagesResponse
                if (response.result!!) {
                    mView?.onMessageList(response.list)
                } else {
                    mView?.setError(response.message)
                }
            }
            "api/teacher/list" -> {
                val response = mResonse as UserListResponse
                if (response.result!!) {
                    val userLists = response.list
                    // Collects one role per user, then distinct keeps the first-seen order: roles
                    // A, B, A give [A, B].
                    val userRoles = mutableListOf<String>()

                    for (userList in userLists!!) {
                        userRoles.add(userList.user_role!!)
                    }
                    mView?.onUserList(userLists, userRoles.distinct())
                } else {
                    mView?.setError(response.message)
                }
            }
            "api/message/new" -> {
                val response = mResonse as NewMessageResponse
                // No force-unwrap here, unlike the other branches' result checks.
                if (response.result) {
                    // Builds the sent message locally so the list can show it without reloading
                    val messagesList = MessagesList()
                    messagesList.message_id = (response.message_id)
                    // The timestamp is the device's current time, not a time from the server.
                    messagesList.message_date_time = (UtilsLatest.getCurrentDateTimeDDMMYYYYHMA())
                    messagesList.sender_name = (userList?.name)
                    messagesList.message_subject = (subject)
                    // Relies on callNewMessage having set context before this reply.
                    messagesList.message_from_id = (CommonInfo.getUserId(context!!))
                    messagesList.message_to_id = (userList?.user_id)
                    messagesList.receiver_profile_pic = (userList?.profile_image)
                    mView?.updateMessageList(messagesList)
                } else {
                    mView?.setError(response.message)
                }
            }
        }
    }

    /**
     * Network or server failures for any of the three requests land here without a tag.
     */
    override fun onFailure(errorMsg: String?) {
        mView?.hideProgress()
        mView?.setError(errorMsg)
    }
}
