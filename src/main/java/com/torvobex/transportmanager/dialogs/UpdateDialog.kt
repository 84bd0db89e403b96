/*
 * Shows a two-button dialog whose update and cancel cards report to an UpdateDialogCommunicator
 * and then close the dialog.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window

import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R

class UpdateDialog(val mContext: Context, val updateDialogCommunicator: UpdateDialogCommunicator) :
    Dialog(mContext, R.style.CustomDialog), View.OnClickListener {

    var update_cv: CardView? = null
    var cancel_cv: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Window features have to be requested before setContentView, or the platform throws; the
        // transparent background leaves only the content of dialog_update visible.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_update)
        // Taps outside do not close the dialog, but the back key still can, and then neither
        // callback runs.
        setCanceledOnTouchOutside(false)
        update_cv = findViewById(R.id.update_cv)
        update_cv?.let {
            it.setOnClickListener(this)
        }
        cancel_cv = findViewById(R.id.cancel_cv)
        cancel_cv?.let {
            it.setOnClickListener(this)
        }
    }

    override fun onClick(v: View?) {

        val id = v?.id
        if (id != null) {
            when (id) {
                // The callback runs before dismiss(), while the dialog is still showing.
                R.id.update_cv -> {
                    updateDialogCommunicator.onUpdate()
                    dismiss()
                }
                R.id.cancel_cv -> {
                    updateDialogCommunicator.onUpdateCancel()
                    dismiss()
                }
            }
        }

    }

    interface UpdateDialogCommunicator {

        fun onUpdate()
        fun onUpdateCancel()

    }


}
