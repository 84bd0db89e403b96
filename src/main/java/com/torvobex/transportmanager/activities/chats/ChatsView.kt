/*
 * Callbacks the presenter uses to drive the chat screen: progress, errors, the thread header and
 * list, and one newly sent reply to append.
 */
package com.torvobex.transportmanager.activities.chats

import com.torvobex.transportmanager.models.ChatDetails
import com.torvobex.transportmanager.models.MessageDetailsList

interface ChatsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setChatDetails(chatDetails: ChatDetails)
    fun setChatList(messageDetailsList: List<MessageDetailsList>)
    fun onMessageReply(messageDetailsList: MessageDetailsList)

}
