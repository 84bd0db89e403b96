/*
 * Shows the user's notification list page by page and lets them swipe one away, delete all, or
 * open the screen a notification points to. The activity is the view for NotificationPresenter: it
 * asks the presenter for list pages and deletions, and the presenter answers through the
 * NotificationView callbacks (progress, errors, list pages, delete results). A broadcast receiver,
 * active only between onResume and onPause, inserts newly arriving notifications at the top and
 * pops a dialog for them. Launches that carry a push link go straight to navigation, and the list
 * loads only when that link isn't recognised.
 */
package com.torvobex.transportmanager.activities.notification

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.NotificationAdapter
import com.torvobex.transportmanager.custom_views.SwipeLeftRightCallback
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.NotificationRecievedDialog
import com.torvobex.transportmanager.models.NotificationData
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.NotificationReciever
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class Notification : BaseActivity(), View.OnClickListener, NotificationView,
    NotificationAdapter.NotificationAdapterCommunicator,
    SwipeLeftRightCallback.OnSwipeListener,
    NotificationReciever.NotificationRecieverCommunicator,
    NotificationRecievedDialog.NotificationRecievedDialogCommunicator {

    companion object {
        /**
         * Set true in onResume and false in onPause, and kept in the companion so it can be read
         * without an activity instance.
         */
        var isVisible: Boolean? = false
    }

    private lateinit var deleteNotification_iv: ImageView
    private lateinit var mRvNotificationList: SwipeableRecyclerView
    private lateinit var mImgBack: ImageView
    private lateinit var mContext: Context
    private var mPresenter: NotificationPresenter? = null
    /**
     * The list behind the current adapter, replaced by every setDriverAdapter call; ids for
     * deletion are read from it.
     */
    private var mData: ArrayList<NotificationData>? = null
    private var mNotiAdapter: NotificationAdapter? = null
    private var mDialog: TransparentProgressDialog? = null
    /**
     * Starts at "1" and is replaced by the nextPageNo of every list result, so the adapter always
     * receives the page to request next.
     */
    private var pageNo: String = "1"
    private var notificationReciever: NotificationReciever? = null
    private var mNotificationDialog: NotificationRecievedDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_notification)
        mContext = this
        initView()
        initListener()
        mPresenter = NotificationPresenter(this, NotificationInteractor())
        mDialog = TransparentProgressDialog(mContext)
        notificationReciever = NotificationReciever(mContext, this)
        mNotificationDialog = NotificationRecievedDialog(mContext, this)
        // A launch with a NOTIFY_LINK extra skips the initial list load; setNotificationNavigation
        // loads page 1 itself only when the link's first segment matches no known type.
        when {
            isFromFCMNotification() -> {
                setNotificationNavigation(getNotificationLink())
            }
            else -> {
                mPresenter!!.callNotificationList(mContext, pageNo, false)
            }
        }
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        deleteNotification_iv = findViewById(R.id.delete_notification_iv)
        mRvNotificationList = findViewById(R.id.rv_notificationList)
        mRvNotificationList.layoutManager = LinearLayoutManager(mContext)
        mRvNotificationList.setListener(this)
    }

    override fun initListener() {
        mImgBack.setOnClickListener(this)
        deleteNotification_iv.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                // When launched straight from a push notification this activity is the task root,
                // so finish() would leave nothing behind; open the dashboard instead.
                if (isTaskRoot) {
                    UtilsLatest.openDashboard(this)
                } else {
                    finish()
                }
            }
            R.id.delete_notification_iv -> {
                // Position -1 collects the id of every loaded notification, not a single row.
                val mList = getSelectedNotificationIdList(-1)
                if (mList.isNotEmpty()) {
                    // The true flag marks a bulk delete, so onDeleteNotificationsSuccess clears
                    // the list and reloads page 1.
                    mPresenter?.callDeleteNotification(mContext, mList, true)
                } else {
                    Utils.setErrorMessage(
                        mContext,
                        getString(R.string.notifications_list_empty_txt)
                    )
                }
            }
        }
    }

    override fun onSwipe(position: Int) {
        // The id is looked up before the row is removed: the adapter holds the same list as mData.
        val ids = getSelectedNotificationIdList(position)
        // The row is removed locally before the server replies; a single delete passes false, so
        // success triggers no reload.
        mNotiAdapter?.removeNotification(position)
        mPresenter?.callDeleteNotification(
            mContext,
            ids,
            false
        )
    }

    override fun onResume() {
        super.onResume()
        isVisible = true
        // Register and unregister are paired with onResume/onPause, so incoming notifications
        // reach this screen only while it is in the foreground.
        notificationReciever?.registerNotificationReciever()
    }

    override fun onPause() {
        super.onPause()
        isVisible = false
        notificationReciever?.unRegisterNotificationReciever()
    }

    override fun showProgress() {
        // Both progress methods check isShowing so repeated calls don't show or dismiss twice;
        // they need onCreate to have created mDialog.
        if (!mDialog!!.isShowing)
            mDialog?.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing)
            mDialog?.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun setDeleteNotificationError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * A fresh page replaces the whole list and rebuilds the adapter rather than appending.
     */
    override fun onNotificationList(list: ArrayList<NotificationData>, nextPageNo: String) {
        this.mData = list
        this.pageNo = nextPageNo
        setDriverAdapter(list, nextPageNo)
    }

    override fun onRecievedNotification(notificationData: NotificationData) {
        // An empty list is replaced too, so the new item always lands in a list this activity
        // owns.
        if (mData.isNullOrEmpty()) {
            mData = ArrayList()
        }
        // Index 0 puts the newest notification at the top; the adapter is rebuilt with the current
        // pageNo so paging continues unchanged.
        mData?.add(0, notificationData)
        setDriverAdapter(mData!!, pageNo)
        mNotificationDialog?.show(
            notificationData.notification_text,
            notificationData.notification_android_link
        )
    }

    override fun onUpdateNotificationList(list: ArrayList<NotificationData>, nextPageNo: String) {
        this.pageNo = nextPageNo
        when {
            // When an adapter already exists the page is handed to it; otherwise this page becomes
            // a new adapter's whole list.
            mNotiAdapter != null -> {
                mNotiAdapter?.updateNotificationList(list, nextPageNo)
            }
            else -> {
                setDriverAdapter(list, nextPageNo)
            }
        }
    }

    override fun onDeleteNotificationsSuccess(message: String, isBulkDelete: Boolean) {
        Utils.setSuccessMessage(mContext, message)
        if (isBulkDelete) {
            // The list is emptied at once with Constants.FALSE as its page marker, then page 1 is
            // fetched again to show what remains on the server.
            setDriverAdapter(ArrayList(), Constants.FALSE)
            mPresenter!!.callNotificationList(mContext, "1", true)
        }
    }

    /**
     * The parameters shadow the fields, so this.mData is set explicitly to keep the field and the
     * adapter on the same list.
     */
    private fun setDriverAdapter(mData: ArrayList<NotificationData>, pageNo: String) {
        this.mData = mData
        mNotiAdapter = NotificationAdapter(mContext, mData, pageNo, this)
        mRvNotificationList.adapter = mNotiAdapter
    }

    override fun onSelectedNotification(androidLink: String) {
        setNotificationNavigation(androidLink)
    }

    override fun onViewRecievedNotification(notificationLink: String) {
        setNotificationNavigation(notificationLink)
    }

    override fun onNextPageNotification(pageNo: String) {
        mPresenter!!.callNotificationList(mContext, pageNo, true)
    }

    /**
     * True whenever the launching intent has the extra, whatever its value; the intent doesn't
     * change, so this stays true for the activity's whole life.
     */
    fun isFromFCMNotification(): Boolean {
        var isNotificationClick = false
        if (intent.hasExtra(Constants.NOTIFY_LINK)) {
            isNotificationClick = true
        }
        return isNotificationClick
    }

    fun getNotificationLink(): String {
        var mLink = ""
        if (intent.hasExtra(Constants.NOTIFY_LINK)) {
            mLink = intent.getStringExtra(Constants.NOTIFY_LINK)!!
        }
        return mLink
    }

    // The link is a "/"-separated path whose first segment selects the target screen
    fun setNotificationNavigation(androidLink: String) {
        // Surrounding whitespace is trimmed before splitting, so "T/A/B/C " gives
        // ["T","A","B","C"]; segment A is the id most branches pass on.
        val mList = androidLink.trim().split("/")
        when (mList[0]) {
            Constants.CHAT_NOTIFICATION -> {
                // Each branch catches its own exceptions, so a link with too few segments (an
                // IndexOutOfBoundsException) just leaves the user on this screen.
                try {
                    UtilsLatest.openChat(this, mList[1], getToId(mList))
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            Constants.TRACK_NOTIFICATION -> {
                try {
                    UtilsLatest.openRunningVehicles(this, mList[1], "bus")
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            Constants.UNTRACKED_NOTIFICATION -> {
                try {
                    UtilsLatest.openUntrackedVehiclesList(this)
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            Constants.VEHICLES_NOTIFICATION -> {
                try {
                    UtilsLatest.openVehiclesDetails(this, mList[1])
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // Health links open the same vehicle details screen as vehicle links.
            Constants.HEALTH_NOTIFICATION -> {
                try {
                    UtilsLatest.openVehiclesDetails(this, mList[1])
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            else -> {
                // Unknown links reload page 1 only on a push-launched instance; this applies to
                // taps from the list or dialog too, and otherwise they do nothing.
                if (isFromFCMNotification()) {
                    mPresenter!!.callNotificationList(mContext, "1", false)
                }
            }
        }
    }

    /**
     * Returns an empty list when nothing is loaded; any position other than -1 must be a valid
     * index into mData or get throws.
     */
    fun getSelectedNotificationIdList(position: Int): ArrayList<String> {
        val mList = ArrayList<String>()
        if (!mData.isNullOrEmpty()) {
            if (position != -1) {
                mList.add(mData?.get(position)?.notification_id!!)
            } else {
                for (data in mData!!) {
                    mList.add(data.notification_id!!)
                }
            }
        }
        return mList
    }

    // The chat partner is whichever of the two user ids in the path is not the current user
    fun getToId(navigationPath: List<String>): String {
        // For path [T, A, "5", "7"], user "5" gets "7" and user "9" gets "5"; index 3 is read only
        // when index 2 is the current user.
        return if (CommonInfo.getUserId(mContext) != navigationPath[2]) {
            navigationPath[2]
        } else {
            navigationPath[3]
        }
    }

    /**
     * Same rule as the back arrow in onClick: a task-root instance opens the dashboard instead of
     * closing.
     */
    override fun onBackPressed() {
        if (isTaskRoot) {
            UtilsLatest.openDashboard(this)
        } else {
            super.onBackPressed()
        }
    }
}
