/*
 * Callbacks NotificationPresenter uses to drive the notification screen: progress, a first or
 * appended page with its next page token, delete outcomes, and errors.
 */
package com.torvobex.transportmanager.activities.notification

import com.torvobex.transportmanager.models.NotificationData

import java.util.ArrayList

interface NotificationView {

    fun showProgress()

    fun hideProgress()

    fun onNotificationList(list: ArrayList<NotificationData>, nextPageNo: String)

    fun onUpdateNotificationList(list: ArrayList<NotificationData>, nextPageNo: String)

    fun onDeleteNotificationsSuccess(message: String, isBulkDelete: Boolean)

    fun setError(message: String)

    fun setDeleteNotificationError(message: String)

}
