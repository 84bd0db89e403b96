/*
 * Loads pages of the user's notification history and deletes notifications, passing the
 * interactor's results on to a NotificationView. Each call method stores its context and mode
 * flags on the presenter before starting a request, and the onSuccess and onFailure callbacks read
 * those flags to decide which view method to invoke. Only one set of flags is kept, so the flags
 * of the most recent call apply to whichever response arrives. Nothing is requested while mView is
 * null.
 */
package com.torvobex.transportmanager.activities.notification

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.NotificationResponse
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class NotificationPresenter(var mView: NotificationView?, var mInteractor: NotificationInteractor?) :
    NotificationInteractor.onApiListener {

    var mContext: Context? = null
    /**
     * True while a later page is being fetched. In that mode progress and errors stay hidden and
     * results are appended through onUpdateNotificationList.
     */
    var isNextPageCall: Boolean? = false
    /**
     * Passed back to the view on a successful delete so it can tell a bulk delete from a single
     * one.
     */
    var isBulkDelete: Boolean? = false

    fun callNotificationList(mContext: Context, pageNo: String, isNextPageCall: Boolean?) {
        this.mContext = mContext
        this.isNextPageCall = isNextPageCall
        // Cleared so that a later delete callback does not report a stale bulk flag.
        isBulkDelete = false
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                // A next-page load made while offline fails silently. Only a first-page load shows
                // the no-internet error.
                if (!isNextPageCall!!) {
                    if (mView != null) {
                        mView!!.setError(mContext.resources.getString(R.string.no_internet))
                    }
                }
            } else {
                if (!isNextPageCall!!) {
                    if (mView != null) {
                        mView!!.showProgress()
                    }
                }
                if (mInteractor != null) {
                    mInteractor!!.callNotificationListApi(mContext, pageNo, this)
                }
            }
        }
    }

    fun callDeleteNotification(mContext: Context, notificationsIdList: ArrayList<String>, isBulkDelete: Boolean?) {
        this.mContext = mContext
        this.isBulkDelete = isBulkDelete
        // Reset so that onFailure reports delete errors, because it stays silent while
        // isNextPageCall is true.
        isNextPageCall = false
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                if (mView != null) {
                    mView!!.setError(mContext.resources.getString(R.string.no_internet))
                }
            } else {
                if (mView != null) {
                    mView!!.showProgress()
                }
                if (mInteractor != null) {
                    mInteractor!!.callDeleteNotificationsApi(mContext, notificationsIdList, this)
                }
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Responses are routed by request tag. Any tag other than these two is ignored.
        if (requestTag.equals("api/notification/user_history")) {
            val response = mResponse as NotificationResponse
            // A first page hides the progress it showed and either replaces the list or shows the
            // server message. A later page is appended only when isResult is true, and is
            // otherwise dropped without an error.
            if (!isNextPageCall!!) {
                if (mView != null) {
                    mView!!.hideProgress()
                }
                if (response.isResult) {
                    if (mView != null) {
                        mView!!.onNotificationList(response.notifications, response.next_page)
                    }
                } else {
                    if (mView != null) {
                        mView!!.setError(response.message)
                    }
                }
            } else {
                if (response.isResult) {
                    if (mView != null) {
                        mView!!.onUpdateNotificationList(response.notifications, response.next_page)
                    }
                }
            }
        } else if (requestTag.equals("api/notification/bulk_delete")) {
            val response = mResponse as CommonResponse
            if (mView != null) {
                mView!!.hideProgress()
            }
            if (response.result) {
                if (mView != null) {
                    mView!!.onDeleteNotificationsSuccess(response.message, isBulkDelete!!)
                }
            } else {
                if (mView != null) {
                    mView!!.setDeleteNotificationError(response.message)
                }
            }
        }
    }

    /**
     * A failure during a next-page fetch is ignored, so progress is hidden and an error shown only
     * for first-page loads and deletes.
     */
    override fun onFailure(message: String) {
        if (!isNextPageCall!!) {
            if (mView != null) {
                mView!!.hideProgress()
            }
            if (mView != null) {
                mView!!.setError(message!!)
            }
        }
    }
}
