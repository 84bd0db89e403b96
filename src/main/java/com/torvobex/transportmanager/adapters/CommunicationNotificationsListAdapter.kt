/*
 * Shows driver notifications in a RecyclerView, one row per CommunicationNotificationsList entry.
 * Each row holds the message, the driver name, a date passed through
 * UtilsLatest.getNotificationDateDDMMYYYY and a profile picture loaded by
 * UtilsLatest.setGlideImage. RecyclerView inflates item_communication_notifications_list rows in
 * onCreateViewHolder and fills recycled rows by position in onBindViewHolder. Row taps reach the
 * host only through the nested communicator interface given to the constructor.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CommunicationNotificationsList
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

class CommunicationNotificationsListAdapter(
    var context: Context?,
    var communicationNotificationsList: List<CommunicationNotificationsList>?,
    var communicationNotificationsListAdaptorCommunicator: CommunicationNotificationsListAdapterCommunicator?
)
    : RecyclerView.Adapter<CommunicationNotificationsListAdapter.ViewHolder> (){

    /**
     * Caches the four row views, found once per inflated row.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {

        var notificationMessage_tv = itemView.findViewById<TextView>(R.id.notification_message_tv)
        var driverName_tv = itemView.findViewById<TextView>(R.id.driver_name_tv)
        var notificationDate_tv = itemView.findViewById<TextView>(R.id.notification_date_tv)
        var userProfilePic = itemView.findViewById<CircleImageView>(R.id.driver_profile_pic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_communication_notifications_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Nothing here calls a notify method. If the host swaps or edits this list, it must notify
        // the adapter itself, or positions can go stale.
        val commonNotificationsListItem = communicationNotificationsList?.get(position)

        holder.notificationMessage_tv.setText(commonNotificationsListItem
            ?.notification_driver_message)
        holder.driverName_tv.setText(commonNotificationsListItem
            ?.notification_driver_driver)
        holder.notificationDate_tv.setText(UtilsLatest
            .getNotificationDateDDMMYYYY(commonNotificationsListItem
                ?.notification_driver_datetime))

        UtilsLatest.setGlideImage(context,
        commonNotificationsListItem?.notification_driver_profile_pic,
        holder.userProfilePic, 1)

        // This is set on every bind, so a recycled row never keeps an earlier listener. onSelected
        // receives no item or position.
        holder.itemView.setOnClickListener {
            communicationNotificationsListAdaptorCommunicator?.onSelected()
        }
    }

    override fun getItemCount(): Int {
        // Throws through !! if the list is null, so the host must supply a list, possibly empty,
        // before the RecyclerView lays out.
        return communicationNotificationsList?.size!!
    }

    interface CommunicationNotificationsListAdapterCommunicator {

        fun onSelected()
    }
}
