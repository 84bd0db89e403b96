/*
 * Drives a row of seven day layouts on a trip form. Each day's RelativeLayout is looked up in a
 * host view; a tap reports that day to an OnWeekDaysListener only when both trip time fields are
 * filled, and a long press switches the day between active and inactive backgrounds, reports the
 * new state and vibrates. Call setWeekDayView first, so the layouts are found and listening, then
 * setWeekDaysList, which stores the day map read by long presses and paints inactive days. The
 * layout fields and that map are the state shared by the handlers and painters.
 */
package com.torvobex.transportmanager.custom_views

import android.content.Context
import android.os.Vibrator
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.WeekDays
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.validations.Validations

/**
 * Serves as both click and long-click listener for all seven day layouts, telling them apart by
 * view id in onClick and onLongClick.
 */
class WeekDaysView(mContect: Context?, listener:OnWeekDaysListener?) :
    View.OnClickListener, View.OnLongClickListener {
    /**
     * Used for the error string and the vibrator service, so a null context makes those paths
     * throw through the !! operators.
     */
    var mContext:Context?=mContect
    var mView: View? = null
    var sunday_rl: RelativeLayout? = null
    var monday_rl: RelativeLayout? = null
    var tuesday_rl: RelativeLayout? = null
    var wednesday_rl: RelativeLayout? = null
    var thursday_rl: RelativeLayout? = null
    var friday_rl: RelativeLayout? = null
    var saturday_rl: RelativeLayout? = null
    var tripStartTime_tv:TextView?=null
    var tripEndTime_tv:TextView?=null
    /**
     * Keyed by the Constants day strings (SUN to SAT). It is the same map object passed to
     * setWeekDaysList, so edits made to it elsewhere are seen by isWeekend.
     */
    var weekDList:HashMap<String, WeekDays>?=null
    var onWeekDaysListener:OnWeekDaysListener?=listener

    /**
     * Callbacks for the host: a valid tap, a tap refused for missing times, and a long press
     * together with the state it switched to.
     */
    interface OnWeekDaysListener {
        fun onSelectedWeekDay(weekDay:String)
        fun setErrorWeekDay(message: String)
        fun onSelectedWeekEnd(weekD:String, isWeekEnd:Boolean)
    }




    /**
     * Precondition: mView must be non-null, or the !! throws. initView must run before
     * initListener, because initListener attaches only to layouts already found; called the other
     * way round, every ?. call skips and no day responds.
     */
    fun setWeekDayView(mView: View?, tripStartTime_tv: TextView, tripEndTime_tv: TextView) {
        this.mView = mView
        this.tripStartTime_tv = tripStartTime_tv
        this.tripEndTime_tv = tripEndTime_tv
        initView(mView!!)
        initListener()
    }
    /**
     * Call after setWeekDayView. Before this, weekDList is null and any long press fails in
     * isWeekend.
     */
    fun setWeekDaysList(weekDaysList:HashMap<String, WeekDays>)
    {
        weekDList = weekDaysList
        setWeekEndList(weekDaysList)
    }
    /**
     * Paints only the inactive days. Days whose status is anything else keep whatever background
     * they already have; nothing here sets them active.
     */
    private fun setWeekEndList(weekDaysList: HashMap<String, WeekDays>) {
        for(item in weekDaysList)
        {
            val key = item.key
            val value = item.value
            // A status of "0" or Constants.INACTIVE counts as off, the same test isWeekend
            // applies.
            if(value.trip_repeat_status.equals("0") || value.trip_repeat_status.equals(Constants.INACTIVE))
            {
                showWeekDayInActive(key)
            }
        }

    }

    /**
     * A missing id leaves that field null, and later calls for that day then do nothing because
     * they go through ?.
     */
    fun initView(view: View) {
        sunday_rl = view.findViewById(R.id.sunday_rl)
        monday_rl = view.findViewById(R.id.monday_rl)
        tuesday_rl = view.findViewById(R.id.tuesday_rl)
        wednesday_rl = view.findViewById(R.id.wednesday_rl)
        thursday_rl = view.findViewById(R.id.thursday_rl)
        friday_rl = view.findViewById(R.id.friday_rl)
        saturday_rl = view.findViewById(R.id.saturday_rl)

    }

    fun initListener() {
        sunday_rl?.setOnClickListener(this)
        monday_rl?.setOnClickListener(this)
        tuesday_rl?.setOnClickListener(this)
        wednesday_rl?.setOnClickListener(this)
        thursday_rl?.setOnClickListener(this)
        friday_rl?.setOnClickListener(this)
        saturday_rl?.setOnClickListener(this)
        sunday_rl?.setOnLongClickListener(this)
        monday_rl?.setOnLongClickListener(this)
        tuesday_rl?.setOnLongClickListener(this)
        wednesday_rl?.setOnLongClickListener(this)
        thursday_rl?.setOnLongClickListener(this)
        friday_rl?.setOnLongClickListener(this)
        saturday_rl?.setOnLongClickListener(this)

    }

    /**
     * Both times must pass Validations.checkEmpty. If a text view field is still null,
     * ?.text.toString() yields the string "null" rather than an empty string.
     */
    fun isTripTimeAvailable(): Boolean {
        val tripStartTime = tripStartTime_tv?.text.toString()
        val tripEndTime = tripEndTime_tv?.text.toString()
        return !Validations.checkEmpty(tripStartTime) && !Validations.checkEmpty(tripEndTime)

    }
    // A day counts as weekend when its trip repeat status is switched off
    fun isWeekend(weekD:String):Boolean{
        // Precondition: weekDList must be set and hold an entry for weekD. A null map or a missing
        // key gives null, and casting that to WeekDays throws.
        val weekDay = weekDList?.get(weekD) as WeekDays
        return weekDay.trip_repeat_status.equals("0") || weekDay.trip_repeat_status.equals(Constants.INACTIVE)
    }


    /**
     * Reports the state the day was switched to (true means now active). weekDList is left
     * unchanged, so the stored status stays as it was unless the listener updates it.
     */
    fun setWeekDayActive(weekD:String){
        onWeekDaysListener?.onSelectedWeekEnd(weekD, true)
    }

    fun setWeekDayInActive(weekD:String){
        onWeekDaysListener?.onSelectedWeekEnd(weekD, false)
    }


    /**
     * Each day branch does the same thing with its own Constants value. Without both times set,
     * the listener gets the localized error text instead of the day.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.sunday_rl-> {
                val isValid = isTripTimeAvailable()
                if (isValid)
                {
                    onWeekDaysListener?.onSelectedWeekDay(Constants.SUN)
                }else{
                    // The !! throws if mContext is null, so the listener is never called in that
                    // case.
                    onWeekDaysListener?.setErrorWeekDay(mContext?.getString(R.string.please_enter_a_valid_trip_start_time_and_trip_end_time_before_updating_trip_repeat_time_txt)!!)
                }

            }
            R.id.monday_rl->{
                val isValid = isTripTimeAvailable()
                if (isValid)
                {
                    onWeekDaysListener?.onSelectedWeekDay(Constants.MON)
                }else{
                    onWeekDaysListener?.setErrorWeekDay(mContext?.getString(R.string.please_enter_a_valid_trip_start_time_and_trip_end_time_before_updating_trip_repeat_time_txt)!!)
                }

            }
            R.id.tuesday_rl->{
                val isValid = isTripTimeAvailable()
                if (isValid)
                {
                    onWeekDaysListener?.onSelectedWeekDay(Constants.TUE)
                }else{
                    onWeekDaysListener?.setErrorWeekDay(mContext?.getString(R.string.please_enter_a_valid_trip_start_time_and_trip_end_time_before_updating_trip_repeat_time_txt)!!)
                }
            }
            R.id.wednesday_rl->{
                val isValid = isTripTimeAvailable()
                if (isValid)
                {
                    onWeekDaysListener?.onSelectedWeekDay(Constants.WED)
                }else{
                    onWeekDaysListener?.setErrorWeekDay(mContext?.getString(R.string.please_enter_a_valid_trip_start_time_and_trip_end_time_before_updating_trip_repeat_time_txt)!!)
                }
            }
            R.id.thursday_rl->{
                val isValid = isTripTimeAvailable()
                if (isValid)
                {
                    onWeekDaysListener?.onSelectedWeekDay(Constants.THU)
                }else{
                    onWeekDaysListener?.setErrorWeekDay(mContext?.getString(R.string.please_enter_a_valid_trip_start_time_and_trip_end_time_before_updating_trip_repeat_time_txt)!!)
                }
            }
            R.id.friday_rl->{
                val isValid = isTripTimeAvailable()
                if (isValid)
                {
                    onWeekDaysListener?.onSelectedWeekDay(Constants.FRI)
                }else{
                    onWeekDaysListener?.setErrorWeekDay(mContext?.getString(R.string.please_enter_a_valid_trip_start_time_and_trip_end_time_before_updating_trip_repeat_time_txt)!!)
                }
            }
            R.id.saturday_rl->{
                val isValid = isTripTimeAvailable()
                if (isValid)
                {
                    onWeekDaysListener?.onSelectedWeekDay(Constants.SAT)
                }else{
                    onWeekDaysListener?.setErrorWeekDay(mContext?.getString(R.string.please_enter_a_valid_trip_start_time_and_trip_end_time_before_updating_trip_repeat_time_txt)!!)
                }
            }

        }
    }

    /**
     * Switches the tapped day against its stored status. For example, a Monday stored as "0"
     * counts as a weekend, gets the active background and is reported as true. The painter and the
     * callback always receive the same day and the same direction.
     */
    override fun onLongClick(view: View?): Boolean {

        // A view id matching no day skips every branch but still vibrates and consumes the press.
        when (view?.id) {
            R.id.sunday_rl-> {
                val isWeekend = isWeekend(Constants.SUN)
                if (isWeekend) {
                    showWeekDayActive(Constants.SUN)
                    setWeekDayActive(Constants.SUN)

                } else {
                    showWeekDayInActive(Constants.SUN)
                    setWeekDayInActive(Constants.SUN)
                }

            }
            R.id.monday_rl->{
                val isWeekend = isWeekend(Constants.MON)
                if(isWeekend) {
                    showWeekDayActive(Constants.MON)
                    setWeekDayActive(Constants.MON)

                }else{
                    showWeekDayInActive(Constants.MON)
                    setWeekDayInActive(Constants.MON)
                }

            }
            R.id.tuesday_rl->{
                val isWeekend = isWeekend(Constants.TUE)
                if(isWeekend) {
                    showWeekDayActive(Constants.TUE)
                    setWeekDayActive(Constants.TUE)

                }else{
                    showWeekDayInActive(Constants.TUE)
                    setWeekDayInActive(Constants.TUE)
                }

            }
            R.id.wednesday_rl->{
                val isWeekend = isWeekend(Constants.WED)
                if(isWeekend) {
                    showWeekDayActive(Constants.WED)
                    setWeekDayActive(Constants.WED)

                }else{
                    showWeekDayInActive(Constants.WED)
                    setWeekDayInActive(Constants.WED)
                }
            }
            R.id.thursday_rl->{
                val isWeekend = isWeekend(Constants.THU)
                if(isWeekend) {
                    showWeekDayActive(Constants.THU)
                    setWeekDayActive(Constants.THU)

                }else{
                    showWeekDayInActive(Constants.THU)
                    setWeekDayInActive(Constants.THU)
                }
            }
            R.id.friday_rl->{
                val isWeekend = isWeekend(Constants.FRI)
                if(isWeekend) {
                    showWeekDayActive(Constants.FRI)
                    setWeekDayActive(Constants.FRI)

                }else{
                    showWeekDayInActive(Constants.FRI)
                    setWeekDayInActive(Constants.FRI)
                }
            }
            R.id.saturday_rl->{
                val isWeekend = isWeekend(Constants.SAT)
                if(isWeekend) {
                    showWeekDayActive(Constants.SAT)
                    setWeekDayActive(Constants.SAT)

                }else{
                    showWeekDayInActive(Constants.SAT)
                    setWeekDayInActive(Constants.SAT)
                }

            }

        }
        setVibrate()
        // Returning true consumes the long press, so Android does not also deliver an onClick for
        // the same touch.
        return true
    }
    /**
     * Sunday takes the top background, Saturday the bottom and the five days between take the
     * middle one, which matches their place in the stacked row. A string that is not one of the
     * seven constants changes nothing.
     */
    fun showWeekDayActive(weekDay:String){
        when (weekDay) {
            Constants.SUN -> {
                sunday_rl?.setBackgroundResource(R.drawable.week_days_top_active_bg)
            }
            Constants.MON -> {
                monday_rl?.setBackgroundResource(R.drawable.week_days_middle_active_bg)

            }
            Constants.TUE -> {
                tuesday_rl?.setBackgroundResource(R.drawable.week_days_middle_active_bg)
            }
            Constants.WED -> {
                wednesday_rl?.setBackgroundResource(R.drawable.week_days_middle_active_bg)
            }
            Constants.THU -> {
                thursday_rl?.setBackgroundResource(R.drawable.week_days_middle_active_bg)
            }
            Constants.FRI -> {
                friday_rl?.setBackgroundResource(R.drawable.week_days_middle_active_bg)
            }
            Constants.SAT -> {
                saturday_rl?.setBackgroundResource(R.drawable.week_days_bottom_active_bg)
            }

        }
    }
    /**
     * Uses the same top, middle and bottom split as showWeekDayActive, with the inactive versions
     * of the backgrounds.
     */
    fun showWeekDayInActive(weekDay:String){
        when (weekDay) {
            Constants.SUN -> {
                sunday_rl?.setBackgroundResource(R.drawable.week_days_top_inactive_bg)

            }
            Constants.MON -> {
                monday_rl?.setBackgroundResource(R.drawable.week_days_middle_inactive_bg)

            }
            Constants.TUE -> {
                tuesday_rl?.setBackgroundResource(R.drawable.week_days_middle_inactive_bg)
            }
            Constants.WED -> {
                wednesday_rl?.setBackgroundResource(R.drawable.week_days_middle_inactive_bg)
            }
            Constants.THU -> {
                thursday_rl?.setBackgroundResource(R.drawable.week_days_middle_inactive_bg)
            }
            Constants.FRI -> {
                friday_rl?.setBackgroundResource(R.drawable.week_days_middle_inactive_bg)
            }
            Constants.SAT -> {
                saturday_rl?.setBackgroundResource(R.drawable.week_days_bottom_inactive_bg)
            }

        }
    }
    fun setVibrate()
    {
        // Needs a non-null mContext, or the !! throws before any vibration.
        val vivrator:Vibrator =mContext!!.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        // Vibrates once for 65 milliseconds to confirm the long press.
        vivrator.vibrate(65)

    }


}
