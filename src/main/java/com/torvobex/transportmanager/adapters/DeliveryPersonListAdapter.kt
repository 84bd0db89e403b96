/*
 * Lists delivery persons in a RecyclerView, one card per DeliveryPersonList entry, showing the
 * name, the mobile number and a gender title from UtilsLatest.getGenderTitle. Rows are inflated
 * from item_delivery_person_list and filled by position in onBindViewHolder, which also colours
 * each row from a cycle of five theme colours. The constructor takes a non-null context, list and
 * listener, so binding and counting need no null checks. A tapped card hands its
 * DeliveryPersonList back to the host through the nested interface.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.DeliveryPersonList
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

class DeliveryPersonListAdapter (val mContext: Context,
                                val deliveryPersonLists: ArrayList<DeliveryPersonList>,
                                 val mListener: DeliveryPersonListAdapterCommunicator) :
    RecyclerView.Adapter<DeliveryPersonListAdapter.ViewHolder>() {

    /**
     * Holds the row's views, found once per inflated row. The card is the click target and the
     * linear layout receives the theme colour.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val name_tv = itemView.findViewById<TextView>(R.id.delivery_person_name_tv)
        val phoneNumber_tv = itemView.findViewById<TextView>(R.id.delivery_person_number_tv)
        val gender_tv = itemView.findViewById<TextView>(R.id.delivery_person_gender_tv)
        val lastActiveTime_tv = itemView.findViewById<TextView>(R.id.last_active_time_tv)
        val lastKnownLoc_tv = itemView.findViewById<TextView>(R.id.last_known_loc_tv)
        val deliveryPerson_ll = itemView.findViewById<LinearLayout>(R.id.deliver_person_ll)
        val deliveryPerson_cv = itemView.findViewById<CardView>(R.id.cv_main)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val view = LayoutInflater.from(mContext)
            .inflate(R.layout.item_delivery_person_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // Indexes the ArrayList directly, so the list must not shrink without notifying the
        // adapter. Otherwise a stale position throws IndexOutOfBoundsException.
        val deliveryPersonListItem = deliveryPersonLists[position]

        holder.name_tv.setText(deliveryPersonListItem.delivery_person_name)
        holder.phoneNumber_tv.setText(deliveryPersonListItem.delivery_person_mobile)
        holder.gender_tv.setText(UtilsLatest.getGenderTitle(deliveryPersonListItem.delivery_person_gender))

        // Positions cycle through five colours: position 7 gives 7 % 5 = 2 and dash_theme3, and
        // position 10 gives 0 and dash_theme1. Positions are never negative, so every remainder
        // has a case and a recycled row always has its colour reset.
        when (position % 5) {

            0 -> holder.deliveryPerson_ll.setBackgroundColor(
                mContext.resources.getColor(
                    R.color
                        .dash_theme1
                )
            )

            1 -> {
                holder.deliveryPerson_ll.setBackgroundColor(
                    mContext.resources.getColor(
                        R.color
                            .dash_theme2
                    )
                )
            }

            2 -> holder.deliveryPerson_ll.setBackgroundColor(
                mContext.resources.getColor(
                    R.color
                        .dash_theme3
                )
            )

            3 -> holder.deliveryPerson_ll.setBackgroundColor(
                mContext.resources.getColor(
                    R.color
                        .dash_theme4
                )
            )

            4 -> holder.deliveryPerson_ll.setBackgroundColor(
                mContext.resources.getColor(
                    R.color
                        .dash_theme5
                )
            )
        }

        // The listener is attached to the card, not the whole item view, and passes the chosen
        // person.
        holder.deliveryPerson_cv.setOnClickListener {

            // The lambda captures the item bound at this moment. A later bind of the same holder
            // replaces it with a listener for the new item.
            mListener.onDeliveyPersonSelected(deliveryPersonListItem)
        }
    }

    override fun getItemCount(): Int {

        // Counts the list as it stands; an empty list gives no rows.
        return deliveryPersonLists.size
    }

    interface DeliveryPersonListAdapterCommunicator {

        fun onDeliveyPersonSelected(deliveryPersonList: DeliveryPersonList)
    }
}
