/*
 * Lists messages with subject, receiver name, date and time, and the receiver's picture. The date
 * and the time both come from message_date_time through two UtilsLatest formatters. A tap on a row
 * forwards the message's message_id and message_to_id to the optional
 * MessagesListAdaptorCommunicator. All constructor arguments are nullable vars, but
 * messagesListList must be non-null before RecyclerView asks for the item count.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.MessagesList
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

class MessagesListAdapter(var context: Context?,var messagesListList: List<MessagesList>?,var messagesListAdaptorCommunicator: MessagesListAdaptorCommunicator?) :
    RecyclerView.Adapter<MessagesListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Each view is looked up once when a row is inflated, and the holder is then reused across
         * binds.
         */
        var messageSubject_tv = itemView.findViewById<TextView>(R.id.message_subject_tv)
        var messageFrom_tv = itemView.findViewById<TextView>(R.id.message_from_tv)
        var messageDate_tv = itemView.findViewById<TextView>(R.id.message_date_tv)
        var messageTime_tv = itemView.findViewById<TextView>(R.id.message_time_tv)
        var userProfilePic = itemView.findViewById<CircleImageView>(R.id.driver_profile_pic)



    }

    interface MessagesListAdaptorCommunicator{
        fun onSelected(messageId : String,messageToId:String)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_new_messages_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val messagesListResponse = messagesListList?.get(position)

        holder.messageSubject_tv.text = messagesListResponse?.message_subject
        holder.messageFrom_tv.text = messagesListResponse?.receiver_name
        // The same timestamp is formatted twice, once for the date text and once for the time
        // text, so the two fields always describe one instant.
        holder.messageDate_tv.text = UtilsLatest.getDateTimeDDMMYYYY(messagesListResponse?.message_date_time)
        holder.messageTime_tv.text = UtilsLatest.getDateTimeHMA(messagesListResponse?.message_date_time)

        UtilsLatest.setGlideImage(context,messagesListResponse?.receiver_profile_pic,holder.userProfilePic,1)

        // The listener captures this bind's record, not the position. A later tap therefore
        // reports this record even if the list changes.
        holder.itemView.setOnClickListener(View.OnClickListener {
            // With no communicator set, a tap does nothing. Once one is set, message_id and
            // message_to_id must both be non-null, because the !! operators throw on null.
            if(messagesListAdaptorCommunicator != null){
                messagesListAdaptorCommunicator!!.onSelected(messagesListResponse!!.message_id!!,messagesListResponse!!.message_to_id!!)
            }
        })



    }

    override fun getItemCount(): Int {
        // The !! operator throws NullPointerException while messagesListList is null, so the list
        // must be assigned before the adapter is attached.
        return messagesListList!!.size
    }


}
