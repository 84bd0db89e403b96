/*
 * Loads the message list, loads the list of users to message, and sends a new message, always
 * checking connectivity first and then handing the call to MessagesInteractor with itself as
 * listener. The interactor answers through onSuccess or onFailure, and onSuccess picks the
 * response type and view callback from the request tag. Sending a message keeps the recipient, the
 * subject and the context in fields, so the success branch can build the new list entry without
 * another request. These fields hold only the values from the most recent call.
 */
package com.torvobex.transportmanager.fragments.messages

import android.content.Context

import com.torvobex.transportmanager.models.MessagesList
import com.torvobex.transportmanager.models.MessagesResponse
import com.torvobex.transportmanager.models.NewMessageResponse
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.models.UserListResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class MessagesPresenter(var mView: MessagesView?, var mInteractor: MessagesInteractor?) : MessagesInteractor.OnApiListener {

    /**
     * Set only by callNewMessage once connectivity passes, and read back in the "api/message/new"
     * branch of onSuccess.
     */
    var subject: String? = null
    var context: Context? = null
    /**
     * The recipient of the pending new message, used to fill in the receiver name, id and picture
     * on success.
     */
    var userList: UserList? = null

    fun callMessagesList(context: Context) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callMessagesListApi(context, this)
        }
    }

    fun callUserList(context: Context) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callUserListApi(context, this)
        }
    }

    fun callNewMessage(context: Context, userList: UserList, subject: String, message: String) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            this.userList = userList
            this.subject = subject
            mView?.showProgress()
            // user_id is force-unwrapped, so a recipient without an id throws before any request
            // is sent.
            mInteractor?.callNewMessageApi(context, userList.user_id!!, subject, message, this)
        }
    }

    /**
     * The cast in each branch assumes the tag matches its response type; an unknown tag only hides
     * the progress indicator.
     */
    override fun onSuccess(mResonse: Any?, requestTag: String?) {
        mView?.hideProgress()
        if (requestTag == "api/message/list") {
            val response = mResonse as MessagesResponse
            if (response.result!!) {
                val list = response.list
                mView?.onMessageList(list)
            } else {
                mView?.setError(response.message)
            }
        } else if (requestTag == "api/teacher/list") {
            val response = mResonse as UserListResponse
            if (response.result!!) {
                val list = response.list
                // Collects every user's role and then removes duplicates in first-seen order, e.g.
                // driver, driver, admin gives driver, admin; a null role throws.
                val roles = mutableListOf<String>()
                list!!.forEach { roles.add(it.user_role!!) }
                mView?.onUserList(list, roles.distinct())
            } else {
                mView?.setError(response.message)
            }
        } else if (requestTag == "api/message/new") {
            val response = mResonse as NewMessageResponse
            if (response.result) {
                // Builds the entry locally from the saved fields, stamping it with the device's
                // current time rather than a server time.
                val list = MessagesList()
                list.message_id = response.message_id
                list.message_date_time = UtilsLatest.getCurrentDateTimeDDMMYYYYHMA()
                list.receiver_name = userList?.name
                list.message_subject = subject
                // context is set by callNewMessage, which always runs before this response
                // arrives.
                list.message_from_id = CommonInfo.getUserId(context!!)
                list.message_to_id = userList?.user_id
                list.receiver_profile_pic = userList?.profile_image
                mView?.updateMessageList(list)
            } else {
                mView?.setError(response.message)
            }
        }
    }

    override fun onFailure(errorMsg: String?) {
        mView?.hideProgress()
        mView?.setError(errorMsg)
    }

}
