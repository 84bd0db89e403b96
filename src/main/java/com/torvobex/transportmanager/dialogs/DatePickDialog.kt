package com.torvobex.transportmanager.dialogs

import android.app.DatePickerDialog
import android.app.Dialog
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Class used to display DatePickDialog
 */
class DatePickDialog(var intialTime: String, var datePicker_tv: TextView?)
    : DialogFragment(), DatePickerDialog.OnDateSetListener {

    // Dialog used to pick the Date
    var datePickerDialog: DatePickerDialog? = null

    // Used by the system when it re-creates the fragment; there is no TextView then.
    constructor() : this(UtilsLatest.getCurrentDateYYYYMMDD(), null)

    /**
     * Method used to create the DateDialog
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        // Sets the default Date
        val day = Integer.parseInt(UtilsLatest.getDay(intialTime))
        // UtilsLatest.getMonth is treated as 1-based here; DatePickerDialog wants 0-11, hence
        // month - 1 below, so "12" opens December.
        val month = Integer.parseInt(UtilsLatest.getMonth(intialTime))
        // Any part that is not a plain integer makes parseInt throw NumberFormatException while
        // the dialog is being created.
        val year = Integer.parseInt(UtilsLatest.getYear(intialTime))

        // Initialize the Date Dialog
        datePickerDialog = DatePickerDialog(requireActivity(), R.style.PickerDialogTheme, this, year, month - 1, day)

        // Set the Dialog Tile
        datePickerDialog!!.setTitle("")

        // Return the DatePickerDialog
        return datePickerDialog!!
    }

    /**
     * Method override to handle user selected Date
     *
     * @param view - DatePicker view
     * @param year - Year user selected
     * @param month - Month user selected
     * @param day - Monthday user selected
     */
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {

        // Sets the user selected Date
        if(datePicker_tv != null) {
            // Writes day-month-year with no zero padding and month shifted back to 1-based, so 5
            // March 2024 becomes "5-3-2024".
            datePicker_tv?.text = "${view.dayOfMonth}-${view.month + 1}-${view.year}"
        }
    }
}
