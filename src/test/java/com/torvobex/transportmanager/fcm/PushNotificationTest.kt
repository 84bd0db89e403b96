/*
 * Feeds a data message straight into MyFirebaseMessagingService.onMessageReceived and checks three
 * things: the notification posted under id 2001, the screen named by its tap intent, and where a
 * Dashboard launched with that intent goes next. openFromNotification joins these steps: push,
 * then tapTarget, then a Dashboard built from that intent, then an idle main looper. Only after
 * that does it read the next started activity. Every test starts from a fresh, signed-in
 * TestBackend, with the static Notification.isVisible cleared and no pending started activities.
 * This keeps earlier tests from leaking in. Other tests cover push turned off, a signed-out user,
 * and a Notification screen that is already open.
 */
package com.torvobex.transportmanager.fcm

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.google.firebase.messaging.RemoteMessage
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.chats.Chats
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.notification.Notification
import com.torvobex.transportmanager.activities.running_vehicles.RunningVehicles
import com.torvobex.transportmanager.activities.splash.Splash
import com.torvobex.transportmanager.activities.untracked_vehicles_list.UntrackedVehiclesList
import com.torvobex.transportmanager.activities.vehicle_detail.VehicleDetail
import com.torvobex.transportmanager.fragments.messages.Messages
import com.torvobex.transportmanager.preferences.MyPreferences
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** A push message handed to the service (the FCM stand-in's way in) and the screen its link opens. */
@RunWith(RobolectricTestRunner::class)
class PushNotificationTest {
    private val app: Context get() = RuntimeEnvironment.getApplication()
    /**
     * Its shadow records the posted notifications, which the tests read either by id or as
     * allNotifications.
     */
    private val manager get() = app.getSystemService(NotificationManager::class.java)

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        Notification.isVisible = false // the screen's static flag, as a Notification screen left resumed by another test may leave it
        // Without this, activities started by an earlier test could still be queued, and
        // nextStartedActivity would return them first.
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities()
    }

    private fun push(link: String, type: String = "normal", text: String = "Bus 1 battery is low") {
        // A new service is built for each push, so nothing from an earlier message is still held
        // when onMessageReceived runs.
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // The user_id 101 is the same number as the last part of the message/9/102/101 link used
        // in eachLinkOpensItsScreen.
        service.onMessageReceived(RemoteMessage(mapOf("message" to text, "type" to type, "notification_android_link" to link,
            "message_date" to "2026-12-13", "message_time" to "08:00:00", "user_id" to "101")))
    }

    /**
     * The shadow keeps only the latest notification posted under one id. So after several pushes
     * in one test, this returns the one from the most recent push.
     */
    private fun posted(): android.app.Notification? = shadowOf(manager).getNotification(2001)

    /** The screen the posted notification's tap opens. */
    private fun tapTarget(): Intent = shadowOf(posted()!!.contentIntent).savedIntent

    /** Dashboard opened by the notification's tap; returns the screen it goes on to. */
    private fun openFromNotification(link: String): Pair<Dashboard, Intent?> {
        push(link)
        // The activity starts with the tap intent as its launch intent, as a tap on the
        // notification would start it.
        val dashboard = Robolectric.buildActivity(Dashboard::class.java, tapTarget()).setup().get()
        // Runs the work that Dashboard posted while it started, so its forward to the linked
        // screen has happened before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        // The second value is null when Dashboard starts nothing, as for the announcement link.
        return dashboard to shadowOf(dashboard).nextStartedActivity
    }

    @Test
    fun aPushMessagePostsANotificationThatOpensItsVehicle() {
        push("vehicle/401")
        val notification = posted()!!
        assertEquals("Bus 1 battery is low", notification.extras.getCharSequence(android.app.Notification.EXTRA_TEXT).toString())
        assertEquals("TRANSPORT_MANAGER", manager.getNotificationChannel(notification.channelId).name)
        // The tap always lands on Dashboard first. The link decides the screen it forwards to.
        assertEquals(Dashboard::class.java.name, tapTarget().component!!.className)
        val (_, next) = openFromNotification("vehicle/401")
        assertEquals(VehicleDetail::class.java.name, next!!.component!!.className)
        // The id is the part after the slash: "vehicle/401" gives "401".
        assertEquals("401", next.getStringExtra(Constants.VEHICLE_ID))
    }

    @Test
    fun eachLinkOpensItsScreen() {
        val (_, track) = openFromNotification("track/402")
        assertEquals(RunningVehicles::class.java.name, track!!.component!!.className)
        assertEquals("402", track.getStringExtra(Constants.VEHICLE_ID))
        assertEquals(UntrackedVehiclesList::class.java.name, openFromNotification("untracked").second!!.component!!.className)
        val (_, health) = openFromNotification("health/403")
        assertEquals(VehicleDetail::class.java.name, health!!.component!!.className)
        assertEquals("403", health.getStringExtra(Constants.VEHICLE_ID))
        // The link has the form message/<message id>/<sender>/<recipient>: 9 becomes MESSAGE_ID
        // and 102 becomes MESSAGE_TO_ID.
        val (_, chat) = openFromNotification("message/9/102/101")
        assertEquals(Chats::class.java.name, chat!!.component!!.className)
        assertEquals("9", chat.getStringExtra(Constants.MESSAGE_ID))
        assertEquals("102", chat.getStringExtra(Constants.MESSAGE_TO_ID)) // the reply's message_to_id: the sender, not oneself
        val (dashboard, none) = openFromNotification("announcement")
        // An announcement starts no other screen. Dashboard shows the Messages fragment in its own
        // container instead.
        assertNull(none)
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.container_body) is Messages)
    }

    @Test
    fun withPushOffNothingIsPosted() {
        // With pushes switched off, even a valid link posts nothing.
        CommonInfo.setPushNotification(app, false)
        push("untracked")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
    }

    @Test
    fun signedOutTheNotificationOpensSplashOnlyWhileACustomerIsStored() {
        MyPreferences(app).clearAllPreferences()
        push("untracked")
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        // The user is still signed out, but a stored customer id is enough for a notification to
        // be posted, and its tap goes to Splash.
        CommonInfo.setCustomerId(app, "1")
        push("untracked")
        assertEquals(Splash::class.java.name, tapTarget().component!!.className)
    }

    @Test
    fun whileTheNotificationScreenIsShownTheMessageComesToItInstead() {
        val screen = Robolectric.buildActivity(Notification::class.java).setup()
        // The Notification screen was resumed by setup just above, so this push arrives while it
        // is shown.
        push("track/401", text = "Bus 1 left the depot")
        shadowOf(Looper.getMainLooper()).idle()
        // Instead of a notification, the message appears in a dialog on that screen, which the
        // looper idle above has let open.
        assertTrue(shadowOf(manager).allNotifications.isEmpty())
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertEquals("Bus 1 left the depot", dialog.findViewById<TextView>(R.id.notification_message_tv).text.toString())
        screen.pause() // the screen's shown-flag is static: it must not stay set for later tests
    }
}
