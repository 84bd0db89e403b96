/*
 * Shows the user's messages: once the view exists it builds a presenter and progress dialog and
 * asks for the list, which comes back through onMessageList and fills a RecyclerView adapter.
 * Tapping the new-message icon fetches users and opens MessageDialog. The chosen recipient,
 * subject and text go back through onNewMessage to the presenter, and the sent message returns
 * through updateMessageList, which puts it at the top. Selecting a row opens the Chats activity
 * with the message ids as extras.
 */
package com.torvobex.transportmanager.fragments.messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.chats.Chats
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.adapters.MessagesListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.MessageDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.MessagesList
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class Messages : BaseFragment(), MessagesView, View.OnClickListener, MessagesListAdapter.MessagesListAdaptorCommunicator, MessageDialog.MessageDialogCommunicator {

    var mContext: Context? = null
    var navMenu_iv: ImageView? = null
    var newMessage_iv: ImageView? = null
    var messagesList_rv: RecyclerView? = null
    var messagesListAdapter: MessagesListAdapter? = null
    var mPresenter: MessagesPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var messagesLists: MutableList<MessagesList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity is kept here; later presenter and dialog calls pass mContext!!, so
        // they depend on this being set.
        mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_messages, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        mPresenter = MessagesPresenter(this, MessagesInteractor())
        // Created before the request below so that showProgress has a dialog; with a null dialog,
        // show and hide do nothing.
        mDialog = TransparentProgressDialog(mContext)
        mPresenter!!.callMessagesList(mContext!!)
    }

    override fun initView(mView: View?) {
        navMenu_iv = mView?.findViewById(R.id.img_menu)
        newMessage_iv = mView?.findViewById(R.id.new_message_iv)
        messagesList_rv = mView?.findViewById(R.id.messages_rv)
    }

    override fun initListener() {
        navMenu_iv?.setOnClickListener(this)
        newMessage_iv?.setOnClickListener(this)
    }

    override fun onClick(mView: View?) {
        when (mView?.id) {
            // The cast requires the host activity to be Dashboard and throws otherwise.
            R.id.img_menu -> {
                (activity as Dashboard).openDrawer()
            }
            R.id.new_message_iv -> {
                mPresenter?.callUserList(mContext!!)
            }
        }
    }

    /**
     * The isShowing checks make repeated show or hide calls harmless when requests overlap.
     */
    override fun showProgress() {
        mDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    override fun hideProgress() {
        mDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun onMessageList(messagesList: List<MessagesList>?) {
        this.messagesLists = messagesList?.toMutableList()
        // A null or empty result sets no adapter; updateMessageList covers that state when the
        // first message is sent.
        if (this.messagesLists?.isNotEmpty() == true) {
            setAdapter(messagesLists!!)
        }
    }

    private fun setAdapter(messagesList: List<MessagesList>) {
        messagesListAdapter = MessagesListAdapter(context, messagesList, this)
        messagesList_rv?.adapter = messagesListAdapter
    }

    override fun onSelected(messageId: String, messageToId: String) {
        val intent = Intent(context, Chats::class.java)
        intent.putExtra(Constants.MESSAGE_ID, messageId)
        intent.putExtra(Constants.MESSAGE_TO_ID, messageToId)
        context?.startActivity(intent)
    }

    override fun onUserList(userLists: List<UserList>, userRoles: List<String>) {
        // A new dialog is built for each tap, with the users and roles from this response.
        MessageDialog(mContext!!, this).show(userLists,userRoles)
    }

    override fun onNewMessage(userList: UserList, subject: String, messageContent: String) {
        mPresenter?.callNewMessage(mContext!!, userList, subject, messageContent)
    }

    override fun updateMessageList(messagesList: MessagesList) {
        // With no list yet, a new list and adapter are made. Otherwise the message goes in at
        // index 0, e.g. three older messages move to 1–3, and the view scrolls up to show it.
        if (messagesLists.isNullOrEmpty()) {
            messagesLists = ArrayList()
            messagesLists?.add(messagesList)
            // The cast holds because the line above just assigned an ArrayList.
            setAdapter(messagesLists as ArrayList<MessagesList>)
        } else {
            messagesLists?.add(0, messagesList)
            messagesListAdapter?.notifyDataSetChanged()
            messagesList_rv?.smoothScrollToPosition(0)
        }
    }

}
