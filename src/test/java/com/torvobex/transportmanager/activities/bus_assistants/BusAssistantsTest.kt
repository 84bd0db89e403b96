/*
 * Robolectric tests for the bus-assistant screens: listing, adding through AddBusAssistant,
 * editing through EditProfileBusAssistant, and deleting by swipe. setUp resets and signs in the
 * backend before every test. Screens are opened and read through the StaffScreens helpers, and
 * list reads row names from a given listing screen. Each test drives one flow, then checks the
 * toast and the names shown in a new or stale listing. For dates, it reopens the edit screen by
 * assistant id.
 */
package com.torvobex.transportmanager.activities.bus_assistants

import android.content.Context
import android.net.ConnectivityManager
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.add_bus_assistant.AddBusAssistant
import com.torvobex.transportmanager.activities.edit_profile_bus_assistant.EditProfileBusAssistant
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.activities.users.StaffScreens
import com.torvobex.transportmanager.activities.users.StaffScreens.open
import com.torvobex.transportmanager.activities.users.StaffScreens.rows
import com.torvobex.transportmanager.activities.users.StaffScreens.waitForToast
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Bus assistants (the Users tile shows when the customer's settings_busassistant_role is "1", as seeded). */
@RunWith(RobolectricTestRunner::class)
class BusAssistantsTest {
    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * Reads the driver-name text of the rows in the given screen's list; the add and swipe tests
     * also call it and drop the result before acting on that list.
     */
    private fun list(screen: BusAssistants) = rows(screen.findViewById(R.id.rv_busAssistantList), R.id.tv_driverName)

    /**
     * Opens the edit screen for an assistant id and waits until the last name field is filled, so
     * fields are read only after the record has loaded.
     */
    private fun edit(id: String) = open(EditProfileBusAssistant::class.java, android.content.Intent().putExtra("BUS_ASSISTANT_ID", id))
        .also { e -> TestBackend.waitFor { e.findViewById<EditText>(R.id.last_name_et).text.isNotEmpty() } }

    @Test
    fun theBusAssistantsAreListed() {
        assertEquals(listOf("Sara Ali", "John Reed"), list(open(BusAssistants::class.java)))
    }

    @Test
    fun addingListsTheNewAssistantAndATakenEmailIsRefused() {
        val screen = open(BusAssistants::class.java)
        list(screen)
        screen.findViewById<ImageView>(R.id.add_bus_assistant_iv).performClick()
        val add = StaffScreens.next(screen, AddBusAssistant::class.java)
        PeopleScreens.assertCameraAndGallery(add, R.id.bus_assistant_profile_pic_rl)
        add.findViewById<EditText>(R.id.first_name_et).setText("Nina")
        add.findViewById<EditText>(R.id.last_name_et).setText("Berg")
        add.findViewById<EditText>(R.id.email_et).setText("sara@school.test")
        add.findViewById<EditText>(R.id.mobile_number_et).setText("+971500000777")
        add.findViewById<EditText>(R.id.password_et).setText("Nina@123")
        // The check after saving expects this date back as 17-03-1995 on the new assistant's edit
        // screen.
        StaffScreens.pickDate(add, R.id.dob_tv, 1995, 3, 17)
        add.findViewById<Button>(R.id.submit_btn).performClick()
        // The first submit uses an email a seeded assistant already holds, so the backend refuses
        // it and the form stays open for the corrected email.
        waitForToast("This email is already registered.")
        assertFalse(add.isFinishing)
        add.findViewById<EditText>(R.id.email_et).setText("nina@school.test")
        add.findViewById<Button>(R.id.submit_btn).performClick()
        waitForToast("Bus assistant added successfully.")
        assertTrue(add.isFinishing)
        assertEquals(listOf("Sara Ali", "John Reed", "Nina Berg"), list(open(BusAssistants::class.java)))
        // The new assistant is expected under id 303, after the two seeded assistants.
        assertEquals("17-03-1995", StaffScreens.texts(edit("303"), R.id.dob_tv)[0])
    }

    @Test
    fun anInterruptedGalleryPromptShowsTheGalleryMessage() {
        val add = open(AddBusAssistant::class.java)
        // An empty result, as from a prompt closed without an answer, is expected to toast the
        // gallery message and keep the screen open.
        add.onRequestPermissionsResult(Constants.REQUEST_PERMISSIONS_STORAGE, arrayOf(), IntArray(0))
        assertEquals(add.getString(R.string.please_grand_permission_to_access_gallery_txt), ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun editingARowChangesWhatTheListShows() {
        val screen = open(BusAssistants::class.java)
        StaffScreens.tapRow(screen.findViewById(R.id.rv_busAssistantList), R.id.tv_driverName, "Sara Ali")
        val edit = StaffScreens.next(screen, EditProfileBusAssistant::class.java)
        // Waiting for the tapped row's exact last name confirms the edit screen loaded that
        // assistant before anything is changed.
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.last_name_et).text.toString() == "Ali" }
        edit.findViewById<EditText>(R.id.last_name_et).setText("Khan")
        // A joining date in the future is accepted. The later check reopens id 301 and expects the
        // unchanged birth date first, then the new joining date.
        StaffScreens.pickDate(edit, R.id.joining_date_tv, 2030, 3, 15)
        edit.findViewById<Button>(R.id.update_btn).performClick()
        waitForToast("Bus assistant updated successfully.")
        assertTrue(edit.isFinishing)
        assertEquals(listOf("Sara Khan", "John Reed"), list(open(BusAssistants::class.java)))
        assertEquals(listOf("20-05-1990", "15-03-2030"), StaffScreens.texts(edit("301"), R.id.dob_tv, R.id.joining_date_tv))
    }

    @Test
    fun editingWithNeitherEmailNorMobileIsNotSent() {
        val edit = open(EditProfileBusAssistant::class.java, android.content.Intent().putExtra("BUS_ASSISTANT_ID", "302"))
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.email_et).text.isNotEmpty() }
        // With both contact fields empty, the screen refuses with a toast and does not close.
        edit.findViewById<EditText>(R.id.email_et).setText("")
        edit.findViewById<EditText>(R.id.mobile_number_et).setText("")
        edit.findViewById<Button>(R.id.update_btn).performClick()
        waitForToast(edit.getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        assertFalse(edit.isFinishing)
    }

    @Test
    fun swipingDeletesAndARefusedDeletePutsTheRowBack() {
        // Both listings load before any delete. The second one deletes the first row, then the
        // first, which still shows the old rows, tries the same delete.
        val stale = open(BusAssistants::class.java)
        list(stale)
        val screen = open(BusAssistants::class.java)
        list(screen)
        screen.findViewById<SwipeableRecyclerView>(R.id.rv_busAssistantList).listener!!.onSwipe(0)
        waitForToast("Bus assistant deleted successfully.")
        assertEquals(listOf("John Reed"), list(open(BusAssistants::class.java)))
        // The stale screen's swipe targets a row already deleted. After the not-found reply the
        // row is back, so the stale list still shows both names.
        stale.findViewById<SwipeableRecyclerView>(R.id.rv_busAssistantList).listener!!.onSwipe(0)
        waitForToast("Bus assistant not found.")
        assertEquals(listOf("Sara Ali", "John Reed"), list(stale))
    }

    @Test
    fun swipingWhileOfflinePutsTheRowBack() {
        val screen = open(BusAssistants::class.java)
        list(screen)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network, the swipe is expected to put the row back straight away; the
        // list is read with no wait for a toast.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        screen.findViewById<SwipeableRecyclerView>(R.id.rv_busAssistantList).listener!!.onSwipe(0)
        assertEquals(listOf("Sara Ali", "John Reed"), list(screen))
    }
}
