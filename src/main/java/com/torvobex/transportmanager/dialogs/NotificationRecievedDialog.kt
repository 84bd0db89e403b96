/*
 * Displays a received notification message with yes and no cards. show() takes the message text
 * and a link. Yes passes the stored link to the listener and closes the dialog, while no only
 * closes it. mListener is nullable, so a yes tap without a listener just dismisses.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.utils.Constants

class NotificationRecievedDialog(
    mContext: Context,
    var mListener: NotificationRecievedDialogCommunicator?
) : Dialog(mContext, R.style.CustomDialog) {

    var mContext: Context? = mContext

    /**
     * Starts as Constants.EMPTY so the forced non-null read in the yes handler has a value even if
     * show() was never given a new link.
     */
    var notificationLink: String? = Constants.EMPTY
    var message_tv: TextView? = null
    var yes_cv: CardView? = null
    var no_cv: CardView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_notification_recieved)

        message_tv = findViewById(R.id.notification_message_tv)
        yes_cv = findViewById(R.id.yes_cv)
        no_cv = findViewById(R.id.no_cv)

        yes_cv?.setOnClickListener {
            mListener?.onViewRecievedNotification(notificationLink!!)
            dismiss()
        }

        no_cv?.setOnClickListener { dismiss() }
    }

    fun show(message: String, notificationLink: String) {
        // The link is stored before the dialog appears, so a yes tap can never read an outdated
        // value from a previous show().
        this.notificationLink = notificationLink
        super.show()
        // The text is set after super.show() because message_tv is only looked up in onCreate,
        // which the first show triggers. Setting it earlier would be skipped by the safe call.
        message_tv?.text = message
    }

    interface NotificationRecievedDialogCommunicator {
        fun onViewRecievedNotification(notificationLink: String)
    }
}
