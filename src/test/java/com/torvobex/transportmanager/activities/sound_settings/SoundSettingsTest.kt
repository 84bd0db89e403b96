/*
 * Robolectric tests for SoundSettings: choosing and resetting the normal and emergency tones,
 * vibration, and the sound and vibration that a pushed notification's channel then carries. The
 * ringtone picker itself is never shown. pick() checks the request the screen starts and answers
 * it with a content URI under the test.tones authority. Tones serves that authority with the path
 * of a temporary file, so the saved tone can be compared byte for byte with it. CommonInfo holds
 * the saved choices, and the assertions read them back from it. pushedChannel() posts a
 * notification through MyFirebaseMessagingService to see which tone and vibration reach its
 * channel.
 */
package com.torvobex.transportmanager.activities.sound_settings

import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.media.RingtoneManager
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import androidx.appcompat.widget.SwitchCompat
import com.google.firebase.messaging.RemoteMessage
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.notification.Notification
import com.torvobex.transportmanager.fcm.MyFirebaseMessagingService
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

/** Notification tones and vibration (Settings → SoundSettings); the tone picker's answer is the host's. */
@RunWith(RobolectricTestRunner::class)
class SoundSettingsTest {
    /** The device's media store as the tone picker's answer reaches it: a tone's file path by its URI. */
    class Tones : ContentProvider() {
        override fun onCreate() = true
        /**
         * Answers every query with one row whose DATA column holds tone's path, whatever the URI
         * or projection. The picked URIs ending in 7 and 8 therefore both resolve to the same
         * file.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.ImageColumns.DATA)).apply { addRow(arrayOf(tone.absolutePath)) }
        /**
         * The provider is only read from: type and insert give null, and delete and update report
         * 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    companion object {
        /**
         * Kept in the companion because Tones is created by Robolectric and reads the file from
         * here. It is set again in each setUp.
         */
        lateinit var tone: File
    }

    private lateinit var screen: SoundSettings

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        // Four known bytes are enough to compare a copy with the original. The file is deleted
        // when the JVM exits.
        tone = File.createTempFile("chime", ".ogg").apply { writeBytes(byteArrayOf(1, 2, 3, 4)); deleteOnExit() }
        // Registers Tones under test.tones, the authority of every URI the tests pick.
        Robolectric.setupContentProvider(Tones::class.java, "test.tones")
        // One screen per test. Some tests build a second instance to read the stored state.
        screen = Robolectric.buildActivity(SoundSettings::class.java).setup().get()
    }

    private fun tap(id: Int) = screen.findViewById<View>(id).performClick()

    /** Taps a tone list, checks the picker it opens, and answers it with [picked]. */
    private fun pick(list: Int, requestCode: Int, picked: Uri) {
        tap(list)
        // Takes the picker request that the tap started. Its intent and request code must match,
        // or receiveResult would not reach the right branch.
        val request = shadowOf(screen).nextStartedActivityForResult
        assertEquals(RingtoneManager.ACTION_RINGTONE_PICKER, request.intent.action)
        assertEquals(requestCode, request.requestCode)
        // Returns RESULT_OK with the chosen URI under EXTRA_RINGTONE_PICKED_URI, the way the
        // system picker answers.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI, picked))
    }

    @Test
    fun pickedTonesAreKeptAndResetsForgetThem() {
        val normal = Uri.parse("content://test.tones/7")
        pick(R.id.normal_sound_list_iv, Constants.REQUEST_RESULT_NORMAL_TUNE, normal)
        assertTrue(CommonInfo.isNormalNotificationTune(screen))
        assertEquals(normal.toString(), CommonInfo.getNormalNotificationUri(screen))
        // The stored tune is a file path whose content equals the temporary tone's four bytes.
        assertTrue(File(CommonInfo.getNormalNotificationTune(screen)).readBytes().contentEquals(tone.readBytes()))
        val emergency = Uri.parse("content://test.tones/8")
        pick(R.id.emergency_sound_list_iv, Constants.REQUEST_RESULT_EMERGENCY_TUNE, emergency)
        assertEquals(emergency.toString(), CommonInfo.getEmergencyNotificationUri(screen))
        // The next picker opens on the tone kept.
        tap(R.id.normal_sound_list_iv)
        // The kept URI comes back as EXTRA_RINGTONE_EXISTING_URI, so the picker opens on it.
        assertEquals(normal, shadowOf(screen).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI))

        tap(R.id.normal_refresh_iv)
        assertEquals(screen.getString(R.string.normal_notification_tune_resetted_txt), ShadowToast.getTextOfLatestToast())
        // Reset clears the flag and shows its toast. The stored URI is not checked here.
        assertFalse(CommonInfo.isNormalNotificationTune(screen))
        tap(R.id.emergency_refresh_iv)
        assertEquals(screen.getString(R.string.emergency_notification_tune_resetted_txt), ShadowToast.getTextOfLatestToast())
        assertFalse(CommonInfo.isEmergencyNotificationTune(screen))
        tap(R.id.emergency_sound_list_iv)
        // After a reset, the emergency picker opens on the default emergency tune's URI.
        assertEquals(Uri.parse(CommonInfo.getDefualtEmergencyTune(screen)),
            shadowOf(screen).nextStartedActivityForResult.intent.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI))
    }

    /** The channel of the notification that a push, handed to the service, posts. */
    private fun pushedChannel(): NotificationChannel {
        // Reset before each push, so that a value left by a Notification screen does not change
        // what the service does.
        Notification.isVisible = false
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
            .onMessageReceived(RemoteMessage(mapOf("message" to "Bus 1 is late", "type" to "normal")))
        val manager = screen.getSystemService(NotificationManager::class.java)
        // Finds the channel through the channel id carried on notification 2001.
        return manager.getNotificationChannel(shadowOf(manager).getNotification(2001).channelId)
    }

    @Test
    fun theNextPushSoundsTheToneAndVibratesAsSetHere() {
        val before = pushedChannel()
        assertEquals(Uri.parse(CommonInfo.getDefualtNormalTune(screen)), before.sound)
        // The default pattern waits 1 ms and then vibrates for 1500 ms.
        assertArrayEquals(longArrayOf(1, 1500), before.vibrationPattern)
        val normal = Uri.parse("content://test.tones/7")
        pick(R.id.normal_sound_list_iv, Constants.REQUEST_RESULT_NORMAL_TUNE, normal)
        screen.findViewById<SwitchCompat>(R.id.vibration_sc).performClick()
        // A second push after the changes must carry the picked tone and no vibration.
        val after = pushedChannel()
        assertEquals(normal, after.sound)
        assertFalse(after.shouldVibrate())
    }

    @Test
    fun vibrationIsTurnedOffAndOnAndBackCloses() {
        val vibration = screen.findViewById<SwitchCompat>(R.id.vibration_sc)
        assertTrue(vibration.isChecked)
        vibration.performClick()
        assertFalse(CommonInfo.isNotificationVibration(screen))
        // A new instance shows the stored off state.
        assertFalse(Robolectric.buildActivity(SoundSettings::class.java).setup().get().findViewById<SwitchCompat>(R.id.vibration_sc).isChecked)
        vibration.performClick()
        assertTrue(CommonInfo.isNotificationVibration(screen))
        // Back finishes the screen.
        tap(R.id.img_back)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aCancelledPickerKeepsTheDefaultTone() {
        tap(R.id.normal_sound_list_iv)
        val request = shadowOf(screen).nextStartedActivityForResult
        // A cancelled picker returns no data intent.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_CANCELED, null)
        assertFalse(CommonInfo.isNormalNotificationTune(screen))
        // The normal URI read from CommonInfo is compared with an empty string.
        assertEquals("", CommonInfo.getNormalNotificationUri(screen))
    }
}
