/*
 * Callbacks the notifications presenter uses to drive the screen: progress, errors, a fresh or
 * appended page of notifications with the next page number, and delete outcomes.
 */
package com.torvobex.transportmanager.fragments.notifications

import com.torvobex.transportmanager.models.NotificationData
import java.util.ArrayList

interface NotificationsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onNotificationList(list: ArrayList<NotificationData>, nextPageNo: String)
    fun setDeleteNotificationError(message: String)
    fun onDeleteNotificationsSuccess(message: String, isBulkDelete: Boolean)
    fun onUpdateNotificationList(list: ArrayList<NotificationData>, nextPageNo: String)
}
