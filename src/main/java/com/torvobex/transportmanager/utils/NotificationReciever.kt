/*
 * Receives in-app broadcasts with the action Constants.NOTIFICATION_RECIEVER, copies their string
 * extras into a NotificationData and passes it to the communicator. Registration and
 * unregistration both use the stored context and must be paired.
 */
package com.torvobex.transportmanager.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.core.content.ContextCompat
import com.torvobex.transportmanager.models.NotificationData

class NotificationReciever(mContext: Context?, notificationRecieverCommunicator: NotificationRecieverCommunicator) : BroadcastReceiver() {

    interface NotificationRecieverCommunicator {
        fun onRecievedNotification(notificationData: NotificationData)
    }

    var mContext: Context? = null
    var notificationRecieverCommunicator: NotificationRecieverCommunicator? = notificationRecieverCommunicator

    init {
        this.mContext = mContext
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if(intent != null) {

            val data: NotificationData = NotificationData()
            // Each extra missing from the intent leaves its field null rather than failing.
            data.notification_id = intent.getStringExtra("message_id")
            data.notification_text = intent.getStringExtra("message")
            data.notification_type = intent.getStringExtra("message_type")
            data.notification_date = intent.getStringExtra("message_date")
            data.notification_time = intent.getStringExtra("message_time")
            data.notification_android_link = intent.getStringExtra("notify_link")

            // With no communicator set, the parsed notification is silently dropped.
            notificationRecieverCommunicator?.onRecievedNotification(data)
        }
    }

    fun registerNotificationReciever() {
        val intentFilter: IntentFilter = IntentFilter()
        intentFilter.addAction(Constants.NOTIFICATION_RECIEVER)
        // Both branches accept only broadcasts from this app; API 33 takes the flag directly,
        // older versions need ContextCompat. A null context skips registration.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mContext?.registerReceiver(this, intentFilter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            mContext?.let { ContextCompat.registerReceiver(it, this, intentFilter, ContextCompat.RECEIVER_NOT_EXPORTED) }
        }
    }

    fun unRegisterNotificationReciever() {
        // Android throws if this receiver is not registered on this context, so call it once per
        // registration.
        mContext?.unregisterReceiver(this)
    }
}
