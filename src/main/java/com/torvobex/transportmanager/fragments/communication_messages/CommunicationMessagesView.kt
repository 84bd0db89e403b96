/*
 * Callbacks the presenter drives: progress toggling, error text, the full message list, users with
 * their distinct roles, and one locally built sent message.
 */
package com.torvobex.transportmanager.fragments.communication_messages

import com.torvobex.transportmanager.models.MessagesList
import com.torvobex.transportmanager.models.UserList

interface CommunicationMessagesView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun onMessageList(messageLists: List<MessagesList>?)
    fun onUserList(userLists: List<UserList>, userRoles: List<String>)
    fun updateMessageList(messagesList: MessagesList)
}
