/*
 * Shows a trip's pickup points, filling each row of the item_scheduled_trips_list layout from one
 * PickUpPoints entry. The list is only read by position here. Any change must therefore be made to
 * the caller's list, followed by one of RecyclerView's notify calls on this adapter.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.PickUpPoints

class TripPointsAdapter(
    val mContext: Context,
    val pickUpPointsList: ArrayList<PickUpPoints>
) : RecyclerView.Adapter<TripPointsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =
            LayoutInflater.from(mContext)
                .inflate(R.layout.item_scheduled_trips_list, parent, false)
        return ViewHolder(inflater)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        var points = pickUpPointsList[position]
        // pickup_point fills the type field and pickup_point_title fills the address field.
        holder.tripPointType_tv.text = points.pickup_point
        holder.tripPointAddress_tv.text = points.pickup_point_title
    }

    override fun getItemCount(): Int {
        return pickUpPointsList.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Both views are looked up once per holder. They are reused whenever RecyclerView rebinds
         * the holder to another position.
         */
        var tripPointType_tv: TextView = itemView.findViewById(R.id.trip_point_type_tv)
        var tripPointAddress_tv: TextView = itemView.findViewById(R.id.trip_point_address_tv)
    }
}
