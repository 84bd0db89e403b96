/*
 * Shows communication emails in a RecyclerView, one row per CommunicationEmailsList entry. Each
 * row holds the subject, the sender name, a date passed through
 * UtilsLatest.getNotificationDateDDMMYYYY and a profile picture loaded by
 * UtilsLatest.setGlideImage. RecyclerView calls onCreateViewHolder to inflate item_emails_list
 * rows, then onBindViewHolder to fill a recycled row for each position. Row taps reach the host
 * only through the nested communicator interface passed to the constructor.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CommunicationEmailsList
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class CommunicationEmailsListAdapter(
    var context: Context?,
    var commonEmailsList: ArrayList<CommunicationEmailsList>?,
    var communicationEmailsListAdapterCommunicator: CommunicationEmailsListAdapterCommunicator?
) :
    RecyclerView.Adapter<CommunicationEmailsListAdapter.ViewHolder>() {

    var userName: String? = ""

    /**
     * Finds the row's four views once per inflated row, so binding does not search the view
     * hierarchy again.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var emailSubject_tv = itemView.findViewById<TextView>(R.id.email_subject_tv)
        var userName_tv = itemView.findViewById<TextView>(R.id.user_name_tv)
        var emailDate_tv = itemView.findViewById<TextView>(R.id.email_date_tv)
        var userProfilePic = itemView.findViewById<CircleImageView>(R.id.user_profile_pic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(context)
            .inflate(R.layout.item_emails_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val commonEmailListItem = commonEmailsList?.get(position)

        holder.emailSubject_tv.setText(commonEmailListItem?.email_subject)
        holder.userName_tv.setText(commonEmailListItem?.email_user_name)
        holder.emailDate_tv.setText(
            UtilsLatest.getNotificationDateDDMMYYYY(
                commonEmailListItem
                    ?.email_user_date
            )
        )

        UtilsLatest.setGlideImage(
            context, commonEmailListItem?.email_user_profile_pic,
            holder.userProfilePic, 1
        )

        // Each bind replaces the listener on the recycled row. The callback carries no item or
        // position, so the host learns only that some row was tapped.
        holder.itemView.setOnClickListener {
            communicationEmailsListAdapterCommunicator?.onSelected()
        }
    }

    override fun getItemCount(): Int {
        // The list must be non-null whenever RecyclerView asks for a count, because the !! throws
        // on null. An empty list gives zero rows.
        return commonEmailsList?.size!!
    }

    interface CommunicationEmailsListAdapterCommunicator {
        fun onSelected()
    }
}
