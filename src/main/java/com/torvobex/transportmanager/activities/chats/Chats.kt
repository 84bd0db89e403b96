/*
 * Shows one message thread and lets the user reply to it. onCreate reads the thread id and the
 * recipient id from the launching Intent and, when the thread id is present, asks the presenter to
 * load the thread. The presenter answers through the ChatsView callbacks, which fill the header,
 * build the list adapter and append sent replies. messageDetailsLists is the same list object
 * handed to the adapter, so later replies are added to it in place and announced with
 * notifyDataSetChanged. initView must run before initListener, because listeners are attached only
 * to views that were already found.
 */
package com.torvobex.transportmanager.activities.chats

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.ChatsListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.ChatDetails
import com.torvobex.transportmanager.models.MessageDetailsList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

import de.hdodenhof.circleimageview.CircleImageView

class Chats: BaseActivity(), View.OnClickListener, ChatsView {
    var mPresenter: ChatsPresenter?=null
    var mDialog: TransparentProgressDialog?=null
    var navImg_iv: ImageView?=null
    var titleMessage_tv: TextView?=null
    var titleUser_tv: TextView?=null
    var userProfilePic_civ: CircleImageView?=null
    var message_et: EditText?=null
    var send_btn: Button?=null
    var chats_rv: RecyclerView?=null

    var messageId: String?=null
    var messageToId: String?=null
    var messageDetailsLists: MutableList<MessageDetailsList>?=null
    var chatsListAdapter: ChatsListAdapter?=null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chats)
        initView()
        initListener()
        mPresenter= ChatsPresenter(this, ChatsInteractor())
        // The dialog is created before the load starts because showProgress, called by the
        // presenter right away, dereferences mDialog.
        mDialog= TransparentProgressDialog(this)

        messageId=getIntentMessageId()
        messageToId=getIntentMessageToId()
        // Without a thread id nothing is loaded and the list stays empty; sending is also blocked,
        // since onClick needs both ids.
        if(messageId!=null){
            mPresenter!!.callMessageDetails(this, messageId!!)
        }

    }

    override fun initView(){
        navImg_iv=findViewById(R.id.img_back)
        titleMessage_tv=findViewById(R.id.tv_title_msg)
        titleUser_tv=findViewById(R.id.tv_title_user)
        userProfilePic_civ=findViewById(R.id.user_profile_pic)
        message_et=findViewById(R.id.message_et)
        send_btn=findViewById(R.id.send_btn)
        chats_rv=findViewById(R.id.rv_chats)
    }

    override fun initListener() {
        if(send_btn!=null){
            send_btn!!.setOnClickListener(this)
        }
        if(navImg_iv!=null){
            navImg_iv!!.setOnClickListener(this)
        }
    }

    override fun onClick(view: View?) {
        when(view!!.id){

            R.id.img_back->{
                finish()
            }
            R.id.send_btn->{
                // A tap on send is ignored without any message unless both ids came from the
                // Intent.
                if(messageId!=null && messageToId!=null) {
                    val messageContent = message_et?.text.toString()
                    if (Validations.isMessageValid(messageContent)) {
                        mPresenter?.addMessageReply(
                            this,
                            messageToId!!,
                            messageId!!,
                            messageContent
                        )
                        // The field is cleared as soon as the request is handed to the presenter,
                        // not when the server confirms the reply.
                        message_et?.setText(Constants.EMPTY)
                    } else {
                        Utils.setErrorMessage(
                            this,
                            resources.getString(R.string.please_enter_valid_message_txt)
                        )
                    }
                }
            }
        }
    }

    override fun showProgress() {
        // Showing only when not already visible keeps repeated calls from stacking the dialog.
        if(!mDialog?.isShowing!!){
            mDialog!!.show()
        }
    }

    override fun hideProgress() {
        if(mDialog?.isShowing!!){
            mDialog!!.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(this, message)
    }

    override fun setChatDetails(chatDetails: ChatDetails) {
        titleMessage_tv?.text=chatDetails.message_subject
        titleUser_tv?.text=chatDetails.name
        UtilsLatest.setGlideImage(
            this,
            chatDetails.profile_pic,
            userProfilePic_civ,
            2
        )
    }

    override fun setChatList(messageDetailsList: List<MessageDetailsList>) {
        // Copied into a mutable list so that onMessageReply can later append to the list the
        // adapter holds.
        messageDetailsLists= messageDetailsList.toMutableList()
        setAdatpter(messageDetailsLists!!)
    }

    override fun onMessageReply(messageDetailsList: MessageDetailsList) {
        // With no messages shown yet, the adapter is built from a fresh list
        if(messageDetailsLists.isNullOrEmpty()){
            messageDetailsLists= ArrayList()
            messageDetailsLists!!.add(messageDetailsList)
            setAdatpter(messageDetailsLists!!)
        } else {
            // Appends to the adapter's own list, then refreshes and scrolls to the new last index,
            // for example 5 messages becoming 6 and scrolling to position 5.
            messageDetailsLists!!.add(messageDetailsList)
            if(chatsListAdapter!=null){
                chatsListAdapter!!.notifyDataSetChanged()
                if(chats_rv!=null){
                    chats_rv!!.scrollToPosition(messageDetailsLists!!.size-1)
                }
            }

        }

    }

    /**
     * Builds a new adapter each time and smooth-scrolls to the last item; when called from
     * onMessageReply the list holds one item, so it scrolls to position 0.
     */
    fun setAdatpter(messageDetailsLists: MutableList<MessageDetailsList>){
        chatsListAdapter= ChatsListAdapter(this, messageDetailsLists)
        chats_rv?.adapter=chatsListAdapter
        chats_rv?.smoothScrollToPosition(messageDetailsLists.size-1)

    }

    /**
     * Returns null when there is no Intent or the extra is absent, which onCreate treats as
     * nothing to load.
     */
    fun getIntentMessageId(): String?{
        if(intent!=null){
            return intent.getStringExtra(Constants.MESSAGE_ID)
        }
        return null
    }

    fun getIntentMessageToId(): String?{
        if(intent!=null){
            return intent.getStringExtra(Constants.MESSAGE_TO_ID)
        }
        return null
    }
}
