/*
 * Robolectric tests for the Settings screen: the push switch, the header with the signed-in user,
 * the three cards and the back button. pushArrives() hands a message straight to
 * MyFirebaseMessagingService and reports whether notification 2001 was posted. Turning push off
 * and on is therefore checked by its effect, not only by the switch state. setUp clears the static
 * Notification.isVisible flag, because its value would otherwise carry over from one test to the
 * next.
 */
package com.torvobex.transportmanager.activities.settings

import android.app.NotificationManager
import android.content.Context
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.cardview.widget.CardView
import com.google.firebase.messaging.RemoteMessage
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.change_password.ChangePassword
import com.torvobex.transportmanager.activities.edit_profile.EditProfile
import com.torvobex.transportmanager.activities.notification.Notification
import com.torvobex.transportmanager.activities.sound_settings.SoundSettings
import com.torvobex.transportmanager.fcm.MyFirebaseMessagingService
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Push notifications on/off in Settings (drawer 6), and the screens Settings opens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each access returns the application of the test that is running.
     */
    private val app: Context get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        Notification.isVisible = false // the screen's static flag, as a Notification screen left resumed by another test may leave it
    }

    private fun open() = Robolectric.buildActivity(Settings::class.java).setup().get()

    private fun pushArrives(): Boolean {
        // Cancels earlier notifications, so a 2001 posted by a previous push cannot make the check
        // pass.
        app.getSystemService(NotificationManager::class.java).cancelAll()
        // A new service instance is created for each push and given a message of type normal.
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("message" to "Bus 2 is late", "type" to "normal", "notification_android_link" to "untracked")))
        // Only notification id 2001 is looked at.
        return shadowOf(app.getSystemService(NotificationManager::class.java)).getNotification(2001) != null
    }

    @Test
    fun turningPushOffStopsNotificationsAndTurningItOnBringsThemBack() {
        val settings = open()
        val switch = settings.findViewById<SwitchCompat>(R.id.push_notification_sc)
        assertTrue(switch.isChecked)
        switch.performClick()
        assertFalse(pushArrives())
        // A newly opened Settings reads the stored value, so its unchecked switch shows the off
        // state was kept.
        assertFalse(open().findViewById<SwitchCompat>(R.id.push_notification_sc).isChecked)
        // Flipping the switch on yet another new instance turns push back on.
        open().findViewById<SwitchCompat>(R.id.push_notification_sc).performClick()
        assertTrue(pushArrives())
    }

    @Test
    fun theHeaderShowsTheSignedInUserAndEachCardOpensItsScreen() {
        val settings = open()
        assertEquals("Maria Lopez", settings.findViewById<TextView>(R.id.user_name_tv).text.toString())
        assertEquals(TestBackend.EMAIL, settings.findViewById<TextView>(R.id.user_addess_tv).text.toString())
        TestBackend.waitForPicture(settings.findViewById(R.id.user_profile_pic_civ), 0x285AA0) // the seeded picture
        // Each card must start exactly its own screen. nextStartedActivity takes each intent off
        // the queue, so every check sees only the intent from its own click.
        for ((card, screen) in listOf(R.id.cv_profile to EditProfile::class.java, R.id.cv_changePass to ChangePassword::class.java,
            R.id.sound_cv to SoundSettings::class.java)) {
            settings.findViewById<CardView>(card).performClick()
            assertEquals(screen.name, shadowOf(settings).nextStartedActivity.component!!.className)
        }
        settings.findViewById<android.view.View>(R.id.img_back).performClick()
        // Back finishes Settings without starting another screen.
        assertTrue(settings.isFinishing)
    }
}
