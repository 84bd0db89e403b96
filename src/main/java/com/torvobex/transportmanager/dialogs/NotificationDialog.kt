/*
 * Lets the user pick a driver from a spinner and type a message, then passes both to the supplied
 * communicator. show() must be called to fill the spinner with the given list, which is shown
 * unfiltered. OK first requires a selected entry and then a valid message. Only when both hold
 * does the dialog close and onNewNotification fire.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Window
import android.widget.EditText
import android.widget.Spinner
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.UserListingSpinnerAdapter
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.validations.Validations

class NotificationDialog(
    context: Context,
    notificationDialogCommunicator: NotificationDialogCommunicator
) : Dialog(context, R.style.CustomDialog) {

    var notificationDialogCommunicator: NotificationDialogCommunicator? = notificationDialogCommunicator

    var driverLists_sp: Spinner? = null
    var messageContent_et: EditText? = null
    var ok_cv: CardView? = null
    var cancel_cv: CardView? = null

    var mContext: Context? = context

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_notification_user)

        messageContent_et = findViewById(R.id.message_content_et)
        driverLists_sp = findViewById(R.id.driver_list_sp)

        ok_cv = findViewById(R.id.ok_cv)
        cancel_cv = findViewById(R.id.cancel_cv)

        ok_cv!!.setOnClickListener {
            // The safe cast ends the click quietly when nothing is selected, for example when
            // show() received an empty list. In that case no error is shown and the dialog stays
            // open.
            val userList = driverLists_sp!!.selectedItem as? UserList ?: return@setOnClickListener
            val messageContent = messageContent_et!!.text.toString()
            // Only the message text is validated. An invalid message keeps the dialog open and
            // puts the error on that field.
            if (!Validations.isMessageValid(messageContent)) {
                messageContent_et?.setError(mContext?.resources?.getString(R.string.please_enter_message_txt))
            } else {
                // The dialog is dismissed before the callback, matching the other dialogs, so the
                // receiver never sees this dialog still showing.
                dismiss()
                notificationDialogCommunicator?.onNewNotification(userList, messageContent)
            }
        }

        cancel_cv!!.setOnClickListener { dismiss() }
    }

    fun show(userLists: List<UserList>) {
        // super.show() runs onCreate on the first call, which finds driverLists_sp. Setting the
        // adapter before that would leave the spinner null, and the list would be skipped.
        super.show()
        setUserListsAdapter(userLists)
    }

    private fun setUserListsAdapter(userList: List<UserList>) {
        if (driverLists_sp != null) driverLists_sp!!.adapter =
            UserListingSpinnerAdapter(mContext!!, userList)
    }

    interface NotificationDialogCommunicator {
        fun onNewNotification(userList: UserList, messageContent: String)
    }
}
