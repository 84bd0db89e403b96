/*
 * Shows ongoing trips as rows inflated from item_ongoing_trips, filling in each trip's name and
 * type and tinting two sections of the row. The colours cycle through five matched background
 * pairs chosen by row position, so neighbouring rows differ. ViewHolder looks up the row's views
 * once when the row is inflated, and onBindViewHolder reuses them.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.OngoingTripsList

import java.util.ArrayList

class OngoingTripsAdapter(val mContext : Context, val ongoingTripsList : ArrayList<OngoingTripsList>, val ongoingTripsAdapterCommunicator: OngoingTripsAdapterCommunicator) : RecyclerView.Adapter<OngoingTripsAdapter.ViewHolder>() {

    /**
     * Declares no methods, but an implementation is still required to construct the adapter.
     */
    interface OngoingTripsAdapterCommunicator{

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return  ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_ongoing_trips, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.tripName_tv?.text = ongoingTripsList[position].trip_name
        holder.tripType_tv?.text = ongoingTripsList[position].trip_type

        // The pair depends only on position, not on the trip: position 7 gives 7 % 5 = 2, so
        // trip_status3_bg and odo_etc3_bg, and positions 2, 12 and 17 look the same. Both
        // backgrounds are set on every bind, so a recycled row never keeps the previous position's
        // colours.
        when(position % 5){
            0 -> {
                holder.tripStatus_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.trip_status1_bg
                )
                holder.odoEtc_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.odo_etc1_bg
                )
            }
            1 -> {
                holder.tripStatus_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.trip_status2_bg
                )
                holder.odoEtc_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.odo_etc2_bg
                )
            }
            2 -> {
                holder.tripStatus_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.trip_status3_bg
                )
                holder.odoEtc_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.odo_etc3_bg
                )
            }
            3 -> {
                holder.tripStatus_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.trip_status4_bg
                )
                holder.odoEtc_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.odo_etc4_bg
                )
            }
            4 -> {
                holder.tripStatus_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.trip_status5_bg
                )
                holder.odoEtc_ll?.background = ContextCompat.getDrawable(
                    mContext,
                    R.drawable.odo_etc5_bg
                )
            }
        }

    }

    /**
     * The row count tracks the list directly, so changes to ongoingTripsList need a notify call
     * from the caller before they show.
     */
    override fun getItemCount(): Int {
        return ongoingTripsList.size
    }

    /**
     * Views are looked up with the generic findViewById, so each field has the platform type and
     * holds null if an id is missing from the layout; this is why binding uses safe calls.
     */
    class ViewHolder(itemview : View) : RecyclerView.ViewHolder(itemview){

        var tripName_tv = itemview.findViewById<TextView>(R.id.trip_name_tv)
        var tripType_tv = itemview.findViewById<TextView>(R.id.trip_type_tv)
        var tripStatus_tv = itemview.findViewById<TextView>(R.id.trip_status_tv)
        var tripStatus_ll = itemview.findViewById<LinearLayout>(R.id.trip_status_ll)
        var odoEtc_ll = itemview.findViewById<LinearLayout>(R.id.odo_etc_ll)


    }

}
