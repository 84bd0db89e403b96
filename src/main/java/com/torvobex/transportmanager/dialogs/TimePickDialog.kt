/*
 * Shows the platform TimePickerDialog as a DialogFragment, starting at the hour and minute taken
 * from a time string, and writes the picked time into a TextView in 12-hour form such as "01:05
 * PM". The start time and target view come in through the constructors and are read later in
 * onCreateDialog and onTimeSet, so they must be set before show().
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

class TimePickDialog : DialogFragment, TimePickerDialog.OnTimeSetListener {

    var timePicker_tv: TextView? = null
    var timePickerDialog: TimePickerDialog? = null
    /**
     * Split by UtilsLatest.getHour and getMinute in onCreateDialog; if either part is not a whole
     * number, Integer.parseInt throws NumberFormatException.
     */
    var intialTime: String? = null

    constructor() : super() {
        intialTime=UtilsLatest.getCurrentTimeHMS()
    }

    constructor(timePicker_tv: TextView?) : super() {
        this.timePicker_tv=timePicker_tv;
        intialTime=UtilsLatest.getCurrentTimeHMS()
    }

    constructor(intialTime: String?, timePicker_tv: TextView?) : super() {
        this.timePicker_tv=timePicker_tv;
        this.intialTime=intialTime
    }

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
        // Maps 0 to 12 AM, 12 to 12 PM and 13 to 1 PM (13 % 12), so picking 13:05 shows "01:05
        // PM".
        hourOfDay = if (hourOfDay == 0 || hourOfDay == 12) 12 else hourOfDay % 12
        timePicker_tv?.let {
            it.text = String.format("%02d:%02d %s", hourOfDay, minute, am_pm)
        }
    }

}
