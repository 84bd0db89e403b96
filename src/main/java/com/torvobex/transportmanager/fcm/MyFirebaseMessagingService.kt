/*
 * Receives Firebase Cloud Messaging pushes and turns each data payload into either a system
 * notification or an in-app broadcast, and it stores refreshed tokens. onMessageReceived copies
 * the payload into the service's fields. If push notifications are enabled, it then calls
 * sendMyNotification, which picks a path from the login state and from Notification.isVisible. The
 * broadcast path reads those same fields rather than parameters, so they must be filled before it
 * runs. Tone, vibration and channel all come from CommonInfo preferences, and channelOf derives
 * the channel from what the builder already holds.
 */
package com.torvobex.transportmanager.fcm

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

import androidx.core.app.NotificationCompat

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.splash.Splash
import com.torvobex.transportmanager.activities.notification.Notification
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

/**
 * The nullable fields hold only the most recent payload and are overwritten by every incoming
 * message.
 */
class MyFirebaseMessagingService() : FirebaseMessagingService() {

    var mNotificationManager: NotificationManager? = null
    var message: String? = null
    var type: String? = null
    var user_id: String? = null
    var message_id: String? = null
    var message_date: String? = null
    var message_time: String? = null
    var notification_android_link: String? = null
    /**
     * A fixed ID means each new notification replaces the one still on screen instead of stacking
     * beside it.
     */
    val NOTIFICATION_ID = 2001
    /**
     * Only a prefix: channelOf appends the sound URI and a vibration flag, giving IDs shaped like
     * "2501 <sound> true".
     */
    val NOTIFICATION_CHANNEL_ID = "2501"
    val NOTIFICATION_CHANNEL_NAME = "TRANSPORT_MANAGER"
    val NOTIFICATION_ANDROID_LINK = "NOTIFICATION_ANDROID_LINK"
    val NOTIFICATION_RECIEVER = "NOTIFICATION_RECIEVER"
    var contentIntent: PendingIntent? = null

    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        super.onMessageReceived(remoteMessage)

        // The data map returns null for any key the sender left out, so every field here may be
        // null.
        message = remoteMessage.data.get("message");
        type = remoteMessage.data.get("type")
        message_date = remoteMessage.data.get("message_date")
        message_time = remoteMessage.data.get("message_time")
        notification_android_link = remoteMessage.data.get("notification_android_link")
        user_id = remoteMessage.data.get("user_id")

        // With pushes turned off, the fields are still updated, but nothing is shown or broadcast.
        if (CommonInfo.isPushNotification(applicationContext))
            sendMyNotification(notification_android_link, type, message)
    }

    private fun sendMyNotification(link: String?, type: String?, msg: String?) {
        try {
            val notificationBuilder: NotificationCompat.Builder
            mNotificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            if (CommonInfo.isLoggedIn(applicationContext)) {

                // The !! throws if isVisible is null; the catch below then swallows it and
                // no notification or broadcast is sent.
                val notifyVisible: Boolean = Notification.isVisible!!
                // While the notification screen is hidden, a system notification is posted.
                // Otherwise the payload is broadcast so the open screen can show it.
                if (notifyVisible == false) {
                    // Constants.intent is shared state, and it is replaced on every notification
                    // built in this branch.
                    Constants.intent = Intent(applicationContext, Dashboard::class.java)
                    Constants.intent?.action = NOTIFICATION_ANDROID_LINK
                    Constants.intent?.putExtra(Constants.NOTIFY_LINK, link)
                    // Request code 0 together with FLAG_UPDATE_CURRENT reuses one PendingIntent
                    // and replaces its extras, so a tap always delivers the newest link.
                    contentIntent = PendingIntent.getActivity(applicationContext, 0, Constants.intent, PendingIntent.FLAG_UPDATE_CURRENT)

                    notificationBuilder = NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg)
                    notificationBuilder.setContentIntent(contentIntent)
                    notificationBuilder.setAutoCancel(true)


                    // Kotlin's equals on a nullable String is null-safe, so a missing type falls
                    // through to the normal-tone branch instead of throwing.
                    if (type.equals(Constants.DANGER)) {

                        // As for the normal tune below, the check reads the stored URI the sound
                        // is parsed from.
                        if (CommonInfo.isEmergencyNotificationTune(applicationContext) == true && CommonInfo.getEmergencyNotificationUri(applicationContext) != null) {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getEmergencyNotificationUri(applicationContext)))
                        } else {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getDefualtEmergencyTune(applicationContext)))
                        }
                    } else {
                        if (CommonInfo.isNormalNotificationTune(applicationContext) == true && CommonInfo.getNormalNotificationUri(applicationContext) != null) {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getNormalNotificationUri(applicationContext)))
                        } else {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getDefualtNormalTune(applicationContext)))
                        }
                    }

                    if (CommonInfo.isNotificationVibration(applicationContext) == true) {
                        // The pattern waits 1 ms, then vibrates for 1500 ms, once.
                        notificationBuilder.setVibrate(longArrayOf(1, 1500))
                    }

                    // Channels exist only from API 26; creating the same ID again is harmless, but
                    // a channel's settings are fixed once it exists, so each tone and vibration has
                    // a channel of its own.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val notificationChannel = channelOf(notificationBuilder, importance)
                        notificationBuilder.setChannelId(notificationChannel.id)
                        mNotificationManager!!.createNotificationChannel(notificationChannel)
                    }
                    // The mNotificationManager non-null assertion holds because the manager is
                    // assigned at the top of this try block.
                    mNotificationManager!!.notify(NOTIFICATION_ID, notificationBuilder.build())
                } else {
                    sendNotificationBroadcast()
                }
            } else {
                // A logged-out user with no stored customer id gets nothing. This branch never
                // broadcasts, whatever the screen's visibility.
                if (CommonInfo.getCustomerId(applicationContext).length != 0) {
                    // Tapping this notification opens Splash without the link extra, so the link
                    // in the payload is not passed on.
                    contentIntent = PendingIntent.getActivity(this, 0, Intent(applicationContext, Splash::class.java), 0)

                    notificationBuilder = NotificationCompat.Builder(this)
                        .setSmallIcon(R.drawable.notification_icon)
                        .setContentTitle(getString(R.string.app_name))
                        .setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                        .setContentText(msg)
                    notificationBuilder.setContentIntent(contentIntent)
                    notificationBuilder.setAutoCancel(true)


                    if (type.equals(Constants.DANGER)) {

                        if (CommonInfo.isEmergencyNotificationTune(applicationContext) == true && CommonInfo.getEmergencyNotificationUri(applicationContext) != null) {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getEmergencyNotificationUri(applicationContext)))
                        } else {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getDefualtEmergencyTune(applicationContext)))
                        }
                    } else {
                        if (CommonInfo.isNormalNotificationTune(applicationContext) == true && CommonInfo.getNormalNotificationUri(applicationContext) != null) {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getNormalNotificationUri(applicationContext)))
                        } else {
                            notificationBuilder.setSound(Uri.parse(CommonInfo.getDefualtNormalTune(applicationContext)))
                        }
                    }

                    if (CommonInfo.isNotificationVibration(applicationContext) == true) {
                        notificationBuilder.setVibrate(longArrayOf(1, 1500))
                    }

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        val importance = NotificationManager.IMPORTANCE_HIGH
                        val notificationChannel = channelOf(notificationBuilder, importance)
                        notificationBuilder.setChannelId(notificationChannel.id)
                        mNotificationManager!!.createNotificationChannel(notificationChannel)
                    }
                    mNotificationManager!!.notify(NOTIFICATION_ID, notificationBuilder.build())
                }
            }
        } catch (e: Exception) {
            // Any failure while building or posting is only printed. The message is then dropped
            // with no retry and no broadcast.
            e.printStackTrace()
        }
    }

    /** A channel (API 26+) with the tone and vibration set on the builder, its id naming them. */
    private fun channelOf(builder: NotificationCompat.Builder, importance: Int): NotificationChannel {
        // A notification is built only to read the sound and vibration the builder resolved. It is
        // discarded afterwards and never posted.
        val picked = builder.build()
        // Every variant shares one display name, so the system settings can list several channels
        // with the same name. Two messages with the same tone and vibration setting map to one
        // existing channel.
        val channel = NotificationChannel("$NOTIFICATION_CHANNEL_ID ${picked.sound} ${picked.vibrate != null}", NOTIFICATION_CHANNEL_NAME, importance)
        // Audio attributes are taken from the built notification, so the channel plays the tone
        // with the stream the builder chose.
        channel.setSound(picked.sound, picked.audioAttributes)
        channel.vibrationPattern = picked.vibrate
        return channel
    }

    fun sendNotificationBroadcast() {
        val intent = Intent()
        intent.action = Constants.NOTIFICATION_RECIEVER
        // Restricting the package keeps the broadcast within this app, so only its own receivers
        // for this action get it.
        intent.setPackage(packageName)
        // The extras mirror the fields last set by onMessageReceived.
        intent.putExtra(Constants.MESSAGE, message)
        intent.putExtra(Constants.MESSAGE_ID, message_id)
        intent.putExtra(Constants.MESSAGE_TYPE, type)
        intent.putExtra(Constants.MESSAGE_DATE, message_date)
        intent.putExtra(Constants.MESSAGE_TIME, message_time)
        intent.putExtra(Constants.NOTIFY_LINK, notification_android_link)
        sendBroadcast(intent)
    }

    override fun onNewToken(s: String) {
        super.onNewToken(s)
        // The token is only saved locally here; nothing in this method sends it anywhere.
        CommonInfo.setFCMToken(applicationContext, s)
    }
}
