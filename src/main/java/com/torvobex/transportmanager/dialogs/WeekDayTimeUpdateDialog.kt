/*
 * Shows a dialog for picking the start and end times of one week day and reports the chosen pair
 * through a callback. The caller sets the week day and times with setTripStartEndTime, then calls
 * showWeekDayDialog. On the first show, onCreate inflates the views and fills them from those
 * fields. Tapping a time view opens a TimePickDialog built with that view. OK puts an error on the
 * first empty time and keeps the dialog open; otherwise it passes the day and both times to the
 * communicator and dismisses.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

class WeekDayTimeUpdateDialog(
    context: Context,
    weekDayTimeUpdateDialogCommunicator: WeekDayTimeUpdateDialogCommunicator
) :
    Dialog(context, R.style.CustomDialog), View.OnClickListener {
    var weekDayTitle_tv: TextView? = null
    var tripRepeatStartTime_tv: TextView? = null
    var tripRepeatEndTime_tv: TextView? = null
    var ok_cv: CardView? = null
    var cancel_cv: CardView? = null
    var weekDay: String? = ""
    /**
     * Set only in init. onClick casts it to AppCompatActivity to reach the fragment manager, so
     * the dialog must be built with an activity of that type.
     */
    var mContext: Context?
    var tripStartTime: String? = ""
    var tripEndTime: String? = ""
    var weekDayTimeUpdateDialogCommunicator: WeekDayTimeUpdateDialogCommunicator? = null

    /**
     * Set value of week day, start time and end time
     * @param weekDay week day to update a time for
     * @param tripStartTime start time of week day
     * @param tripEndTime week day end time.
     */
    fun setTripStartEndTime(
        weekDay: String,
        tripStartTime: String,
        tripEndTime: String
    ) {
        this.weekDay = weekDay
        this.tripStartTime = tripStartTime
        this.tripEndTime = tripEndTime
    }

    /**
     * shows dialog here.
     */
    fun showWeekDayDialog() {
        // The views are null until onCreate runs during the first show(), so on a first call these
        // writes do nothing and onCreate fills the views from the fields instead; on later calls
        // they refresh the views that already exist.
        if (weekDayTitle_tv != null) weekDayTitle_tv!!.text = UtilsLatest.getWeekDayTitle(
            mContext!!, weekDay!!
        )
        if (tripRepeatStartTime_tv != null) tripRepeatStartTime_tv!!.text = tripStartTime
        if (tripRepeatEndTime_tv != null) tripRepeatEndTime_tv!!.text = tripEndTime
        show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Android requires window features to be requested before setContentView, so this must
        // stay above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        // A transparent window background leaves only the layout's own drawing visible.
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_week_days_repeat_time)
        weekDayTitle_tv = findViewById<View>(R.id.week_day_title_tv) as TextView?
        if (weekDayTitle_tv != null) weekDayTitle_tv!!.text = UtilsLatest.getWeekDayTitle(
            mContext!!, weekDay!!
        )
        tripRepeatStartTime_tv = findViewById<View>(R.id.trip_repeat_start_time_tv) as TextView?
        if (tripRepeatStartTime_tv != null) tripRepeatStartTime_tv!!.text = tripStartTime
        if (tripRepeatStartTime_tv != null) tripRepeatStartTime_tv!!.setOnClickListener(this)
        tripRepeatEndTime_tv = findViewById<View>(R.id.trip_repeat_end_time_tv) as TextView?
        if (tripRepeatEndTime_tv != null) tripRepeatEndTime_tv!!.text = tripEndTime
        if (tripRepeatEndTime_tv != null) tripRepeatEndTime_tv!!.setOnClickListener(this)
        ok_cv = findViewById<View>(R.id.ok_cv) as CardView?
        if (ok_cv != null) ok_cv!!.setOnClickListener(this)
        cancel_cv = findViewById<View>(R.id.cancel_cv) as CardView?
        if (cancel_cv != null) cancel_cv!!.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.trip_repeat_start_time_tv -> {
                // The picker is built with the current time and the start-time TextView, whose
                // text the OK branch reads later.
                val timePickDialog =
                    TimePickDialog(UtilsLatest.currentTimeHMS, tripRepeatStartTime_tv)
                timePickDialog.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    Constants.TIME_PICKER
                )
            }
            R.id.trip_repeat_end_time_tv -> {
                val timePickDialog2 =
                    TimePickDialog(UtilsLatest.currentTimeHMS, tripRepeatEndTime_tv)
                timePickDialog2.show(
                    (mContext as AppCompatActivity).supportFragmentManager,
                    Constants.TIME_PICKER
                )
            }
            R.id.ok_cv -> {
                val tripStartTime = tripRepeatStartTime_tv?.text.toString()
                val tripEndTime = tripRepeatEndTime_tv?.text.toString()
                // The start time is checked first, so when both are empty only the start view gets
                // an error on this tap. Its error is cleared only when the user fixes the field
                // and taps OK again.
                if (Validations.checkEmpty(tripStartTime)) {
                    if (tripRepeatStartTime_tv != null) tripRepeatStartTime_tv!!.error =
                        mContext?.resources?.getString(
                            R.string.please_enter_a_valid_trip_repeat_start_time_txt
                        )
                } else if (Validations.checkEmpty(tripEndTime)) {
                    if (tripRepeatEndTime_tv != null) tripRepeatEndTime_tv!!.error =
                        mContext?.resources?.getString(R.string.please_enter_a_valid_trip_repeat_end_time_txt)

                } else {
                    // The dialog is dismissed after this step even when no communicator was
                    // supplied.
                    weekDayTimeUpdateDialogCommunicator?.onUpdateWeekDayTime(
                        weekDay!!,
                        tripStartTime,
                        tripEndTime
                    )
                    dismiss()
                }
            }
            R.id.cancel_cv -> dismiss()
        }
    }

    /**
     * Callback for week day time updates.
     */
    interface WeekDayTimeUpdateDialogCommunicator {
        fun onUpdateWeekDayTime(
            weekDay: String,
            startTime: String,
            endTime: String
        )
    }

    /**
     * This block comes after all the property initializers, so it runs last. That order means it
     * replaces the null given to the communicator property above; if it ran earlier, the callback
     * would be reset to null.
     */
    init {
        mContext = context
        this.weekDayTimeUpdateDialogCommunicator = weekDayTimeUpdateDialogCommunicator
    }
}
