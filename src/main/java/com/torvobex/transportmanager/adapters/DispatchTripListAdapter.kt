/*
 * Binds each TripsList to an item_dispatch_trips_list card. Text comes straight from the trip,
 * dates and times are formatted through UtilsLatest, and setGlideImage loads the driver picture. A
 * theme index from position % 5 picks the card backgrounds and the weekday colours. Card, message
 * and call taps go to TripListItemClickListener with the trip id or the driver's phone number.
 * Because getItemViewType returns the position, every row has its own view type.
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
import com.torvobex.transportmanager.interfaces.TripListItemClickListener
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

/**
 * Binds dispatch trips (with their order and delivery counts) to trip cards, in the five colour
 * themes of ScheduledTripListAdapter, and forwards card, message and call clicks to the listener.
 */
class DispatchTripListAdapter(
    private val context: Context,
    private var tripsLists: ArrayList<TripsList>,
    private val mListner: TripListItemClickListener
): RecyclerView.Adapter<DispatchTripListAdapter.ViewHolder>() {

    /**
     * These are indexed by theme, 0 to 4, so all three arrays must keep five entries each, in
     * matching order, because position % 5 indexes all of them together.
     */
    private val driverBgs = intArrayOf(R.drawable.driver1_bg, R.drawable.driver2_bg,
        R.drawable.driver3_bg, R.drawable.driver4_bg, R.drawable.driver5_bg)
    private val pointBgs = intArrayOf(R.drawable.start_end_point1_bg, R.drawable.start_end_point2_bg,
        R.drawable.start_end_point3_bg, R.drawable.start_end_point4_bg, R.drawable.start_end_point5_bg)
    private val themeColors = intArrayOf(R.color.dash_theme1, R.color.dash_theme2,
        R.color.dash_theme3, R.color.dash_theme4, R.color.dash_theme5)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_dispatch_trips_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = tripsLists[position]

        holder.tripName_tv.text = list.trip_name
        // If the layout gives this view marquee ellipsizing, it scrolls only while selected; the
        // same holds for the driver name below.
        holder.tripName_tv.isSelected = true
        // For example, vehicle number KA01AB1234 with type Bus shows as "KA01AB1234 - Bus".
        holder.vehicleNumberType_tv.text = list.vehicle_number + " - " + list.vehicle_type
        holder.tripDuration_tv.text = UtilsLatest.getTimeDuration(list.trip_start_time, list.trip_end_time)
        holder.tripStartDate_tv.text = UtilsLatest.getDateDDMMYYYY(list.trip_start_date)
        holder.tripStartTime_tv.text = UtilsLatest.getTimeHMA(list.trip_start_time)
        holder.tripEndTime_tv.text = UtilsLatest.getTimeHMA(list.trip_end_time)
        holder.tripStartPoint_tv.text = list.trip_start_point
        holder.tripEndPoint_tv.text = list.trip_end_point
        holder.orderCount_tv.text = list.order_count
        holder.deliveryCount_tv.text = list.delivery_point_count
        holder.driverName_tv.text = list.driver_name
        holder.driverName_tv.isSelected = true
        holder.driverContactNumber_tv.text = list.driver_phone_number
        holder.driverGender_tv.text = list.driver_gender
        UtilsLatest.setGlideImage(context, list.driver_profile_pic, holder.driverProfilePic_civ, 1)

        // Cycle through five colour themes by position; a disabled weekday gets medium_text.
        val theme = position % 5
        // Position 7 gives theme 7 % 5 = 2, so the card gets driver3_bg, start_end_point3_bg and
        // dash_theme3 for its weekday letters.
        holder.driver_ll.background = context.resources.getDrawable(driverBgs[theme])
        holder.tripStartEndPoint_ll.background = context.resources.getDrawable(pointBgs[theme])
        // A trip without a disabled_days list is treated as having none, so all seven weekday
        // labels take the theme colour.
        val disabledWeekDaysList = list.disabled_days ?: ArrayList()
        // Each weekday label is paired with its Constants key, and contains compares these keys
        // with the disabled_days entries, so both must use the same values.
        val days = listOf(holder.sun_tv to Constants.SUN, holder.mon_tv to Constants.MON,
            holder.tue_tv to Constants.TUE, holder.wed_tv to Constants.WED,
            holder.thu_tv to Constants.THU, holder.fri_tv to Constants.FRI, holder.sat_tv to Constants.SAT)
        // Both branches set a colour on every bind, so no label keeps the colour from an earlier
        // binding.
        for ((dayTv, day) in days) {
            dayTv.setTextColor(context.resources.getColor(
                if (disabledWeekDaysList.contains(day)) R.color.medium_text else themeColors[theme]))
        }

        // The lambdas capture this bind's trip, so the card reports that trip's id and the message
        // and call areas report its driver's phone number.
        holder.main_cv.setOnClickListener {
            mListner.onSelectedTrip(list.trip_id)
        }
        holder.message_ll.setOnClickListener {
            mListner.onMessage(list.driver_phone_number)
        }
        holder.call_ll.setOnClickListener {
            mListner.onCall(list.driver_phone_number)
        }
    }

    override fun getItemCount(): Int {
        return tripsLists.size
    }

    /**
     * Ids are plain positions, so an item's id changes whenever items before it are inserted or
     * removed.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, so RecyclerView creates a separate
     * holder per position and reuses a holder only at the position it was made for.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Looks up every view of the card once, when the row is inflated, so binding only has to set
     * values.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tripName_tv: TextView = itemView.findViewById(R.id.trip_name_tv)
        val vehicleNumberType_tv: TextView = itemView.findViewById(R.id.vehicle_number_type_tv)
        val tripDuration_tv: TextView = itemView.findViewById(R.id.trip_duration_tv)
        val tripStartDate_tv: TextView = itemView.findViewById(R.id.trip_start_date_tv)
        val tripStartTime_tv: TextView = itemView.findViewById(R.id.trip_start_time_tv)
        val tripEndTime_tv: TextView = itemView.findViewById(R.id.trip_end_time_tv)
        val tripStartPoint_tv: TextView = itemView.findViewById(R.id.trip_start_point_tv)
        val tripEndPoint_tv: TextView = itemView.findViewById(R.id.trip_end_point_tv)
        val orderCount_tv: TextView = itemView.findViewById(R.id.order_count_tv)
        val deliveryCount_tv: TextView = itemView.findViewById(R.id.delivery_count_tv)
        val driverName_tv: TextView = itemView.findViewById(R.id.driver_name_tv)
        val driverContactNumber_tv: TextView = itemView.findViewById(R.id.driver_mobile_tv)
        val driverGender_tv: TextView = itemView.findViewById(R.id.driver_gender_tv)
        val driverProfilePic_civ: CircleImageView = itemView.findViewById(R.id.driver_profile_pic_civ)
        val sun_tv: TextView = itemView.findViewById(R.id.sun_tv)
        val mon_tv: TextView = itemView.findViewById(R.id.mon_tv)
        val tue_tv: TextView = itemView.findViewById(R.id.tue_tv)
        val wed_tv: TextView = itemView.findViewById(R.id.wed_tv)
        val thu_tv: TextView = itemView.findViewById(R.id.thu_tv)
        val fri_tv: TextView = itemView.findViewById(R.id.fri_tv)
        val sat_tv: TextView = itemView.findViewById(R.id.sat_tv)
        val driver_ll: LinearLayout = itemView.findViewById(R.id.driver_ll)
        val tripStartEndPoint_ll: LinearLayout = itemView.findViewById(R.id.trip_start_end_point_ll)
        val message_ll: LinearLayout = itemView.findViewById(R.id.messages_ll)
        val call_ll: LinearLayout = itemView.findViewById(R.id.call_ll)
        val main_cv: CardView = itemView.findViewById(R.id.cv_main)
    }
}
