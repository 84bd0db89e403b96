package com.torvobex.transportmanager.activities.users

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.provider.MediaStore
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

/** What the people screens' tests (shifts, user counts, students, teachers, tag vendors) share: opening a screen as its starter does, reading and tapping list rows, swipes, pictures. */
object PeopleScreens {

    /**
     * Sets the component on the given Intent in place, so any extras the caller put on it reach
     * the screen as if its starter had sent them.
     */
    fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(screen, intent.setClassName("com.torvobex.transportmanager", screen.name)).setup().get()

    /** The activity [screen] that was started last (earlier starts, e.g. Login's of Dashboard, are passed over), built with its Intent. */
    fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        // Each nextStartedActivity call takes one start off the queue and gives null when the
        // queue is empty, which ends the sequence. first throws if no start matches, and the
        // starts it skips are used up.
        val intent = generateSequence { shadowOf(from).nextStartedActivity }.first { it.component?.className == screen.name }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }

    /** Waits for the list's reply, lays the list out and gives each row's text in the view textId. */
    fun rows(list: RecyclerView, textId: Int): List<String> {
        TestBackend.waitFor { list.adapter != null }
        // The list is laid out 20000 px tall so every row gets a child view, because RecyclerView
        // only creates children for rows that fit. childCount therefore equals the row count.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(textId).text.toString() }
    }

    fun tapRow(list: RecyclerView, textId: Int, text: String) {
        val index = rows(list, textId).indexOf(text)
        // indexOf gives -1 when no row has this exact text.
        require(index >= 0) { "no row $text" }
        list.getChildAt(index).performClick()
    }

    /** A finger drags row [position] past half the list's width to the right and lifts. */
    fun swipe(list: RecyclerView, position: Int) {
        val row = list.getChildAt(position)
        // Touches at the row's vertical middle so the whole gesture stays on this row.
        val y = row.top + row.height / 2f
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) {
            val e = MotionEvent.obtain(start, start + at, action, x, y, 0)
            list.dispatchTouchEvent(e)
            e.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        // Ten moves, each 8% of the width further right and 16 ms apart, end at 80%. With a width
        // of 1080 that is 86.4 px per step, ending near x = 874.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * list.width * 0.08f, step * 16L)
        touch(MotionEvent.ACTION_UP, 10f + list.width * 0.8f, 176)
        // Lets the swipe's animation and the work it starts run before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    /**
     * Only the latest toast is compared, so an earlier toast with the same text does not count.
     */
    fun waitForToast(text: String) = TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Taps [picture] and ChooseDialog's gallery card: the gallery opens (SDK 35 asks no storage permission); then, the
     * user having allowed the camera (and the storage its check asks for), the camera card: the camera opens.
     */
    fun assertCameraAndGallery(screen: Activity, picture: Int) {
        fun choose(card: Int): String? {
            screen.findViewById<View>(picture).performClick()
            ShadowDialog.getLatestDialog().findViewById<View>(card).performClick()
            // Null when the card started nothing for a result.
            return shadowOf(screen).nextStartedActivityForResult?.intent?.action
        }
        assertEquals(Intent.ACTION_PICK, choose(R.id.gallery_cv))
        // Granted only after the gallery check, so that check proves the gallery opens without
        // these permissions.
        shadowOf(screen.application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, choose(R.id.camera_cv))
    }

    /** Answers the gallery picker the screen opened (the host's part) with a new JPEG, read through a media provider. */
    fun pickFromGallery(screen: Activity) {
        val file = File(screen.cacheDir, "gallery.jpg")
        val bitmap = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // Set before the provider is created, because Robolectric makes the instance and query
        // reads the shared path.
        Gallery.path = file.path
        // This authority must match the content URI that is returned below.
        Robolectric.setupContentProvider(Gallery::class.java, "people.media.test")
        val picker = shadowOf(screen).nextStartedActivityForResult
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(Uri.parse("content://people.media.test/images/1")))
    }

    /**
     * Answers every query, whatever the URI, with one row whose DATA column is path. Writes change
     * nothing.
     */
    class Gallery : ContentProvider() {
        companion object {
            var path = ""
        }

        override fun onCreate() = true
        override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, order: String?): Cursor =
            MatrixCursor(arrayOf(MediaStore.Images.Media.DATA)).apply { addRow(arrayOf(path)) }
        override fun getType(uri: Uri) = "image/jpeg"
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0
    }
}
