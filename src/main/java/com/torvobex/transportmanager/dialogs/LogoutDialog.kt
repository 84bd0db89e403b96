/*
 * Shows a confirmation dialog with no title and a transparent window background. Tapping the OK
 * card calls the supplied communicator's onLogout and then closes the dialog. Tapping the cancel
 * card only closes it.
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

class LogoutDialog(val mContext: Context, val logoutDialogCommunicator: LogoutDialogCommunicator) : Dialog(mContext, R.style.CustomDialog) {

    var ok_cv: CardView? = null
    var cancel_cv: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Android requires window features to be requested before any content view is set, so this
        // call has to stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_logout)

        ok_cv = findViewById(R.id.ok_cv)
        cancel_cv = findViewById(R.id.cancel_cv)

        ok_cv?.setOnClickListener {
            logoutDialogCommunicator.onLogout()
            dismiss()
        }

        cancel_cv?.setOnClickListener { dismiss() }
    }

    interface LogoutDialogCommunicator {
        fun onLogout()
    }
}
