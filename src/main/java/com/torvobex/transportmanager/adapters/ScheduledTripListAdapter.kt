/*
 * Shows a list of scheduled trips as cards, one card per TripsList entry, and sends card, message
 * and call taps to a TripListItemClickListener. onCreateViewHolder inflates one layout and builds
 * a ViewHolder that looks up every child view once. onBindViewHolder fills those views from the
 * trip, using UtilsLatest to format dates, times, duration and trip type. It then calls one of
 * five showTheme methods, picked by position modulo 5, to set backgrounds and weekday label
 * colors. getItemViewType returns the position, so RecyclerView treats every row as its own view
 * type and reuses a holder only for the same position.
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
 * The context is used to inflate rows, read drawables and colors, and load the driver picture.
 * tripsLists is read by position in onBindViewHolder and getItemCount. mListner receives the tap
 * callbacks.
 */
class ScheduledTripListAdapter(
    private val context: Context,
    private var tripsLists: ArrayList<TripsList>,
    private val mListner: TripListItemClickListener
): RecyclerView.Adapter<ScheduledTripListAdapter.ViewHolder>() {

    /**
     * attachToRoot is false because RecyclerView adds the row to the parent itself. viewType is
     * ignored, so every position uses the same layout even though getItemViewType gives each
     * position a different type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_scheduled_trips_list, parent, false)
        return ViewHolder(view)
    }

    /**
     * Every field on the holder is set again on each bind. A reused holder would otherwise keep
     * text, colors or listeners from the trip it showed before.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = tripsLists[position]

        holder.tripName_tv.text = list.trip_name
        // Marking the view selected is the usual way to start a marquee-ellipsized TextView
        // scrolling, if the layout gives it that ellipsize mode. driverName_tv gets the same
        // treatment below.
        holder.tripName_tv.isSelected = true
        holder.vehicleNumberType_tv.text = list.vehicle_number + " - " + list.vehicle_type
        holder.tripType_tv.text = UtilsLatest.getTripListType(list.trip_type)
        // The duration is worked out from the start and end times only. The dates are not passed
        // in.
        holder.tripDuration_tv.text = UtilsLatest.getTimeDuration(list.trip_start_time, list.trip_end_time)
        holder.tripStartDate_tv.text = UtilsLatest.getDateDDMMYYYY(list.trip_start_date)
        holder.tripEndDate_tv.text = UtilsLatest.getDateDDMMYYYY(list.trip_end_date)
        holder.tripStartTime_tv.text = UtilsLatest.getTimeHMA(list.trip_start_time)
        holder.tripEndTime_tv.text = UtilsLatest.getTimeHMA(list.trip_end_time)
        holder.tripStartPoint_tv.text = list.trip_start_point
        holder.tripEndPoint_tv.text = list.trip_end_point
        holder.driverName_tv.text = list.driver_name
        holder.driverName_tv.isSelected = true
        holder.driverContactNumber_tv.text = list.driver_phone_number
        holder.driverGender_tv.text = list.driver_gender
        UtilsLatest.setGlideImage(context, list.driver_profile_pic, holder.driverProfilePic_civ, 1)

        // Cycle through five color themes by item position
        val disabledWeekDaysList = list.disabled_days!!
        // disabled_days is read with !! on the line above, so a trip whose disabled_days is null
        // throws a NullPointerException here and the row is not drawn. The remainder shadows the
        // position parameter and cycles the theme: for example, position 7 gives 7 % 5 = 2 and
        // calls showTheme3, and position 10 gives 0 and calls showTheme1.
        val position = (position % 5)
        // Adapter positions are never negative, so the remainder is always 0 to 4 and exactly one
        // branch runs.
        when(position){
            0 -> showTheme1(holder, disabledWeekDaysList)
            1 -> showTheme2(holder, disabledWeekDaysList)
            2 -> showTheme3(holder, disabledWeekDaysList)
            3 -> showTheme4(holder, disabledWeekDaysList)
            4 -> showTheme5(holder, disabledWeekDaysList)
        }

        // The listeners are replaced on every bind and capture this bind's list, so a tap reports
        // the trip that the holder shows now.
        holder.main_cv.setOnClickListener {
            mListner.onSelectedTrip(list.trip_id)
        }
        // The message and call rows both pass the driver's phone number, not the trip id. The
        // listener decides how to act on it.
        holder.message_ll.setOnClickListener {
            mListner.onMessage(list.driver_phone_number)
        }
        holder.call_ll.setOnClickListener {
            mListner.onCall(list.driver_phone_number)
        }
    }

    /**
     * Theme 1 sets the first pair of backgrounds and tints each weekday label. A label gets
     * R.color.medium_text when disabledWeekDaysList contains that day's Constants value, and
     * dash_theme1 otherwise. The match uses String equality, so a repeated entry has no extra
     * effect, and an empty list leaves all seven days in the theme color.
     */
    fun showTheme1(holder: ViewHolder, disabledWeekDaysList: ArrayList<String>){
        holder.driver_ll.background=context.resources.getDrawable(R.drawable.driver1_bg)
        holder.tripStartEndPoint_ll.background=context.resources.getDrawable(R.drawable.start_end_point1_bg)
        holder.sun_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SUN)) R.color.medium_text else R.color.dash_theme1))
        holder.mon_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.MON)) R.color.medium_text else R.color.dash_theme1))
        holder.tue_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.TUE)) R.color.medium_text else R.color.dash_theme1))
        holder.wed_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.WED)) R.color.medium_text else R.color.dash_theme1))
        holder.thu_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.THU)) R.color.medium_text else R.color.dash_theme1))
        holder.fri_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.FRI)) R.color.medium_text else R.color.dash_theme1))
        holder.sat_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SAT)) R.color.medium_text else R.color.dash_theme1))
    }

    /**
     * Theme 2 follows the same rule as showTheme1 but uses driver2_bg, start_end_point2_bg and
     * dash_theme2.
     */
    fun showTheme2(holder: ViewHolder, disabledWeekDaysList: ArrayList<String>){
        holder.driver_ll.background=context.resources.getDrawable(R.drawable.driver2_bg)
        holder.tripStartEndPoint_ll.background=context.resources.getDrawable(R.drawable.start_end_point2_bg)
        holder.sun_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SUN)) R.color.medium_text else R.color.dash_theme2))
        holder.mon_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.MON)) R.color.medium_text else R.color.dash_theme2))
        holder.tue_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.TUE)) R.color.medium_text else R.color.dash_theme2))
        holder.wed_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.WED)) R.color.medium_text else R.color.dash_theme2))
        holder.thu_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.THU)) R.color.medium_text else R.color.dash_theme2))
        holder.fri_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.FRI)) R.color.medium_text else R.color.dash_theme2))
        holder.sat_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SAT)) R.color.medium_text else R.color.dash_theme2))
    }

    /**
     * Theme 3 follows the same per-day rule with driver3_bg, start_end_point3_bg and dash_theme3.
     */
    fun showTheme3(holder: ViewHolder, disabledWeekDaysList: ArrayList<String>){
        holder.driver_ll.background=context.resources.getDrawable(R.drawable.driver3_bg)
        holder.tripStartEndPoint_ll.background=context.resources.getDrawable(R.drawable.start_end_point3_bg)
        holder.sun_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SUN)) R.color.medium_text else R.color.dash_theme3))
        holder.mon_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.MON)) R.color.medium_text else R.color.dash_theme3))
        holder.tue_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.TUE)) R.color.medium_text else R.color.dash_theme3))
        holder.wed_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.WED)) R.color.medium_text else R.color.dash_theme3))
        holder.thu_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.THU)) R.color.medium_text else R.color.dash_theme3))
        holder.fri_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.FRI)) R.color.medium_text else R.color.dash_theme3))
        holder.sat_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SAT)) R.color.medium_text else R.color.dash_theme3))
    }

    /**
     * Theme 4 follows the same per-day rule with driver4_bg, start_end_point4_bg and dash_theme4.
     */
    fun showTheme4(holder: ViewHolder, disabledWeekDaysList: ArrayList<String>){
        holder.driver_ll.background=context.resources.getDrawable(R.drawable.driver4_bg)
        holder.tripStartEndPoint_ll.background=context.resources.getDrawable(R.drawable.start_end_point4_bg)
        holder.sun_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SUN)) R.color.medium_text else R.color.dash_theme4))
        holder.mon_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.MON)) R.color.medium_text else R.color.dash_theme4))
        holder.tue_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.TUE)) R.color.medium_text else R.color.dash_theme4))
        holder.wed_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.WED)) R.color.medium_text else R.color.dash_theme4))
        holder.thu_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.THU)) R.color.medium_text else R.color.dash_theme4))
        holder.fri_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.FRI)) R.color.medium_text else R.color.dash_theme4))
        holder.sat_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SAT)) R.color.medium_text else R.color.dash_theme4))
    }

    /**
     * Theme 5 follows the same per-day rule with driver5_bg, start_end_point5_bg and dash_theme5.
     * It is picked for positions 4, 9, 14 and so on.
     */
    fun showTheme5(holder: ViewHolder, disabledWeekDaysList: ArrayList<String>){
        holder.driver_ll.background=context.resources.getDrawable(R.drawable.driver5_bg)
        holder.tripStartEndPoint_ll.background=context.resources.getDrawable(R.drawable.start_end_point5_bg)
        holder.sun_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SUN)) R.color.medium_text else R.color.dash_theme5))
        holder.mon_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.MON)) R.color.medium_text else R.color.dash_theme5))
        holder.tue_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.TUE)) R.color.medium_text else R.color.dash_theme5))
        holder.wed_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.WED)) R.color.medium_text else R.color.dash_theme5))
        holder.thu_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.THU)) R.color.medium_text else R.color.dash_theme5))
        holder.fri_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.FRI)) R.color.medium_text else R.color.dash_theme5))
        holder.sat_tv.setTextColor(context.resources.getColor(
            if(disabledWeekDaysList.contains(Constants.SAT)) R.color.medium_text else R.color.dash_theme5))
    }

    /**
     * The count is read from the list on every call. If the list contents change, RecyclerView
     * still has to be notified before it shows the new size.
     */
    override fun getItemCount(): Int {
        return tripsLists.size
    }

    /**
     * The id equals the position, not a trip field. After an insert or removal, the same trip can
     * get a different id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position is its own view type, so a holder made for position 3 is only reused for
     * position 3. A long list therefore inflates one row per position it shows instead of sharing
     * recycled rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * Every child view is found once when the holder is built. Each field has a non-null Kotlin
     * type, so a missing id in item_scheduled_trips_list fails with an exception here, not later
     * during binding.
     */
    class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
        val tripName_tv: TextView = itemView.findViewById(R.id.trip_name_tv)
        val vehicleNumberType_tv: TextView = itemView.findViewById(R.id.vehicle_number_type_tv)
        val tripType_tv: TextView = itemView.findViewById(R.id.trip_type_tv)
        val tripDuration_tv: TextView = itemView.findViewById(R.id.trip_duration_tv)
        val tripStartDate_tv: TextView = itemView.findViewById(R.id.trip_start_date_tv)
        val tripEndDate_tv: TextView = itemView.findViewById(R.id.trip_end_date_tv)
        val tripStartTime_tv: TextView = itemView.findViewById(R.id.trip_start_time_tv)
        val tripEndTime_tv: TextView = itemView.findViewById(R.id.trip_end_time_tv)
        val tripStartPoint_tv: TextView = itemView.findViewById(R.id.trip_start_point_tv)
        val tripEndPoint_tv: TextView = itemView.findViewById(R.id.trip_end_point_tv)
        val driverName_tv: TextView = itemView.findViewById(R.id.driver_name_tv)
        val driverContactNumber_tv: TextView = itemView.findViewById(R.id.driver_mobile_tv)
        val driverGender_tv: TextView = itemView.findViewById(R.id.driver_gender_tv)
        val driverProfilePic_civ: CircleImageView = itemView.findViewById(R.id.driver_profile_pic_civ)
        /**
         * The seven weekday labels are only recolored by the showTheme methods. Their text is
         * never set by this adapter.
         */
        val sun_tv: TextView = itemView.findViewById(R.id.sun_tv)
        val mon_tv: TextView = itemView.findViewById(R.id.mon_tv)
        val tue_tv: TextView = itemView.findViewById(R.id.tue_tv)
        val wed_tv: TextView = itemView.findViewById(R.id.wed_tv)
        val thu_tv: TextView = itemView.findViewById(R.id.thu_tv)
        val fri_tv: TextView = itemView.findViewById(R.id.fri_tv)
        val sat_tv: TextView = itemView.findViewById(R.id.sat_tv)
        /**
         * driver_ll and tripStartEndPoint_ll are the two views whose backgrounds the showTheme
         * methods swap.
         */
        val driver_ll: LinearLayout = itemView.findViewById(R.id.driver_ll)
        val tripStartEndPoint_ll: LinearLayout = itemView.findViewById(R.id.trip_start_end_point_ll)
        /**
         * message_ll and call_ll are the tap targets that send the driver phone number to
         * onMessage and onCall.
         */
        val message_ll: LinearLayout = itemView.findViewById(R.id.messages_ll)
        val call_ll: LinearLayout = itemView.findViewById(R.id.call_ll)
        /**
         * main_cv is the whole card, and tapping it reports the trip id through onSelectedTrip.
         */
        val main_cv: CardView = itemView.findViewById(R.id.cv_main)
    }
}
