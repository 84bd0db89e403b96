/*
 * Presents a dialog for composing an email to users chosen by role. show() receives the users and
 * role names, prepends an "All" entry for each role, and fills the role spinner. Picking a role
 * filters the users into the second spinner, and each pick there adds a removable chip and an
 * entry in selectedUserLists, which mirrors the chips and controls the "To" hint. The isIntial
 * flag is shared by both spinner listeners and the chip close handler, and decides whether the
 * next user-list selection is ignored. On OK, subject, message and recipients are checked in that
 * order before the dialog closes and hands them to EmailDialogCommunicator.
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.UserListingSpinnerAdapter
import com.torvobex.transportmanager.adapters.UserRoleSpinnerAdapter
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.validations.Validations

/**
 * Uses R.style.CustomDialog; the views it wires exist only after onCreate, which Dialog runs on
 * the first show().
 */
class EmailDialog(context: Context, emailDialogCommunicator: EmailDialogCommunicator) :
    Dialog(context, R.style.CustomDialog) {


    var mContext: Context? = null
    var ok_cv: CardView? = null
    var cancel_cv: CardView? = null
    var subject_et: EditText? = null
    var messageContent_et: EditText? = null
    var to_tv: TextView? = null
    var usersLists_iv: ImageView? = null
    var usersLists_ll: LinearLayout? = null
    var userRoles_sp: Spinner? = null
    var userLists_sp: Spinner? = null
    var users_cg: ChipGroup? = null
    var userRolesList: ArrayList<String>? = null
    var userLists: ArrayList<UserList>? = null
    /**
     * Recipients in pick order, kept in step with the chips in users_cg and emptied on every role
     * change; created in onCreate, so it is null before the first show().
     */
    var selectedUserLists: ArrayList<UserList>? = null
    /**
     * When true, the next user-spinner selection is skipped. A role change sets it false so the
     * first entry is added, and a chip's close sets it true again before rebuilding the adapter.
     */
    var isIntial = true
    var emailDialogCommunicator: EmailDialogCommunicator? = null

    init {
        mContext = context
        this.emailDialogCommunicator = emailDialogCommunicator
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setContentView, because Android rejects window features requested after
        // the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_email_user)
        subject_et = findViewById(R.id.subject_et)
        messageContent_et = findViewById(R.id.message_content_et)
        to_tv = findViewById(R.id.to_tv)
        usersLists_iv = findViewById(R.id.user_iv)
        usersLists_ll = findViewById(R.id.user_ll)
        userRoles_sp = findViewById(R.id.user_roles_sp)
        userLists_sp = findViewById(R.id.user_list_sp)
        users_cg = findViewById(R.id.users_cg)
        ok_cv = findViewById(R.id.ok_cv)
        cancel_cv = findViewById(R.id.cancel_cv)
        selectedUserLists = ArrayList()
        // Setting the role adapter in show() makes the spinner report position 0, so this also
        // runs once when the dialog opens and fills the user spinner for the first role.
        userRoles_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // Changing role drops every chip and selection, since recipients from one role
                // must not carry over to another. The first entry ('All') the new adapter reports
                // is taken as the default recipient.
                val selectedUserRole = userRolesList!![position]
                isIntial = false
                if (users_cg != null) {
                    users_cg!!.removeAllViews()
                }
                if (selectedUserLists != null) {
                    selectedUserLists!!.clear()
                }
                if (selectedUserLists!!.isEmpty()) {
                    if (to_tv != null) {
                        to_tv!!.visibility = View.VISIBLE
                    }
                }
                // Replaces the user adapter, and its listener is attached anew inside
                // setUserListsAdapter.
                setUserListsAdapter(getFilteredUserList(selectedUserRole))
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
        if (usersLists_iv != null) {
            // The icon and the row below both open the user spinner's drop-down by clicking it
            // programmatically.
            usersLists_iv!!.setOnClickListener {
                if (userLists_sp != null) {
                    userLists_sp!!.performClick()
                }
            }
        }
        if (usersLists_ll != null) {
            usersLists_ll!!.setOnClickListener {
                if (userLists_sp != null) {
                    userLists_sp!!.performClick()
                }
            }
        }
        // Checks run in the order subject, message, recipients, and only the first failure is
        // shown; e.g. a subject rejected by Validations with no recipients marks only the subject
        // field.
        ok_cv!!.setOnClickListener {
            val subject = subject_et!!.text.toString()
            val message = messageContent_et!!.text.toString()
            if (!Validations.isSubjectValid(subject)) {
                if (subject_et != null) {
                    subject_et!!.error =
                        mContext?.resources?.getString(R.string.please_enter_subject_txt)
                }
            } else if (!Validations.isMessageValid(message)) {
                if (messageContent_et != null) {
                    messageContent_et!!.error =
                        mContext?.resources?.getString(R.string.please_enter_message_txt)
                }
            } else if (selectedUserLists == null || selectedUserLists!!.isEmpty()) {
                Utils.setErrorMessage(
                    mContext,
                    mContext?.resources?.getString(R.string.please_select_email_reciever_address_txt)
                )
            } else {
                // The dialog is dismissed before the callback runs, and the list passed on is the
                // same object that backs the chips.
                dismiss()
                if (emailDialogCommunicator != null) {
                    emailDialogCommunicator!!.onNewEmail(selectedUserLists!!, subject, message)
                }
            }
        }
        cancel_cv!!.setOnClickListener { dismiss() }
    }

    /**
     * super.show() must run first because it triggers onCreate; until then the spinner fields are
     * null and the adapters would be skipped. usersLists is kept by reference and grows by one
     * "All" entry per role.
     */
    fun show(usersLists: ArrayList<UserList>, userRoleList: ArrayList<String>) {
        super.show()
        userRolesList = userRoleList
        this.userLists = usersLists
        addDefaultAll(userRoleList, usersLists)
        setUserRolesAdapter(userRoleList)
    }

    private fun setUserRolesAdapter(userRolesList: List<String>) {
        if (userRoles_sp != null) {
            userRoles_sp!!.adapter = UserRoleSpinnerAdapter(mContext!!, userRolesList)
        }
    }

    /**
     * The userLists parameter shadows the field, so the listener and a chip's close rebuild both
     * work on this filtered list, not on all users.
     */
    private fun setUserListsAdapter(userLists: List<UserList>) {
        if (userLists_sp != null) {
            userLists_sp!!.adapter = UserListingSpinnerAdapter(mContext!!, userLists)
        }
        userLists_sp!!.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parentView: AdapterView<*>?,
                selectedItemView: View?,
                position: Int,
                id: Long
            ) {
                // The selection reported right after a chip's close resets the adapter is not a
                // user choice.
                if (isIntial) {
                    isIntial = false
                    return
                }
                // position indexes the filtered list, whose first element is the role's "All"
                // entry.
                val userList = userLists[position]
                // Picking a user who is already chosen does nothing. Because every "All" entry has
                // the id Constants.EMPTY, picking "All" again while it is chosen is ignored as
                // well.
                if (!isUserAdded(userList.user_id!!)) {
                    // Picking "All" (or picking anything while "All" is chosen) resets the selection
                    if (isAllUser(userList.user_id!!)) {
                        // E.g. with [u1, u2] chosen, picking "All" leaves only [All]; picking u3
                        // after that clears the list again and leaves [u3].
                        if (selectedUserLists != null) {
                            selectedUserLists!!.clear()
                        }
                        if (users_cg != null) {
                            users_cg!!.removeAllViews()
                        }
                    }
                    if (selectedUserLists != null) {
                        selectedUserLists!!.add(userList)
                    }
                    if (!selectedUserLists!!.isEmpty()) {
                        if (to_tv != null) {
                            to_tv!!.visibility = View.GONE
                        }
                    }
                    val selectedCustomerChip = Chip(mContext)
                    selectedCustomerChip.text = userList.user_name
                    // The chip keeps its UserList as tag, so the close handler removes exactly
                    // that entry from selectedUserLists.
                    selectedCustomerChip.tag = userList
                    selectedCustomerChip.isCloseIconEnabled = true
                    selectedCustomerChip.setChipIconTintResource(R.color.colorPrimary)
                    selectedCustomerChip.isClickable = true
                    selectedCustomerChip.isCheckable = false
                    if (users_cg != null) {
                        users_cg!!.addView(selectedCustomerChip)
                    }
                    selectedCustomerChip.setOnCloseIconClickListener {
                        if (users_cg != null) {
                            users_cg!!.removeView(selectedCustomerChip)
                        }
                        if (selectedUserLists != null) {
                            selectedUserLists!!.remove(selectedCustomerChip.tag as UserList)
                        }
                        // Resetting the adapter lets the closed entry be picked again.
                        isIntial = true
                        setUserListsAdapter(userLists)
                        if (selectedUserLists!!.isEmpty()) {
                            if (to_tv != null) {
                                to_tv!!.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }

            override fun onNothingSelected(parentView: AdapterView<*>?) {
            }
        }
    }

    /**
     * Matches on the exact role string, so the result includes the "All" entry that addDefaultAll
     * made for that role, and a null or empty userLists gives an empty list. E.g. roles [Driver,
     * Admin] with u1 as Driver give [All, u1] for Driver.
     */
    private fun getFilteredUserList(userRole: String): List<UserList> {
        val filteredUserList = ArrayList<UserList>()
        if (userLists != null && !userLists!!.isEmpty()) {
            for (userList in userLists!!) {
                if (userList.user_role.equals(userRole)) {
                    filteredUserList.add(userList)
                }
            }
        }
        return filteredUserList
    }


    // Inserts an "All" entry for every role at the start of the user list
    private fun addDefaultAll(userRolesList: List<String>?, userLists: ArrayList<UserList>?) {
        // index advances once per role so the entries keep role order: roles [Driver, Admin] turn
        // [u1] into [All/Driver, All/Admin, u1]. A null role list throws.
        var index = 0
        for (role in userRolesList!!) {
            val userList = UserList()
            userList.user_id = Constants.EMPTY
            userList.user_name = Constants.ALL
            userList.user_role = role
            userLists?.add(index, userList)
            index++
        }
    }

    /**
     * Compares by user_id, so two entries with the same id count as one.
     */
    fun isUserAdded(userId: String): Boolean {
        for (e in selectedUserLists!!) {
            if (e.user_id.equals(userId)) {
                return true
            }
        }
        return false
    }

    /**
     * Returns true both for an "All" entry and for any pick made while "All" is chosen.
     */
    fun isAllUser(userId: String): Boolean {
        return userId == Constants.EMPTY || isSelectedAll()
    }

    private fun isSelectedAll(): Boolean {
        // Only the first element is checked: picking "All" clears the list first, so an "All"
        // entry can only sit alone at index 0.
        return !(selectedUserLists == null || selectedUserLists!!.isEmpty()) && selectedUserLists?.get(0)?.user_id?.equals(Constants.EMPTY)!!
    }

    /**
     * Receives the recipients, subject and message once every check on OK passes. The recipients
     * may be a single "All" entry whose user_role names the role.
     */
    interface EmailDialogCommunicator {
        fun onNewEmail(
            userLists: ArrayList<UserList>,
            subject: String,
            messageContent: String
        )
    }


}
