package com.torvobex.transportmanager.fragments.communication_notifications

import com.torvobex.transportmanager.models.CommunicationNotificationsList
import com.torvobex.transportmanager.models.UserList

import java.util.ArrayList

/**
 * The screen's side of the presenter contract; the presenter calls it on the main thread after
 * every request.
 */
interface CommunicationNotificationsView {

    /**
     * To show progress if not showing
     */
    fun showProgress()

    /**
     * To hide progress if is showing
     */
    fun hideProgress()

    /**
     * To show error message
     * @param message bring message to show on error
     */
    fun setError(message: String?)

    /**
     * To show notification list
     */
    fun onNotificationsList(notificationLists: ArrayList<CommunicationNotificationsList>?)

    /**
     * To set driver list
     */
    fun setDriverList(list: ArrayList<UserList>)

    /**
     * on push notification success
     */
    fun onAddNewNotificationSuccess(communicationNotificationsList: CommunicationNotificationsList, message: String?)

}
