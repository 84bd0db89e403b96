/*
 * Callbacks that the presenter drives: progress is shown or hidden around each request, and
 * setError reports a missing connection or a failed reply. There is one delivery method for each
 * result: the email list, the recipients with their distinct roles, a targeted send, or a send to
 * everyone.
 */
package com.torvobex.transportmanager.fragments.communication_emails

import com.torvobex.transportmanager.models.CommunicationEmailsList
import com.torvobex.transportmanager.models.UserList

interface CommunicationEmailsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onEmailList(communicationEmailsList: ArrayList<CommunicationEmailsList>)
    fun onDriverBusAssistantList(userLists: ArrayList<UserList>, userRoles: ArrayList<String>)
    fun onNewEmailSuccess(communicationEmailsList: ArrayList<CommunicationEmailsList>, message: String?)
    fun onNewEmailAllSuccess(communicationEmailsList: ArrayList<CommunicationEmailsList>, message: String?)
}
