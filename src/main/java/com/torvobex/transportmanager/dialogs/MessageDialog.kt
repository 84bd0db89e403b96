/*
 * Collects a recipient, a subject and a message body, then hands them to the supplied
 * communicator. show() stores the user and role lists and fills the role spinner. Each role chosen
 * in that spinner rebuilds the user spinner so that it lists only users with that role. OK
 * validates the subject and then the message. If both pass, the dialog closes and onNewMessage
 * receives the selected user with both texts. show() must run before any role selection, because
 * the role listener and the filter read the lists that show() stores.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.AdapterView
import android.widget.EditText
import android.widget.Spinner
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.UserListingSpinnerAdapter
import com.torvobex.transportmanager.adapters.UserRoleSpinnerAdapter
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.validations.Validations

class MessageDialog(
    context: Context,
    messageDialogCommunicator: MessageDialogCommunicator
) : Dialog(context, R.style.CustomDialog) {

    var messageDialogCommunicator: MessageDialogCommunicator? = messageDialogCommunicator

    var userLists_sp: Spinner? = null
    var userRoles_sp: Spinner? = null
    var subject_et: EditText? = null
    var messageContent_et: EditText? = null
    var ok_cv: CardView? = null
    var cancel_cv: CardView? = null

    var mContext: Context? = context
    var userLists: List<UserList>? = null
    var userRolesList: List<String>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_chat_user)

        subject_et = findViewById(R.id.subject_et)
        messageContent_et = findViewById(R.id.message_content_et)
        userRoles_sp = findViewById(R.id.user_roles_sp)
        userLists_sp = findViewById(R.id.user_list_sp)
        ok_cv = findViewById(R.id.ok_cv)
        cancel_cv = findViewById(R.id.cancel_cv)

        // Changing the role spinner swaps in a new user adapter, so the previously selected user
        // is replaced by the first match for the new role.
        userRoles_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                p0: AdapterView<*>?,
                p1: View?,
                position: Int,
                p3: Long
            ) {
                // The role adapter is built from userRolesList itself, so the spinner position
                // indexes the same entry here.
                val text: String = userRolesList!![position]
                setUserListsAdapter(getFilteredUserList(text))

            }

            override fun onNothingSelected(p0: AdapterView<*>?) {

            }
        }

        ok_cv!!.setOnClickListener {
            val userList = userLists_sp!!.selectedItem as UserList
            val subject = subject_et!!.text.toString()
            val messageContent = messageContent_et!!.text.toString()
            // The subject is checked first. When both fields are invalid, only the subject shows
            // an error, and the message error appears on a later tap.
            if (!Validations.isSubjectValid(subject)) {
                subject_et?.setError(mContext?.resources?.getString(R.string.please_enter_subject_txt))
            } else if (!Validations.isMessageValid(messageContent)) {
                messageContent_et?.setError(mContext?.resources?.getString(R.string.please_enter_message_txt))
            } else {
                // The dialog is closed before the callback runs, so the callback can open other UI
                // without this dialog still on screen.
                dismiss()
                messageDialogCommunicator?.onNewMessage(userList, subject, messageContent)
            }
        }

        cancel_cv!!.setOnClickListener { dismiss() }
    }

    fun show(userLists: List<UserList>, userRoleList: List<String>) {
        // super.show() comes first because it triggers onCreate. That is where the spinners are
        // looked up. Before that they are null, and both adapter setters would silently do
        // nothing.
        super.show()
        this.userRolesList = userRoleList
        this.userLists = userLists
        setUserRolesAdapter(userRoleList)
        // The initial user list is filtered by the first role, so userRoleList must hold at least
        // one entry. Example: roles ["Driver","Manager"] start the user spinner with only the
        // "Driver" users.
        setUserListsAdapter(getFilteredUserList(userRoleList[0]))
    }

    private fun setUserRolesAdapter(userRolesList: List<String>) {
        if (userRoles_sp != null) userRoles_sp!!.adapter =
            UserRoleSpinnerAdapter(mContext!!, userRolesList)
    }

    private fun setUserListsAdapter(userList: List<UserList>) {
        if (userLists_sp != null) userLists_sp!!.adapter =
            UserListingSpinnerAdapter(mContext!!, userList)
    }

    /**
     * Builds a new list and leaves the source list unchanged. It is empty when userLists is null
     * or empty, or when no user matches. Matches keep their original order.
     */
    private fun getFilteredUserList(userRole: String): List<UserList> {
        var resultList = ArrayList<UserList>()
        if (userLists != null && userLists!!.isNotEmpty()) {
            for (list in userLists!!) {
                // Only an exact equals() match on user_role is kept. A role string that differs in
                // any way filters that user out.
                if (list.user_role.equals(userRole)) {
                    resultList.add(list)
                }
            }
        }
        return resultList
    }

    interface MessageDialogCommunicator {
        fun onNewMessage(userList: UserList, subject: String, messageContent: String)
    }
}
