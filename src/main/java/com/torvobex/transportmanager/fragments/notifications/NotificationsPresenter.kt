/*
 * Loads pages of notifications and deletes notifications for a NotificationsView, handing the work
 * to a NotificationsInteractor and getting results back through the onApiListener callbacks. Each
 * request method checks the connection, then stores the isNextPageCall and isBulkDelete flags,
 * which the later callbacks read. A newer call therefore overwrites the flags that an earlier
 * pending response is judged by. Nothing happens while mView is null.
 */
package com.torvobex.transportmanager.fragments.notifications

import android.content.Context
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.NotificationResponse
import com.torvobex.transportmanager.utils.Utils
import java.util.ArrayList

class NotificationsPresenter(
    var mView: NotificationsView?,
    var mInteractor: NotificationsInteractor?
) : NotificationsInteractor.onApiListener {

    var mContext: Context? = null
    /**
     * True while a further page is loading. Such loads show no progress and no errors, and their
     * results are appended through onUpdateNotificationList rather than replacing the list.
     */
    var isNextPageCall: Boolean? = false
    var isBulkDelete: Boolean? = false

    fun callNotificationList(mContext: Context, pageNo: String, isNextPageCall: Boolean?) {
        this.mContext = mContext
        this.isNextPageCall = isNextPageCall
        this.isBulkDelete = false
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                // A missing connection is reported only for a first-page load, so paging just
                // stops quietly.
                if (!isNextPageCall!!) {
                    mView?.setError(mContext.resources.getString(R.string.no_internet))
                }
            } else {
                if (!isNextPageCall!!) {
                    mView?.showProgress()
                }
                mInteractor?.callNotificationListApi(mContext, pageNo, this)
            }
        }
    }

    fun callDeleteNotification(mContext: Context, notificationsIdList: ArrayList<String>, isBulkDelete : Boolean?) {
        this.mContext = mContext
        this.isBulkDelete = isBulkDelete
        // Reset so that onFailure treats a delete like a first-page load and hides progress before
        // showing the error.
        isNextPageCall = false
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView?.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                mInteractor?.callDeleteNotificationsApi(mContext, notificationsIdList, this)
            }
        }
    }

    /**
     * Dispatches on the interactor's request tag. An unknown tag is ignored and leaves any
     * progress indicator showing.
     */
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        if (requestTag == "api/notification/user_history") {
            val response = mResponse as NotificationResponse
            if (!isNextPageCall!!) {
                mView?.hideProgress()
                if (response.isResult) {
                    mView?.onNotificationList(response.notifications, response.next_page)
                } else {
                    mView?.setError(response.message)
                }
            } else {
                // A next-page response with a false result is dropped without a message.
                if (response.isResult) {
                    mView?.onUpdateNotificationList(response.notifications, response.next_page)
                }
            }
        } else if (requestTag == "api/notification/bulk_delete") {
            val response = mResponse as CommonResponse
            mView?.hideProgress()
            if (response.result) {
                // The isBulkDelete value from the triggering call is handed back so the view knows
                // which delete path finished.
                mView?.onDeleteNotificationsSuccess(response.message, isBulkDelete!!)
            } else {
                mView?.setDeleteNotificationError(response.message)
            }
        }
    }

    override fun onFailure(message: String?) {
        // Failures while paging are swallowed, so only first-page loads and deletes reach the
        // view.
        if (!isNextPageCall!!) {
            mView?.hideProgress()
            mView?.setError(message!!)
        }
    }

}
