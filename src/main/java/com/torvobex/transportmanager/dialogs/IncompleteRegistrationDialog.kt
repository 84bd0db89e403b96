/*
 * Shows a title-less prompt whose only button calls the listener's openProfile and then closes the
 * dialog. Taps outside are ignored, and Back is passed to the listener without closing the dialog.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window

import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R

class IncompleteRegistrationDialog(context: Context, var mListener: IncompleteRegistrationDialogListener?) : Dialog(context) {

    var completeReg_cv: CardView? = null
    var mContext: Context? = null

    interface IncompleteRegistrationDialogListener {
        fun openProfile()
        fun onBackPressDialog()
    }

    init {
        mContext = context
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_incomplete_registration)
        // A tap outside the dialog does not close it.
        setCanceledOnTouchOutside(false)
        completeReg_cv = findViewById(R.id.complete_reg_cv)
        // openProfile is called before dismiss; with no listener, the button only closes the
        // dialog.
        completeReg_cv!!.setOnClickListener {
            if(mListener != null) mListener!!.openProfile()
            dismiss()
        }
    }

    /**
     * super is not called, so Back does not dismiss the dialog. Only onBackPressDialog runs, and
     * with no listener Back does nothing.
     */
    override fun onBackPressed() {
        if(mListener != null) mListener!!.onBackPressDialog()
    }


}
