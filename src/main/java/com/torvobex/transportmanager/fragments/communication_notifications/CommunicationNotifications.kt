/*
 * Shows the list of notifications sent to drivers and lets the user send a new one, acting as the
 * view that the presenter drives. On view creation it wires the new-notification button, builds
 * the presenter and the progress dialog, then asks the presenter to load the list. Tapping the
 * button fetches the driver list, which opens a NotificationDialog. The choice made there comes
 * back through onNewNotification and is posted through the presenter. Results return through the
 * view callbacks, which show or hide the progress dialog, bind the adapter, or put a newly sent
 * notification at the top of the shown list.
 */
package com.torvobex.transportmanager.fragments.communication_notifications

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.CommunicationNotificationsListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.NotificationDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.CommunicationNotificationsList
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class CommunicationNotifications : BaseFragment(), CommunicationNotificationsView, View.OnClickListener,CommunicationNotificationsListAdapter.CommunicationNotificationsListAdapterCommunicator, NotificationDialog.NotificationDialogCommunicator {

    var mContext: Context? = null
    var mPresenter: CommunicationNotificationsPresenter? = null
    var mDialog: TransparentProgressDialog? = null

    /**
     * Kept so onAddNewNotificationSuccess can insert into the same list object the adapter was
     * built on; it stays null until the first list arrives.
     */
    var communicationNotificationsList: ArrayList<CommunicationNotificationsList>? = null
    var notificationsListAdapter: CommunicationNotificationsListAdapter? = null
    var notificationsList_rv: RecyclerView? = null
    var newNotification_rl: RelativeLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment.
        return inflater.inflate(R.layout.fragment_communication_notifications, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // initView must run before initListener, because the click listener is set on the layout
        // that initView looks up.
        initView(view)
        initListener()

        // The presenter and dialog are created before the first request because the presenter
        // calls showProgress straight away, and showProgress dereferences mDialog.
        mPresenter = CommunicationNotificationsPresenter(this, CommunicationNotificationsInteractor())
        mDialog = TransparentProgressDialog(mContext)

        // load the sent notifications list
        mPresenter?.callNotificationsList(mContext!!)
    }

    override fun initView(view: View?) {
        notificationsList_rv = view?.findViewById(R.id.notifications_rv)
        newNotification_rl = view?.findViewById(R.id.new_notification_rl)
    }

    override fun initListener() {
        newNotification_rl?.setOnClickListener(this)
    }

    override fun onSelected() {

    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.new_notification_rl -> {
                mPresenter?.callDriverBusAssistantListApi(mContext!!)
            }
        }
    }

    override fun showProgress() {
        if (!mDialog!!.isShowing) {
            mDialog?.let { mDialog!!.show() }
        }
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) {
            mDialog?.let { mDialog!!.dismiss() }
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message!!)
    }

    override fun onNotificationsList(notificationLists: ArrayList<CommunicationNotificationsList>?) {
        communicationNotificationsList = notificationLists
        // The list is asserted non-null, so a null list from the presenter throws here; the
        // adapter gets this fragment as its communicator.
        notificationsListAdapter = CommunicationNotificationsListAdapter(mContext!!, communicationNotificationsList!!, this@CommunicationNotifications)
        notificationsList_rv?.adapter = notificationsListAdapter
    }

    override fun setDriverList(list: ArrayList<UserList>) {
        NotificationDialog(mContext!!, this@CommunicationNotifications).show(list)
    }

    override fun onAddNewNotificationSuccess(mCommunicationNotificationsList: CommunicationNotificationsList, message: String?) {
        // Inserting at index 0 puts the new item on top. If no list was ever loaded, the safe call
        // skips the insert and only the success message appears.
        communicationNotificationsList?.add(0, mCommunicationNotificationsList)

        notificationsListAdapter?.notifyDataSetChanged()

        Utils.setSuccessMessage(mContext!!, message)
    }

    /**
     * Called back by NotificationDialog with the chosen user and the typed text.
     */
    override fun onNewNotification(userList: UserList, messageContent: String) {
        //call add new notification post api
        mPresenter?.callNewNotification(mContext!!, userList, messageContent)
    }
}
