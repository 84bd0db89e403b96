/*
 * Callbacks the messages presenter uses to drive the screen: progress, errors, loaded lists, and
 * one newly sent message.
 */
package com.torvobex.transportmanager.fragments.messages

import com.torvobex.transportmanager.models.MessagesList
import com.torvobex.transportmanager.models.UserList

interface MessagesView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun onMessageList(messageLists: List<MessagesList>?)
    fun onUserList(userLists: List<UserList>, userRoles: List<String>)
    fun updateMessageList(messagesList: MessagesList)
}
