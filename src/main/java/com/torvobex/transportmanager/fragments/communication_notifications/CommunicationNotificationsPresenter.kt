/*
 * Sits between the fragment's view interface and the interactor. For each request it checks
 * connectivity, shows progress and starts the call, then turns the reply into view calls. It acts
 * as its own interactor listener, so every reply first hides the progress dialog and is then
 * matched on the request tag. Sending a notification stores the chosen user and message, because
 * the send reply holds only a result flag and text, and the stored values build the list item that
 * is shown.
 */
package com.torvobex.transportmanager.fragments.communication_notifications

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.CommunicationNotificationsList
import com.torvobex.transportmanager.models.CommunicationNotificationsResponse
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.models.UserListResponse
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

class CommunicationNotificationsPresenter(val mView: CommunicationNotificationsView, val mInteractor: CommunicationNotificationsInteractor):
    CommunicationNotificationsInteractor.OnApiListener {

    var context: Context? = null
    /**
     * Set by callNewNotification and read when the send reply arrives; a second send before the
     * first reply overwrites both fields.
     */
    var userList: UserList? = null
    var message: String? = null

    fun callNotificationsList(context: Context) {

        this.context = context

        // When offline it returns before showProgress, so no dialog is left open with no reply to
        // hide it.
        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
            return
        }

        mView.showProgress()
        mInteractor.callNotificationsListApi(context, this)
    }

    fun callNewNotification(context: Context, userList:UserList, message: String) {

        this.context = context

        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
            return
        }

        this.userList = userList
        this.message = message

        mView.showProgress()
        // user_id is asserted non-null and sent as the driver id.
        mInteractor.callNewNotificationsApi(context, userList.user_id!!, message, this)
    }

    fun callDriverBusAssistantListApi(mContext: Context) {

        if (mView == null)
            return
        if (!Utils.isConnected(mContext)) {
            // This path takes its text from a string resource, while the other two use a fixed
            // English sentence.
            mView.setError(mContext.resources.getString(R.string.no_internet))
            return
        }

        mView.showProgress()
        mInteractor.callDriverBusAssistantListApi(mContext,this)
    }

    // api callbacks interfaces
    override fun onSuccess(mResonse: Any?, requestTag: String?) {

        // Progress is hidden before the tag is checked, so it is dismissed even when no branch
        // matches.
        mView.hideProgress()

        when (requestTag) {
            "api/fm/pushnotification/todriver/list" -> {
                mResonse as CommunicationNotificationsResponse
                // result is asserted non-null; true passes the list to the view, false shows the
                // server's message.
                if (mResonse.result!!) {
                    mView.onNotificationsList(mResonse.list)
                } else
                    mView.setError(mResonse.message)
            }
            "api/fm/pushnotification/todriver/sent" -> {
                mResonse as CommonResponse
                if (mResonse.result!!) {
                    // The new item is built locally from the stored user and message, stamped with
                    // the current date from UtilsLatest.
                    val item = CommunicationNotificationsList()
                    item.notification_driver_driver = userList?.user_name
                    item.notification_driver_id = userList?.user_id
                    item.notification_driver_role = userList?.user_role
                    item.notification_driver_message = message
                    item.notification_driver_datetime = UtilsLatest.getNotificationCurrentDateYYYYMMDD()

                    mView.onAddNewNotificationSuccess(item, mResonse.message)
                } else
                    mView.setError(mResonse.message)
            }
            "api/fm/user/driver_bus_assistant_list" ->{
                mResonse as UserListResponse
                if (mResonse.result!!) {
                    val mList = mResonse.list
                    // Only users whose role is exactly "driver" are kept. A null role is skipped,
                    // and a null list throws before filtering.
                    val mCustomlist = mList!!.filter{
                        it.user_role?.equals("driver") == true} as ArrayList<UserList>
                    mView.setDriverList(mCustomlist)
                } else {
                    mView.setError(mResonse.message)
                }
            }
        }
    }

    /**
     * Failures from the network or from a null response also hide progress before the message is
     * shown.
     */
    override fun onFailure(errorMsg: String?) {
        mView.hideProgress()
        mView.setError(errorMsg)
    }

}
