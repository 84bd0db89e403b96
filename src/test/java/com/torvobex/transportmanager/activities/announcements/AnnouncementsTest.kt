/*
 * Robolectric tests for the announcements screen, reached from the dashboard drawer. setUp resets
 * and signs in the backend, grants the microphone and deletes the announcement storage folder, so
 * no audio is stored when a test begins. Playback tests tap a row's status area and follow its
 * audio_status through the Constants states, comparing the file written to storage. Publishing
 * tests open an AnnouncementDialog from the add icon and supply a title, plus audio by picking a
 * file or holding the record button. assertPublished then checks that the reloaded list puts it
 * first and its audio downloads.
 */
package com.torvobex.transportmanager.activities.announcements

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.adapters.AnnouncementsListAdapter
import com.torvobex.transportmanager.dialogs.AnnouncementDialog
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Base64

/** Listen to announcements (download, store, play), record or pick audio and publish it. */
@RunWith(RobolectricTestRunner::class)
class AnnouncementsTest {
    /**
     * Bytes the seeded announcement's audio is expected to have. Tests compare the stored file
     * against them, and one test writes them to storage in advance.
     */
    private val seedMp3 = Base64.getDecoder().decode("SUQzAwAAAAAAAP/7kGQAAAAAAAAAAAAAAAAAAAAAAAA=")
    /**
     * The storage folder comes from CommonInfo; setUp deletes it, so each test starts with no
     * stored audio unless it writes some.
     */
    private val stored = File(CommonInfo.getAnnouncementStorageLocation())

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        // The user has granted the microphone (SDK 35 grants no storage permission to an app targeting 34);
        // the host's MediaPlayer takes any MP3 as 2 s long.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(2000, 0) }
        // Without this, a file left by an earlier test would make the first row start ready to
        // play instead of ready to download.
        stored.deleteRecursively()
    }

    /** Dashboard drawer position 2. */
    private fun open(): Announcements {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // Selecting this drawer item makes the dashboard start Announcements. That started intent
        // is replayed into a real activity, made visible so its list lays out rows.
        dashboard.onDrawerItemSelected(dashboard.window.decorView, 2)
        val screen = Robolectric.buildActivity(Announcements::class.java, shadowOf(dashboard).nextStartedActivity).setup().visible().get()
        // The list adapter is set only once the announcements have loaded, so rows are read only
        // after this.
        TestBackend.waitFor { list(screen).adapter != null }
        // Draining every queued start-for-result means later checks of
        // nextStartedActivityForResult see only starts the test itself causes, which the
        // blank-title test relies on.
        while (shadowOf(screen).nextStartedActivityForResult != null) Unit // the starts that led here
        return screen
    }

    private fun list(screen: Announcements) = screen.findViewById<RecyclerView>(R.id.announcements_rv)
    private fun adapter(screen: Announcements) = list(screen).adapter as AnnouncementsListAdapter
    private fun row(screen: Announcements, position: Int): View {
        // Idling the main looper lets pending layout and adapter updates run so the position's
        // view holder exists; the !! fails the test if the row was not laid out.
        shadowOf(Looper.getMainLooper()).idle()
        return list(screen).findViewHolderForAdapterPosition(position)!!.itemView
    }
    /**
     * Reads the status from the adapter's data rather than from the row's views, so it reflects
     * state changes even before the row is redrawn.
     */
    private fun status(screen: Announcements, position: Int) = adapter(screen).announcementsLists!![position].audio_status
    private fun tapPlay(screen: Announcements, position: Int) =
        row(screen, position).findViewById<View>(R.id.announcement_status_rl).performClick()

    @Test
    fun anAnnouncementIsDownloadedStoredPlayedAndPaused() {
        val screen = open()
        assertEquals("Welcome back to school", row(screen, 0).findViewById<TextView>(R.id.announcement_title_tv).text.toString())
        assertEquals(Constants.AUDIO_READY_TO_DOWNLOAD, status(screen, 0))
        // The wait on the status covers the download; once playing, the stored file must match
        // seedMp3 byte for byte.
        tapPlay(screen, 0)
        TestBackend.waitFor { status(screen, 0) == Constants.AUDIO_PLAYING }
        assertArrayEquals(seedMp3, File(stored, "welcome.mp3").readBytes())
        assertTrue(screen.mPlayer!!.mMediaPlayer!!.isPlaying)
        // A second tap on the same row pauses, and the status becomes ready-to-play rather than
        // ready-to-download.
        tapPlay(screen, 0)
        assertFalse(screen.mPlayer!!.mMediaPlayer!!.isPlaying)
        assertEquals(Constants.AUDIO_READY_TO_PLAY, status(screen, 0))
    }

    @Test
    fun aStoredAnnouncementPlaysWithoutDownload() {
        // Writing the file under the first announcement's name before opening makes the screen
        // load that row as already stored.
        stored.mkdirs()
        File(stored, "welcome.mp3").writeBytes(seedMp3)
        val screen = open()
        assertEquals(Constants.AUDIO_READY_TO_PLAY, status(screen, 0))
        TestBackend.fresh() // the stand-in forgets the sign-in: nothing can come from it now
        // Since the backend was reset after the list loaded, playback here can only come from the
        // stored file; the status is playing straight away, with no wait.
        tapPlay(screen, 0)
        assertEquals(Constants.AUDIO_PLAYING, status(screen, 0))
        assertTrue(screen.mPlayer!!.mMediaPlayer!!.isPlaying)
    }

    private fun newAnnouncement(screen: Announcements): AnnouncementDialog {
        // The add icon shows the dialog, and idling lets it appear. The latest dialog is then
        // cast, which fails the test if some other kind of dialog was shown.
        screen.findViewById<View>(R.id.new_announcements_iv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return ShadowDialog.getLatestDialog() as AnnouncementDialog
    }

    /** The list, loaded again after publishing, shows the new one first; its file is served at its URL. */
    private fun assertPublished(screen: Announcements, title: String, audio: ByteArray) {
        // The waits come in order: first the success toast, then the reload to two rows (the
        // seeded one plus the new one), then the download of the new audio. announcement_2.mp3 is
        // the file name expected for the new first row.
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Announcement added successfully." }
        TestBackend.waitFor { adapter(screen).itemCount == 2 }
        assertEquals(title, row(screen, 0).findViewById<TextView>(R.id.announcement_title_tv).text.toString())
        tapPlay(screen, 0)
        TestBackend.waitFor { status(screen, 0) == Constants.AUDIO_PLAYING }
        assertArrayEquals(audio, File(stored, "announcement_2.mp3").readBytes())
    }

    @Test
    fun aPickedAudioFileIsPublished() {
        val screen = open()
        val dialog = newAnnouncement(screen)
        dialog.findViewById<EditText>(R.id.announcement_title_et).setText("Sports day")
        dialog.findViewById<View>(R.id.audio_iv).performClick()
        // The audio icon starts a pick activity for result, and the test answers it with a file
        // URI from the cache directory.
        val pick = shadowOf(screen).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "sports.mp3").apply { writeBytes(byteArrayOf(7, 8, 9, 10)) }
        // Delivering RESULT_OK with the file's URI makes the dialog show its player row, checked
        // next.
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        assertEquals(View.VISIBLE, dialog.findViewById<View>(R.id.player_ll).visibility)
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        // OK closes the dialog at once; assertPublished waits for the upload and the reload.
        assertFalse(dialog.isShowing)
        assertPublished(screen, "Sports day", byteArrayOf(7, 8, 9, 10))
    }

    @Test
    fun aHeldRecordingIsPublished() {
        val screen = open()
        val dialog = newAnnouncement(screen)
        dialog.findViewById<EditText>(R.id.announcement_title_et).setText("Rain")
        val record = dialog.findViewById<View>(R.id.record_iv)
        // A long click starts recording, confirmed by the toast, and only after it does the
        // recorder have the file path written next.
        record.performLongClick()
        assertEquals(screen.getString(R.string.record_started_txt), ShadowToast.getTextOfLatestToast())
        // The microphone's output: the host's MediaRecorder writes nothing, so the file is written here.
        File(dialog.recorder!!.audioFileUri!!).apply { parentFile!!.mkdirs() }.writeBytes(byteArrayOf(1, 2, 3))
        val now = SystemClock.uptimeMillis()
        // The release is sent as a touch ACTION_UP rather than a click, because the recording ends
        // when the finger lifts. The event is a zero-length gesture at point (5, 5).
        record.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5f, 5f, 0))
        assertEquals(screen.getString(R.string.record_successfull_txt), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertPublished(screen, "Rain", byteArrayOf(1, 2, 3))
    }

    @Test
    fun aBlankTitleOrNoAudioIsNotPublished() {
        val screen = open()
        val dialog: Dialog = newAnnouncement(screen)
        val title = dialog.findViewById<EditText>(R.id.announcement_title_et)
        // A title of spaces only counts as blank: OK sets the title error instead of publishing.
        title.setText("  ")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertEquals(screen.getString(R.string.please_enter_a_valid_announcement_title_txt), title.error.toString())
        // With the title still blank, the audio icon starts no pick; this check is meaningful only
        // because open drained the earlier starts.
        dialog.findViewById<View>(R.id.audio_iv).performClick()
        assertEquals(null, shadowOf(screen).nextStartedActivityForResult)
        title.setText("Rain")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        // A valid title with no audio is refused by a toast rather than a field error. The dialog
        // stays open, and the list still has its one seeded row.
        assertEquals(screen.getString(R.string.please_upload_or_record_an_audiofile_txt), ShadowToast.getTextOfLatestToast())
        assertTrue(dialog.isShowing)
        assertEquals(1, adapter(screen).itemCount)
    }
}
