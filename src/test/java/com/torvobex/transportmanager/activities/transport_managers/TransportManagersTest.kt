/*
 * Checks the transport manager list and its add and edit screens while signed in as the
 * StaffScreens customer account, and checks that a transport manager account is refused the list.
 * Adding goes through the picture dialog and a gallery pick. The new picture is then fetched from
 * the backend and compared byte for byte with the picked file. Edits and swipe deletions are
 * checked on the screen that made them and on a newly opened list. A swipe on a stale list whose
 * row is already gone must put the row back.
 */
package com.torvobex.transportmanager.activities.transport_managers

import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.add_transport_manager.AddTransportManager
import com.torvobex.transportmanager.activities.edit_transport_manager.EditTransportManager
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.activities.users.StaffScreens
import com.torvobex.transportmanager.activities.users.StaffScreens.open
import com.torvobex.transportmanager.activities.users.StaffScreens.rows
import com.torvobex.transportmanager.activities.users.StaffScreens.waitForToast
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL

/** The customer's transport managers (the Users screen shows their tile to the customer only). */
@RunWith(RobolectricTestRunner::class)
class TransportManagersTest {
    @Before
    fun setUp() {
        TestBackend.fresh()
        // Each test starts as the customer; the refusal test signs in again as another account.
        StaffScreens.signInAs(StaffScreens.OWNER, StaffScreens.OWNER_PASSWORD)
    }

    private fun list(screen: TransportManagers) = rows(screen.findViewById(R.id.rv_transportManagerList), R.id.name_tv)

    @Test
    fun theCustomerSeesItsTransportManagers() {
        assertEquals(listOf("Maria Lopez", "Peter Novak", "Tariq Aziz"), list(open(TransportManagers::class.java)))
    }

    @Test
    fun aTransportManagerIsRefusedTheList() {
        // The test treats TestBackend's own account as a transport manager, so opening the list is
        // refused and the list never gets an adapter.
        StaffScreens.signInAs(TestBackend.EMAIL, TestBackend.PASSWORD)
        val screen = open(TransportManagers::class.java)
        waitForToast("You are not allowed to manage this list.")
        assertNull(screen.findViewById<SwipeableRecyclerView>(R.id.rv_transportManagerList).adapter)
    }

    @Test
    fun addingWithAPictureListsTheNewManagerAndServesThePicture() {
        val screen = open(TransportManagers::class.java)
        list(screen)
        screen.findViewById<ImageView>(R.id.add_transport_manager_iv).performClick()
        val add = StaffScreens.next(screen, AddTransportManager::class.java)
        fill(add, "Nina", "nina@school.test")
        add.findViewById<RelativeLayout>(R.id.transport_manager_profile_pic_rl).performClick()
        // The picture area opens a dialog, and its gallery card leads to the pick that
        // PeopleScreens.pickFromGallery answers.
        ShadowDialog.getLatestDialog().findViewById<CardView>(R.id.gallery_cv).performClick()
        PeopleScreens.pickFromGallery(add)
        add.findViewById<RelativeLayout>(R.id.submit_rl).performClick()
        waitForToast("Transport manager added successfully.")
        assertTrue(add.isFinishing)

        val again = open(TransportManagers::class.java)
        // fill sets the last name to Berg, so first name Nina is listed as Nina Berg.
        assertTrue("Nina Berg" in list(again))
        StaffScreens.tapRow(again.findViewById(R.id.rv_transportManagerList), R.id.name_tv, "Nina Berg")
        val edit = StaffScreens.next(again, EditTransportManager::class.java)
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.et_email).text.isNotEmpty() }
        // The edit screen's picture URL is a path joined to the backend address from the
        // transportmanager.backend system property. The bytes served there must equal the file the
        // add screen kept in its cache dir, so the upload is stored unchanged.
        val served = URL(System.getProperty("transportmanager.backend") + edit.transportManagerProfilePicURL).readBytes()
        assertArrayEquals(File(add.cacheDir, "transport_manager_profile_pic.jpg").readBytes(), served)
    }

    @Test
    fun aTakenEmailIsRefusedAndABadEmailIsNotSent() {
        val add = open(AddTransportManager::class.java)
        fill(add, "Nina", "tariq@school.test")
        add.findViewById<RelativeLayout>(R.id.submit_rl).performClick()
        waitForToast("This email is already registered.")
        assertFalse(add.isFinishing)
        // An address without @ is stopped on the screen itself: the field shows its error and no
        // toast is awaited.
        add.findViewById<EditText>(R.id.et_email).setText("nina.school.test")
        add.findViewById<RelativeLayout>(R.id.submit_rl).performClick()
        assertEquals(add.getString(R.string.please_enter_a_valid_email_id_txt), add.findViewById<EditText>(R.id.et_email).error.toString())
    }

    @Test
    fun editingARowChangesWhatTheListShows() {
        val screen = open(TransportManagers::class.java)
        StaffScreens.tapRow(screen.findViewById(R.id.rv_transportManagerList), R.id.name_tv, "Tariq Aziz")
        val edit = StaffScreens.next(screen, EditTransportManager::class.java)
        // Waiting on the last name shows the record has loaded before any field is read or
        // changed.
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.et_lastName).text.toString() == "Aziz" }
        assertEquals("tariq@school.test", edit.findViewById<EditText>(R.id.et_email).text.toString())
        waitForPicture(edit)
        edit.findViewById<EditText>(R.id.et_lastName).setText("Rahman")
        // pickDate takes a 1-based month, so 2030, 3, 15 is read back below as 15-03-2030.
        StaffScreens.pickDate(edit, R.id.joining_date_tv, 2030, 3, 15)
        edit.findViewById<RelativeLayout>(R.id.update_rl).performClick()
        waitForToast("Transport manager updated successfully.")
        assertTrue(edit.isFinishing)
        assertTrue("Tariq Rahman" in list(open(TransportManagers::class.java)))
        // Opening the edit screen directly with id 104, the record just edited, reads the saved
        // values back from the backend rather than from the list.
        val again = open(EditTransportManager::class.java, android.content.Intent().putExtra("TRANSPORT_MANAGER_ID", "104"))
        TestBackend.waitFor { again.findViewById<EditText>(R.id.et_lastName).text.isNotEmpty() }
        // The birth date was not touched and keeps its stored value; the joining date is the one
        // picked above.
        assertEquals(listOf("03-02-1990", "15-03-2030"), StaffScreens.texts(again, R.id.tv_dob, R.id.joining_date_tv))
        // No new photo was picked: the stored one is still the seeded picture, not the placeholder.
        waitForPicture(again)
    }

    /** The seeded manager picture (#285AA0) shows on the edit screen. */
    private fun waitForPicture(edit: EditTransportManager) =
        TestBackend.waitForPicture(edit.findViewById(R.id.transport_manager_profile_pic_civ), 0x285AA0)

    @Test
    fun editingWithNeitherEmailNorMobileIsNotSent() {
        // Both contact fields are cleared. At least one is needed, so the screen refuses with its
        // own message and stays open.
        val edit = open(EditTransportManager::class.java, android.content.Intent().putExtra("TRANSPORT_MANAGER_ID", "104"))
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.et_lastName).text.isNotEmpty() }
        edit.findViewById<EditText>(R.id.et_email).setText("")
        edit.findViewById<EditText>(R.id.et_mobile).setText("")
        edit.findViewById<RelativeLayout>(R.id.update_rl).performClick()
        waitForToast(edit.getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        assertFalse(edit.isFinishing)
    }

    @Test
    fun swipingARowDeletesTheManager() {
        val screen = open(TransportManagers::class.java)
        list(screen)
        // Calling the list's swipe listener at position 2 deletes the third row, Tariq Aziz.
        screen.findViewById<SwipeableRecyclerView>(R.id.rv_transportManagerList).listener!!.onSwipe(2)
        waitForToast("Transport manager deleted successfully.")
        assertEquals(listOf("Maria Lopez", "Peter Novak"), list(screen))
        assertEquals(listOf("Maria Lopez", "Peter Novak"), list(open(TransportManagers::class.java)))
    }

    @Test
    fun aRefusedDeletePutsTheRowBack() {
        val stale = open(TransportManagers::class.java)
        list(stale)
        val other = open(TransportManagers::class.java)
        list(other)
        other.findViewById<SwipeableRecyclerView>(R.id.rv_transportManagerList).listener!!.onSwipe(2)
        waitForToast("Transport manager deleted successfully.")
        // The stale screen still shows Tariq Aziz at position 2, but the backend has already
        // deleted him.
        stale.findViewById<SwipeableRecyclerView>(R.id.rv_transportManagerList).listener!!.onSwipe(2)
        waitForToast("Transport manager not found.")
        // The refused delete restores the row, so the stale list again shows all three in their
        // first order.
        assertEquals(listOf("Maria Lopez", "Peter Novak", "Tariq Aziz"), list(stale))
    }

    /**
     * Fills every field the add form needs. Last name, mobile and the matching passwords are
     * fixed; first name and email vary by test.
     */
    private fun fill(add: AddTransportManager, first: String, email: String) {
        add.findViewById<EditText>(R.id.et_firstName).setText(first)
        add.findViewById<EditText>(R.id.et_lastName).setText("Berg")
        add.findViewById<EditText>(R.id.et_email).setText(email)
        add.findViewById<EditText>(R.id.et_mobile).setText("+971500000777")
        add.findViewById<EditText>(R.id.password_et).setText("Nina@123")
        add.findViewById<EditText>(R.id.confirm_password_et).setText("Nina@123")
    }
}
