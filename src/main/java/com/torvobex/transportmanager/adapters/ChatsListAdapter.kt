/*
 * Shows a chat conversation in a RecyclerView, one MessageDetailsList per row. Each item_chat row
 * contains two bubbles. ViewHolder.bind shows one and hides the other, depending on whether
 * message_from_id equals the id from CommonInfo.getUserId. It fills the visible bubble's text and
 * a time formatted by UtilsLatest.getDateTimeHMA. context and messageDetailsLists are nullable
 * vars that are force-unwrapped when binding and counting, so both must be set before the
 * RecyclerView asks for items.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.MessageDetailsList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.UtilsLatest

class ChatsListAdapter(var context: Context?,
                       var messageDetailsLists: List<MessageDetailsList>?) :
    RecyclerView.Adapter<ChatsListAdapter.ViewHolder>() {

    /**
     * Looks up both bubbles' views once in init, since a recycled row may need either side.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var toMessage_tv: TextView? = null
        var fromMessage_tv: TextView? = null
        var toMessageTime_tv: TextView? = null
        var fromMessageTime_tv: TextView? = null
        var toMessage_ll: LinearLayout? = null
        var fromMessage_ll: LinearLayout? = null

        init {
            toMessage_tv = itemView.findViewById(R.id.to_message_tv)
            fromMessage_tv = itemView.findViewById(R.id.from_message_tv)
            toMessageTime_tv = itemView.findViewById(R.id.to_message_time_tv)
            fromMessageTime_tv = itemView.findViewById(R.id.from_message_time_tv)
            toMessage_ll = itemView.findViewById(R.id.to_message_ll)
            fromMessage_ll = itemView.findViewById(R.id.from_message_ll)
        }

        /**
         * Sets the visibility of both bubbles on each bind, so a recycled row that last showed the
         * other side switches over instead of showing two bubbles. message_from_id must be
         * non-null here.
         */
        fun bind(context: Context, messageDetailsList: MessageDetailsList) {
            if (isFromMessage(context, messageDetailsList.message_from_id!!)) {
                toMessage_ll?.visibility = View.GONE
                fromMessage_ll?.visibility = View.VISIBLE
                fromMessage_tv?.text = messageDetailsList.message_content
                fromMessageTime_tv?.text = UtilsLatest.getDateTimeHMA(messageDetailsList.message_date_time)
            } else {
                fromMessage_ll?.visibility = View.GONE
                toMessage_ll?.visibility = View.VISIBLE
                toMessage_tv?.text = messageDetailsList.message_content
                toMessageTime_tv?.text = UtilsLatest.getDateTimeHMA(messageDetailsList.message_date_time)
            }
        }

        fun isFromMessage(context: Context, messageFromId: String): Boolean {
            // Compares with equals, so if getUserId returns null the result is false and the
            // message goes to the to bubble.
            return if (messageFromId.equals(CommonInfo.getUserId(context))) {
                true
            } else {
                false
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_chat, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val messageDetailsList = messageDetailsLists!![position]
        holder.bind(context!!, messageDetailsList)
    }

    override fun getItemCount(): Int {
        return messageDetailsLists?.size!!
    }
}
