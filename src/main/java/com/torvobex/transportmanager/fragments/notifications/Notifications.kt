/*
 * Shows the user's notification history in a swipeable list. Pages are loaded through
 * NotificationsPresenter, and the results either rebuild or update a NotificationAdapter. Swiping
 * a row deletes that one notification. The delete icon sends every loaded notification id for bulk
 * deletion and then reloads page 1. While the fragment is resumed, it sets a companion visibility
 * flag and registers a NotificationReciever, so incoming notifications are added to the top of the
 * list and shown in a dialog. Links tapped in the list or the dialog are split on "/" and opened
 * as chat, running-vehicle or untracked-vehicle screens.
 */
package com.torvobex.transportmanager.fragments.notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.adapters.NotificationAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.NotificationRecievedDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.NotificationData
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.NotificationReciever
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class Notifications : BaseFragment(), View.OnClickListener, NotificationsView,
    NotificationAdapter.NotificationAdapterCommunicator, SwipeLeftRightCallback.OnSwipeListener,
    NotificationReciever.NotificationRecieverCommunicator,
    NotificationRecievedDialog.NotificationRecievedDialogCommunicator {
    /**
     * The flag is shared by every instance. It is set true in onResume and false in onPause, and
     * other code reads it through isVisible().
     */
    companion object{
       private var isVisible:Boolean? = false
        fun isVisible(): Boolean? {
            return isVisible
        }

        fun setVisible(visible: Boolean?) {
            isVisible = visible
        }

    }
    var mContext: Context? = null
    private var mImgMenu: ImageView? = null
    private var mRvNotificationList: SwipeableRecyclerView? = null
    private var mData:ArrayList<NotificationData>? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mNotiAdapter:NotificationAdapter? = null
    private var mPresenter: NotificationsPresenter? = null
    /**
     * Starts at "1" and is replaced by the nextPageNo of each list response. It is handed to every
     * new adapter.
     */
    private var pageNo:String? = "1"
    private var notificationReciever: NotificationReciever? = null
    private var mNotificationDialog:NotificationRecievedDialog? = null
    private var deleteNotification_iv:ImageView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()

        // The presenter, progress dialog, receiver and notification dialog are created before the
        // first request, because showProgress and hideProgress dereference mDialog with !!.
        mPresenter = NotificationsPresenter(this, NotificationsInteractor())
        mDialog = TransparentProgressDialog(mContext)
        notificationReciever = NotificationReciever(mContext, this)
        mNotificationDialog = NotificationRecievedDialog(mContext!!, this)
        // The first load passes false as the last argument. Next-page loads and the reload after a
        // bulk delete pass true.
        mPresenter!!.callNotificationList(mContext!!,pageNo!!,false)
    }

    override fun initView(view: View?) {
        mImgMenu = view?.findViewById(R.id.img_menu)
        deleteNotification_iv = view?.findViewById(R.id.delete_notification_iv)
        mRvNotificationList = view?.findViewById(R.id.rv_notificationList)
        // initView must run before initListener, which dereferences these views with !!.
        mRvNotificationList!!.layoutManager = LinearLayoutManager(mContext)
        mRvNotificationList!!.setListener(this)
    }

    override fun initListener() {
        mImgMenu!!.setOnClickListener(this)
        deleteNotification_iv!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {

        when (view.id) {
            R.id.img_menu -> {
                (activity as Dashboard?)!!.openDrawer()
            }
            R.id.delete_notification_iv ->{
                // -1 asks for the ids of every loaded notification.
                val selectedNotificationIdList = getSelectedNotificationIdList(-1)
                var value:Boolean? = false
                if (selectedNotificationIdList!=null && selectedNotificationIdList.isNotEmpty()){
                    value = true
                }
                // An empty or missing id list shows an error instead of calling the delete API.
                if(value!!){
                    mPresenter?.callDeleteNotification(mContext!!,selectedNotificationIdList,true)
                }else{
                    Utils.setErrorMessage(mContext!!,getString(R.string.notifications_list_empty_txt))
                }
            }
        }
    }

    /**
     * The row leaves the adapter at once. This is a single delete (false), so a successful
     * response does not reload the list.
     */
    override fun onSwipe(position: Int) {
        mNotiAdapter?.removeNotification(position)
        mPresenter?.callDeleteNotification(mContext!!,getSelectedNotificationIdList(position),false)

    }

    override fun onResume() {
        super.onResume()
        setVisible(true)
        notificationReciever?.registerNotificationReciever()
    }

    override fun onPause() {
        super.onPause()
        setVisible(false)
        notificationReciever?.unRegisterNotificationReciever()
    }

    override fun showProgress() {
        // The isShowing checks keep repeated show or hide calls from acting twice.
        if (!mDialog!!.isShowing) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext,message)
    }

    override fun setDeleteNotificationError(message: String) {
        Utils.setErrorMessage(mContext,message)
    }

    /**
     * A full list response replaces the data and builds a new adapter.
     */
    override fun onNotificationList(list: ArrayList<NotificationData>, nextPageNo: String) {
        mData = list
        pageNo = nextPageNo
        setDriverAdapter(mData!!,nextPageNo)
    }

    /**
     * The new notification goes to index 0, and the list is created first if it was null or empty.
     * pageNo is kept unchanged, and the dialog shows the text together with its link.
     */
    override fun onRecievedNotification(notificationData: NotificationData) {
        if (mData.isNullOrEmpty()){
            mData = ArrayList()
        }
        mData?.add(0,notificationData)
        setDriverAdapter(mData!!,pageNo!!)
        mNotificationDialog?.show(notificationData.notification_text,notificationData.notification_android_link)
    }

    /**
     * An existing adapter is updated in place. One is built only if none exists yet.
     */
    override fun onUpdateNotificationList(list: ArrayList<NotificationData>, nextPageNo: String) {
        mData = list
        pageNo = nextPageNo
        if (mNotiAdapter != null){
            mNotiAdapter?.updateNotificationList(mData!!,nextPageNo)
        }else{
            setDriverAdapter(mData!!,nextPageNo)
        }
    }

    /**
     * A bulk delete empties the list, using Constants.FALSE as the page marker, and then requests
     * page 1 again. A single delete only shows the message.
     */
    override fun onDeleteNotificationsSuccess(message: String, isBulkDelete: Boolean) {
        Utils.setSuccessMessage(mContext,message)
        if (isBulkDelete){
            setDriverAdapter(ArrayList(),Constants.FALSE)
            mPresenter!!.callNotificationList(mContext!!,"1",true)
        }
    }

    /**
     * Each call makes a new adapter and attaches it, so the old one is dropped.
     */
    private fun setDriverAdapter(list: ArrayList<NotificationData>, nextPageNo: String) {
        mNotiAdapter = NotificationAdapter(mContext!!,list, nextPageNo,this)
        mRvNotificationList!!.adapter = mNotiAdapter
    }

    override fun onSelectedNotification(androidLink: String) {
        setNotificationNavigation(androidLink)
    }

    override fun onViewRecievedNotification(notificationLink: String) {
        setNotificationNavigation(notificationLink)
    }

    /**
     * The adapter asks for the next page using the page string it was given.
     */
    override fun onNextPageNotification(pageNo: String) {
        mPresenter!!.callNotificationList(mContext!!,pageNo,true)
    }

    /**
     * The link is split on "/". Segment 0 picks the screen and segment 1 is passed on. For
     * example, "<chat constant>/12/5/9" opens chat 12 with the id chosen by getToId. A short link
     * that makes indexing fail is caught and printed. The vehicles and health branches do nothing.
     */
    fun setNotificationNavigation(androidLink:String){
        val topicKeys = androidLink.trim().toString().split("/")
        if (topicKeys[0] == Constants.CHAT_NOTIFICATION){
            try {
                UtilsLatest.openChat(requireActivity(),topicKeys[1],getToId(topicKeys))
            }catch (e: Exception){
                e.printStackTrace()
            }

        }else if (topicKeys[0] == Constants.TRACK_NOTIFICATION){
         try {
             UtilsLatest.openRunningVehicles(requireActivity(),topicKeys[1],"bus")
         }catch (e: Exception){
             e.printStackTrace()
         }
        }else if (topicKeys[0] == Constants.UNTRACKED_NOTIFICATION){
         try {
             UtilsLatest.openUntrackedVehiclesList(requireActivity())
         }catch (e: Exception){
             e.printStackTrace()
         }
        }else if (topicKeys[0] == Constants.VEHICLES_NOTIFICATION){

        }else if (topicKeys[0] == Constants.HEALTH_NOTIFICATION){
        }
    }

    /**
     * For -1 it returns the ids of every loaded notification, and for any other index it returns
     * that one id. A null or empty list gives an empty result.
     */
    fun getSelectedNotificationIdList(pos:Int) : ArrayList<String>{
        val selectedNotificationIdList:ArrayList<String> = ArrayList()
        if (!mData.isNullOrEmpty()){
            if (pos != -1){
                selectedNotificationIdList.add(mData?.get(pos)?.notification_id!!)
            }else{
                for (list in mData!!){
                    selectedNotificationIdList.add(list.notification_id!!)
                }
            }
        }
        return selectedNotificationIdList
    }

/**
 * Picks segment 2 unless it equals the current user id, and segment 3 otherwise. For example, with
 * segments [.., .., "7", "3"] and user id "7", it returns "3".
 */
fun getToId(navigationPath:List<String>):String{
return if (CommonInfo.getUserId(mContext!!) != navigationPath[2]){
    navigationPath[2]
}else{
    navigationPath[3]
}
}

}
