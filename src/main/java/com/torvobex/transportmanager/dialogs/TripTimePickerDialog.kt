/*
 * Follows the same picker flow as TimePickDialog, but it also reports each pick to a
 * TripTimeListener together with the tripTimeType given at construction, so one listener can tell
 * which of several trip times changed. The picker always opens at the string from
 * UtilsLatest.getCurrentTimeHMS(), and the result is a 12-hour "hh:mm AM/PM" string.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.app.TimePickerDialog
import android.os.Bundle
import android.text.format.DateFormat
import android.widget.TextView
import android.widget.TimePicker

import androidx.fragment.app.DialogFragment

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.utils.UtilsLatest

class TripTimePickerDialog(timePicker_tv:TextView?,tripTimeType:String,tripTimeListener: TripTimeListener?) : DialogFragment(), TimePickerDialog.OnTimeSetListener {

    var timePicker_tv: TextView? = timePicker_tv
    var timePickerDialog: TimePickerDialog? = null

    var intialTime: String? = UtilsLatest.getCurrentTimeHMS()
    /**
     * Passed back unchanged in onTripTime; the no-argument constructor sets it to an empty string.
     */
    var tripTimeType: String = tripTimeType;
    var tripTimeListener: TripTimeListener? = tripTimeListener;

    /**
     * Used by the system when it re-creates the fragment; there is no view or listener then.
     */
    constructor() : this(null, "", null)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val hour: Int = Integer.parseInt(UtilsLatest.getHour(intialTime))
        val min = Integer.parseInt(UtilsLatest.getMinute(intialTime))
        timePickerDialog= TimePickerDialog(
            activity,
            R.style.PickerDialogTheme,
            this,
            hour, min,
            DateFormat.is24HourFormat(activity)
        );
        timePickerDialog!!.setTitle("")
        return timePickerDialog as TimePickerDialog
    }


    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        var hourOfDay = hourOfDay
        val am_pm: String
        val isPM = hourOfDay >= 12
        am_pm = if (isPM) "PM" else "AM"
        // Hours 0 and 12 become 12 and the others are reduced modulo 12, so 23:40 gives "11:40
        // PM".
        hourOfDay = if (hourOfDay == 0 || hourOfDay == 12) 12 else hourOfDay % 12
        val time_in_AM_PM= String.format("%02d:%02d %s", hourOfDay, minute, am_pm)

        timePicker_tv?.let {
            it.text = time_in_AM_PM
        }
        // Called after the TextView is updated, with the same formatted string; skipped when no
        // listener was given.
        tripTimeListener?.let {
            it.onTripTime(time_in_AM_PM,tripTimeType)
        }

    }

    interface TripTimeListener {
        fun onTripTime(tripTime: String,tripTimeType:String)
    }

}
