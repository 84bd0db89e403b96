/*
 * Binds a list of upcoming trips into RecyclerView rows, showing each trip's name, type, formatted
 * start time and a duration text that UtilsLatest derives from the start time. onCreateViewHolder
 * inflates a row and its ViewHolder caches the views once, then onBindViewHolder fills them and
 * picks one of five theme colors for the duration box from the row position. mList is read
 * directly by index, so changes to it need a matching notify call on the adapter before the next
 * bind.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.UpcomingTripsList
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * UpcomingTripsAdapter Class - All the code related to Upcoming Trips listing.
 */
class UpcomingTripsAdapter(val mContext: Context, val mList: ArrayList<UpcomingTripsList>, val upcomingTripsAdapterCommunicator: UpcomingTripsAdapterCommunicator) : RecyclerView.Adapter<UpcomingTripsAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater : LayoutInflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.item_upcoming_trips, null, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tripName_tv?.text = mList[position].trip_name
        holder.tripType_tv?.text = mList[position].trip_type
        holder.tripStartTime_tv?.text = UtilsLatest.getTimeHMA(mList[position].trip_start_time)
        // Both time texts come from the same trip_start_time, one as a clock time and one as a
        // duration relative to now, so the duration only refreshes when the row is rebound.
        holder.tripStartDuration_tv?.text = UtilsLatest.getCurrentTimeDuration(mList[position].trip_start_time)

        // Colors cycle every five rows by position remainder, e.g. position 7 gives 7 % 5 = 2 and
        // dash_theme3; each remainder has a branch, so a recycled row always gets its color reset.
        when(position % 5) {
            0-> {
                holder.tripStartDuration_rl?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dash_theme1))
            }
            1-> {
                holder.tripStartDuration_rl?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dash_theme2))
            }
            2-> {
                holder.tripStartDuration_rl?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dash_theme3))
            }
            3-> {
                holder.tripStartDuration_rl?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dash_theme4))
            }
            4-> {
                holder.tripStartDuration_rl?.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dash_theme5))
            }
        }

    }

    override fun getItemCount(): Int {
        return mList.size
    }

    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        var tripName_tv: TextView? = itemView.findViewById(R.id.trip_name_tv)
        var tripType_tv: TextView? = itemView.findViewById(R.id.trip_type_tv)
        var tripStartTime_tv: TextView? = itemView.findViewById(R.id.trip_start_time_tv)
        var tripStartDuration_tv: TextView? = itemView.findViewById(R.id.start_duration_tv)
        var tripStartDuration_rl: RelativeLayout? = itemView.findViewById(R.id.start_duration_rl)

        init {
            // Selecting the name view is what lets a TextView scroll as a marquee, if its layout
            // sets marquee ellipsizing.
            tripName_tv?.setSelected(true)
        }
    }

    interface UpcomingTripsAdapterCommunicator {

    }
}
