/*
 * Fragment that shows message threads and starts new messages. Once its view is created, it builds
 * a presenter and asks it for the thread list, which comes back through onMessageList. Tapping the
 * new-message row requests the user list, which opens a MessageDialog. The dialog's onNewMessage
 * callback sends the message through the presenter, and updateMessageList puts the new thread at
 * the top. Selecting a thread opens Chats with its ids.
 */
package com.torvobex.transportmanager.fragments.communication_messages

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.chats.Chats
import com.torvobex.transportmanager.adapters.MessagesListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.MessageDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.MessagesList
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class CommunicationMessages : BaseFragment(), CommunicationMessagesView, View.OnClickListener,
    MessagesListAdapter.MessagesListAdaptorCommunicator, MessageDialog.MessageDialogCommunicator {
    var newMessage_rl: RelativeLayout? = null
    var messagesList_rv: RecyclerView? = null
    var messagesLists: MutableList<MessagesList>? = null
    var messagesListAdapter: MessagesListAdapter? = null
    /**
     * Taken from the host activity in onCreate. Later calls use it with !!, so they assume the
     * fragment is attached.
     */
    var mContext: Context? = null
    /**
     * Created in onViewCreated. The null checks in showProgress and hideProgress make any earlier
     * calls do nothing.
     */
    var mDialog: TransparentProgressDialog? = null
    var mPresenter: CommunicationMessagesPresenter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(
            R.layout.fragment_communication_messages,
            container, false
        )
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        // A fresh presenter is built and the list is reloaded each time the view is created.
        mPresenter =
            CommunicationMessagesPresenter(this, CommunicationMessagesInteractor())
        mDialog = TransparentProgressDialog(mContext)
        mPresenter!!.callMessagesList(mContext!!)
    }

    override fun initView(view: View?) {
        messagesList_rv = view?.findViewById<View>(R.id.messages_rv) as RecyclerView?
        newMessage_rl = view?.findViewById<View>(R.id.new_message_rl) as RelativeLayout?
    }

    override fun initListener() {
        newMessage_rl?.setOnClickListener(this)
    }

    /**
     * A tap before the presenter exists is ignored.
     */
    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.new_message_rl -> if (mPresenter != null) {
                mPresenter!!.callUserList(mContext!!)
            }
        }
    }

    /**
     * The isShowing check keeps a second request from showing the dialog twice.
     */
    override fun showProgress() {
        if (mDialog != null && !mDialog!!.isShowing) {
            mDialog!!.show()
        }
    }

    override fun hideProgress() {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(
            mContext, message
        )
    }

    /**
     * Copied into a mutable list so that updateMessageList can insert into it. A null or empty
     * result leaves the current adapter unchanged.
     */
    override fun onMessageList(messagesList: List<MessagesList>?) {
        messagesLists = messagesList?.toMutableList()
        if (messagesLists != null && !messagesLists!!.isEmpty()) {
            setAdapter(messagesLists!!)
        }
    }

    /**
     * Passes in the same list object that updateMessageList later changes, and then calls
     * notifyDataSetChanged.
     */
    private fun setAdapter(messagesLists: List<MessagesList>) {
        messagesListAdapter = MessagesListAdapter(
            context,
            messagesLists, this
        )
        messagesList_rv?.adapter = messagesListAdapter
    }

    override fun onSelected(messageId: String, messageToId: String) {
        val intent = Intent(context, Chats::class.java)
        intent.putExtra(Constants.MESSAGE_ID, messageId)
        intent.putExtra(Constants.MESSAGE_TO_ID, messageToId)
        context?.startActivity(intent)
    }

    /**
     * A new dialog is made on each request, with this fragment as its communicator, so the typed
     * message comes back through onNewMessage.
     */
    override fun onUserList(userLists: List<UserList>, userRoles: List<String>) {
        val messageDialog = MessageDialog(mContext!!, this)
        messageDialog.show(userLists, userRoles)
    }

    override fun onNewMessage(
        userList: UserList,
        subject: String,
        messageContent: String
    ) {
        if (mPresenter != null) {
            mPresenter!!.callNewMessage(mContext!!, userList, subject, messageContent)
        }
    }

    /**
     * When there are no threads yet, this creates the list and an adapter. Otherwise the new
     * thread is inserted at index 0 and the view scrolls to the top. Example: [A, B] plus C gives
     * [C, A, B].
     */
    override fun updateMessageList(messagesList: MessagesList) {
        if (messagesLists == null || messagesLists!!.isEmpty()) {
            messagesLists = ArrayList()
            messagesLists!!.add(messagesList)
            setAdapter(messagesLists!!)
        } else {
            messagesLists!!.add(0, messagesList)
            if (messagesListAdapter != null) {
                messagesListAdapter!!.notifyDataSetChanged()
            }
            if (messagesList_rv != null) {
                messagesList_rv!!.smoothScrollToPosition(0)
            }
        }
    }
}
