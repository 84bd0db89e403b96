/*
 * Shows the list of sent communication emails and lets the user compose a new one. When the view
 * is created, it builds a presenter around a new interactor and asks it for the email list. The
 * presenter reports back through the view methods here. Tapping the new-email area asks for the
 * driver and bus assistant list, which opens an EmailDialog. The recipients chosen there return
 * through onNewEmail and go back to the presenter to send. Each list result updates
 * mCommunicationEmailsList and rebuilds the adapter.
 */
package com.torvobex.transportmanager.fragments.communication_emails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.CommunicationEmailsListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.EmailDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.CommunicationEmailsList
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.utils.Utils

class CommunicationEmails : BaseFragment(), CommunicationEmailsView, EmailDialog.EmailDialogCommunicator, View.OnClickListener, CommunicationEmailsListAdapter.CommunicationEmailsListAdapterCommunicator {

    /**
     * Set from the hosting activity in onCreate; later calls force-unwrap it, so they assume the
     * fragment is still attached.
     */
    var mContext: Context? = null
    var mPresenter: CommunicationEmailsPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    /**
     * Shared by onEmailList, onNewEmailAllSuccess and onNewEmailSuccess; stays null until the
     * first list result arrives.
     */
    var mCommunicationEmailsList: ArrayList<CommunicationEmailsList>? = null

    var emails_rv: RecyclerView? = null
    var newEmails_rl: RelativeLayout? = null

    var communicationEmailsListAdapter: CommunicationEmailsListAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_communication_emails, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initListener()

        mPresenter = CommunicationEmailsPresenter(this, CommunicationEmailsInteractor())
        // Must exist before callEmailsList, since showProgress and hideProgress force-unwrap
        // isShowing and would throw if mDialog were null.
        mDialog = TransparentProgressDialog(mContext)

        if (mPresenter != null) {
            // Starts the first load; the result comes back through onEmailList or setError.
            mPresenter!!.callEmailsList(mContext!!)
        }
    }

    override fun initView(view: View?) {
        emails_rv = view?.findViewById(R.id.emails_rv)
        newEmails_rl = view?.findViewById(R.id.new_emails_rl)
    }

    override fun initListener() {
        if (newEmails_rl != null) {
            newEmails_rl!!.setOnClickListener(this)
        }
    }

    override fun onSelected() {

    }

    //CommunicationEmails View
    override fun showProgress() {
        // Checking isShowing keeps repeated progress calls from showing the dialog twice.
        if (!mDialog?.isShowing!!) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * A full list result replaces whatever was loaded before.
     */
    override fun onEmailList(communicationEmailsList: ArrayList<CommunicationEmailsList>) {
        mCommunicationEmailsList = communicationEmailsList
        setAdapter(communicationEmailsList)
    }

    override fun onDriverBusAssistantList(userLists: ArrayList<UserList>, userRoles: ArrayList<String>) {
        // Passing this as communicator means the dialog's send action comes back through
        // onNewEmail.
        EmailDialog(mContext!!, this).show(userLists, userRoles)
    }

    /**
     * The send-to-all result carries a full list, so it replaces the current one instead of being
     * merged.
     */
    override fun onNewEmailAllSuccess(communicationEmailsList: ArrayList<CommunicationEmailsList>, message: String?) {
        mCommunicationEmailsList = communicationEmailsList
        setAdapter(communicationEmailsList)
        Utils.setSuccessMessage(mContext!!, message)
    }

    override fun onNewEmailSuccess(communicationEmailsList: ArrayList<CommunicationEmailsList>, message: String?) {
        if (mCommunicationEmailsList != null) {
            // Prepends the new emails so the newest appear first. When no list has loaded yet
            // the new emails become the list.
            mCommunicationEmailsList!!.addAll(0, communicationEmailsList)
        } else {
            mCommunicationEmailsList = communicationEmailsList
        }
        // For example, 3 loaded emails plus 1 new one give a list of 4 with the new email at index
        // 0, and that merged list is bound.
        setAdapter(mCommunicationEmailsList!!)
        Utils.setSuccessMessage(mContext!!, message)
    }

    //Set Adapter
    fun setAdapter(mCommunicationEmailsList: ArrayList<CommunicationEmailsList>) {
        // A fresh adapter is built on every call instead of updating the old one, so the whole
        // list is rebound each time.
        communicationEmailsListAdapter = CommunicationEmailsListAdapter(mContext!!, mCommunicationEmailsList, this)
        emails_rv?.adapter = communicationEmailsListAdapter
    }

    //EmailDialog Communicator
    override fun onNewEmail(userLists: ArrayList<UserList>, subject: String, messageContent: String) {
        if (mPresenter != null) {
            // Forwards the chosen recipients, subject and text to the presenter, which picks the
            // request to send.
            mPresenter!!.callNewEmail(mContext!!, userLists, subject, messageContent)
        }
    }

    //Click Listener
    override fun onClick(view: View?) {
        if (view != null) {
            when (view.id) {
                // The recipient list is fetched first; the compose dialog opens only once it
                // arrives in onDriverBusAssistantList.
                R.id.new_emails_rl -> {
                    if (mPresenter != null) {
                        mPresenter!!.callDriverBusAssistantList(mContext!!)
                    }
                }
            }
        }
    }
}
