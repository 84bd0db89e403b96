/*
 * Lets the user change a shift's start and end times. Each time label opens a TimePickDialog that
 * writes the chosen time straight back into the tapped label. Submit reads both labels, asks
 * Validations.checkTime whether the pair is acceptable, and then passes the shift id and both
 * converted times to the listener. The labels start from the shift's stored times through
 * UtilsLatest.getTimeHMA, so they hold either that form or the "hh:mm AM/PM" text that
 * TimePickDialog writes, and UtilsLatest.getTimeHMS converts them back on submit.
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
import com.torvobex.transportmanager.models.ShiftList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

class UpdateShiftDialog(mContext: Context,shiftList: ShiftList?,updateShiftDialogListener: UpdateShiftDialogListener?) : Dialog(mContext, R.style.CustomDialog), View.OnClickListener {

    /**
     * Must be an AppCompatActivity when a time label is tapped, because onClick casts it to reach
     * supportFragmentManager; a different Context throws ClassCastException and null throws
     * NullPointerException.
     */
    var mContext: Context?=null
    var startTime_tv: TextView? = null
    var endTime_tv: TextView? = null
    var submit_cv: CardView? = null
    var cancel_cv: CardView? = null
    var shiftList: ShiftList? = null
    var updateShiftDialogListener: UpdateShiftDialogListener? = null

    init {
        this.mContext = mContext
        this.shiftList = shiftList
        this.updateShiftDialogListener = updateShiftDialogListener
    }

    /**
     * Shared by both labels; each tap replaces it with a new picker shown under the same
     * Constants.TIME_PICKER tag.
     */
    var timePickDialog: TimePickDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_shift_time)
        startTime_tv = findViewById(R.id.start_time_tv)
        startTime_tv?.let {
            it.setOnClickListener(this)
        }
        endTime_tv = findViewById(R.id.end_time_tv)
        endTime_tv?.let {
            it.setOnClickListener(this)
        }
        submit_cv = findViewById(R.id.submit_cv)
        submit_cv?.let {
            it.setOnClickListener(this)
        }
        cancel_cv = findViewById(R.id.cancel_cv)
        cancel_cv?.let {
            it.setOnClickListener(this)
        }

        startTime_tv?.let {
            it.text=UtilsLatest.getTimeHMA(shiftList?.shift_start_time)
        }

        endTime_tv?.let {
            it.text=UtilsLatest.getTimeHMA(shiftList?.shift_end_time)
        }

    }

    override fun onClick(v: View?) {

        val id = v?.id
        if (id != null) {
            when (id) {
                R.id.start_time_tv -> {
                    // The picker opens at the shift's stored start time, not at the label's
                    // current text, so a second tap starts from the original value even after an
                    // earlier change.
                    timePickDialog= TimePickDialog(shiftList?.shift_start_time,startTime_tv);
                    timePickDialog!!.show((mContext as AppCompatActivity?)!!.supportFragmentManager, Constants.TIME_PICKER)

                }
                R.id.end_time_tv -> {
                    timePickDialog= TimePickDialog(shiftList?.shift_end_time,endTime_tv);
                    timePickDialog!!.show((mContext as AppCompatActivity?)!!.supportFragmentManager, Constants.TIME_PICKER)
                }
                R.id.submit_cv->{
                    val startTimeTxt=startTime_tv?.text.toString()
                    val endTimeTxt=endTime_tv?.text.toString()
                    // On rejection only an error message is shown, and the dialog stays open for
                    // another try.
                    if(!Validations.checkTime(startTimeTxt,endTimeTxt)){
                        Utils.setErrorMessage(mContext,mContext?.resources?.getString(R.string.shift_start_time_is_greater_than_shift_end_time_txt))
                    }else{
                        updateShiftDialogListener?.let {
                            // shiftList must be non-null here; the dialog is dismissed even when
                            // no listener was given.
                            it.updateShiftTime(shiftList!!.shift_id,UtilsLatest.getTimeHMS(startTimeTxt),UtilsLatest.getTimeHMS(endTimeTxt))
                        }
                        dismiss()
                    }

                }
                R.id.cancel_cv->{
                    dismiss()
                }
            }
        }

    }


    interface UpdateShiftDialogListener{
       fun updateShiftTime(shiftId:String,startTime:String,endTime:String);
    }

}
