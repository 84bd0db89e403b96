/*
 * Robolectric tests for the student edit screen, run against a reset test backend. Each test opens
 * the student list, taps a row by its name text and takes the activity that tap started. It then
 * edits the card id or picks a photo. A save is checked by its toast and by the screen finishing.
 * Persistence is checked by reopening through openAdam, because the edited screen has already
 * closed. Photo tests compare the screen's Base64 profilePic bytes with the bytes the backend
 * serves over HTTP at the path in the student-picture extra.
 */
package com.torvobex.transportmanager.activities.edit_profile_student

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.provider.MediaStore
import android.util.Base64
import android.view.View
import backend.BackendServer
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.student.Student
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** A student's MiFare card id and photo (Student → EditProfileStudent). */
@RunWith(RobolectricTestRunner::class)
class EditProfileStudentTest {

    /**
     * Kept from TestBackend.fresh so servedPicture can prefix the picture path with the backend's
     * url().
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // The reset comes before sign-in, so each test starts from the same stored card id and
        // picture, whatever an earlier test saved.
        backend = TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * Overwritten on every openAdam call, so it always holds the list screen that opened the
     * latest edit screen.
     */
    private lateinit var students: Student

    /**
     * Opens a new list activity, taps the row whose name view shows the wanted student, and
     * returns the edit activity that tap started. Calling it again after a save reads the stored
     * state through a fresh screen instead of the edited one.
     */
    private fun openAdam(): EditProfileStudent {
        students = PeopleScreens.open(Student::class.java)
        PeopleScreens.tapRow(students.findViewById<RecyclerView>(R.id.rv_studentList), R.id.tv_studentName, "Adam Khan")
        return PeopleScreens.next(students, EditProfileStudent::class.java)
    }

    private fun cardId(screen: EditProfileStudent) = screen.findViewById<EditText>(R.id.et_mifare_card_id)

    @Test
    fun aNewCardIdIsSavedAndShownNextTime() {
        val screen = openAdam()
        // The starting card id comes from the backend record, so this also checks that the form
        // was filled from the list row.
        assertEquals("MF-0501", cardId(screen).text.toString())
        cardId(screen).setText("MF-7777")
        screen.findViewById<Button>(R.id.update_btn).performClick()
        PeopleScreens.waitForToast("MiFare card id updated successfully.")
        // isFinishing shows the screen closed itself after a successful update. The reopened
        // screen then proves the backend kept the value, not just the field.
        assertTrue(screen.isFinishing)
        assertEquals("MF-7777", cardId(openAdam()).text.toString())
    }

    @Test
    fun anEmptyCardIdIsRefusedBeforeSending() {
        val screen = openAdam()
        cardId(screen).setText("")
        screen.findViewById<Button>(R.id.update_btn).performClick()
        // An empty id gets a field error from the string resource, and the screen stays open.
        assertEquals(screen.getString(R.string.please_enter_a_valid_mifare_card_id_txt), cardId(screen).error.toString())
        assertFalse(screen.isFinishing)
        // A reopened screen still shows the original id, so the stored record was left unchanged.
        assertEquals("MF-0501", cardId(openAdam()).text.toString())
    }

    /** The picture the student's record now names, fetched from the backend at the path it gives. */
    private fun servedPicture(): ByteArray {
        // The extra holds a path relative to the backend root; `!!` fails the test if the reopened
        // screen got no such extra.
        val path = openAdam().intent.getStringExtra(Constants.STUDENT_PICTURE)!!
        return URL(backend.url() + path).readBytes()
    }

    /**
     * Tapping the picture area opens a chooser dialog. The option is the id of the gallery or
     * camera view inside the latest dialog shown.
     */
    private fun choose(screen: EditProfileStudent, option: Int) {
        screen.findViewById<View>(R.id.driver_profile_pic_rl).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(option).performClick()
    }

    @Test
    fun aPhotoFromTheGalleryIsUploadedAndServedAtTheStudentsPictureUrl() {
        val screen = openAdam()
        assertEquals("", screen.intent.getStringExtra(Constants.STUDENT_PICTURE))
        choose(screen, R.id.gallery_cv)
        PeopleScreens.pickFromGallery(screen)
        PeopleScreens.waitForToast("Profile picture updated successfully.")
        // The decoded Base64 the screen sent must match the served bytes byte for byte, so the
        // backend stored exactly the uploaded image.
        assertArrayEquals(Base64.decode(screen.profilePic, Base64.DEFAULT), servedPicture())
        // TestBackend.waitForPicture takes the reopened screen's image view and Color.BLUE, so the
        // served picture must also be loaded into the next screen that opens.
        TestBackend.waitForPicture(openAdam().findViewById(R.id.driver_profile_pic_civ), Color.BLUE)
    }

    @Test
    fun aPhotoFromTheCameraIsUploadedToo() {
        // Both permissions are granted before the screen opens, so choosing the camera starts a
        // capture intent instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val screen = openAdam()
        choose(screen, R.id.camera_cv)
        // Robolectric does not run the camera app; it records the started intent so the test can
        // read EXTRA_OUTPUT and reply itself.
        val capture = shadowOf(screen).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.action)
        // The camera app (the host's part) writes its photo where it was asked to.
        val photo = File(capture.intent.getParcelableExtra<Uri>(MediaStore.EXTRA_OUTPUT)!!.path!!)
        // A 60×60 solid-green bitmap, compressed as JPEG at quality 90, is written to the file
        // named in EXTRA_OUTPUT.
        val bitmap = Bitmap.createBitmap(60, 60, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        // The result is RESULT_OK with null data, so the screen must read the photo from the
        // output file rather than from the result intent.
        shadowOf(screen).receiveResult(capture.intent, Activity.RESULT_OK, null)
        PeopleScreens.waitForToast("Profile picture updated successfully.")
        assertArrayEquals(Base64.decode(screen.profilePic, Base64.DEFAULT), servedPicture())
    }

    @Test
    fun theCameraOpensWithOnlyTheCameraPermissionOnNewerAndroid() {
        // Only CAMERA is granted here, unlike the previous test, so capture must start without the
        // storage permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        val screen = openAdam()
        choose(screen, R.id.camera_cv)
        val capture = shadowOf(screen).nextStartedActivityForResult
        // The safe calls make a missing capture intent fail this assertion with a message instead
        // of throwing a NullPointerException.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture?.intent?.action)
    }
}
