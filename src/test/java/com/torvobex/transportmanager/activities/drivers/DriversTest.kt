/*
 * Exercises the Drivers list and its add and edit screens through the StaffScreens helpers. list()
 * reads driver names from rv_driverList, and fill() enters a complete, valid AddDriver form.
 * edit() opens EditProfileDriver by DRIVER_ID once its fields have loaded. Each test starts from a
 * reset backend signed in as the default account; the fleet-manager test signs in again as that
 * role.
 */
package com.torvobex.transportmanager.activities.drivers

import android.content.Intent
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.add_driver.AddDriver
import com.torvobex.transportmanager.activities.edit_profile_driver.EditProfileDriver
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.activities.users.StaffScreens
import com.torvobex.transportmanager.activities.users.StaffScreens.open
import com.torvobex.transportmanager.activities.users.StaffScreens.rows
import com.torvobex.transportmanager.activities.users.StaffScreens.waitForToast
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Drivers (the Users tile shows to every role; a fleet manager gets the drivers of its vehicles). */
@RunWith(RobolectricTestRunner::class)
class DriversTest {
    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * Returns the names in adapter order. Some tests call it and ignore the result before acting
     * on the list.
     */
    private fun list(screen: Drivers) = rows(screen.findViewById(R.id.rv_driverList), R.id.tv_driverName)

    private fun edit(id: String): EditProfileDriver {
        // The driver id goes as a plain string extra under the key DRIVER_ID. A non-empty first
        // name shows the profile has been filled.
        val edit = open(EditProfileDriver::class.java, Intent().putExtra("DRIVER_ID", id))
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.et_firstName).text.isNotEmpty() }
        return edit
    }

    @Test
    fun theDriversAreListed() {
        assertEquals(listOf("Omar Haddad", "Lena Fischer", "Ravi Menon"), list(open(Drivers::class.java)))
    }

    @Test
    fun aFleetManagerSeesTheDriversOfItsVehiclesOnly() {
        StaffScreens.signInAs(StaffScreens.FLEET_MANAGER, StaffScreens.FLEET_MANAGER_PASSWORD)
        // Only two of the three drivers come back for this role.
        assertEquals(listOf("Omar Haddad", "Lena Fischer"), list(open(Drivers::class.java)))
    }

    @Test
    fun addingListsTheNewDriverWithItsLicence() {
        val screen = open(Drivers::class.java)
        list(screen)
        screen.findViewById<ImageView>(R.id.add_driver_iv).performClick()
        val add = StaffScreens.next(screen, AddDriver::class.java)
        // Both image sources for the profile picture are checked before the form is filled.
        PeopleScreens.assertCameraAndGallery(add, R.id.driver_profile_pic_rl)
        fill(add, "nina@school.test")
        add.findViewById<Button>(R.id.submit_btn).performClick()
        waitForToast("Driver added successfully.")
        assertTrue(add.isFinishing)

        val again = open(Drivers::class.java)
        // A new Drivers screen shows the added driver last.
        assertEquals(listOf("Omar Haddad", "Lena Fischer", "Ravi Menon", "Nina Berg"), list(again))
        StaffScreens.tapRow(again.findViewById(R.id.rv_driverList), R.id.tv_driverName, "Nina Berg")
        val edit = StaffScreens.next(again, EditProfileDriver::class.java)
        // Waits on the licence number because it arrives with the loaded profile; experience is
        // then read without waiting.
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.licence_no_et).text.toString() == "DL-900" }
        assertEquals("4", edit.findViewById<EditText>(R.id.experience_et).text.toString())
    }

    @Test
    fun aTakenEmailIsRefused() {
        val add = open(AddDriver::class.java)
        fill(add, "omar@school.test")
        add.findViewById<Button>(R.id.submit_btn).performClick()
        waitForToast("This email is already registered.")
        // A refused email leaves AddDriver open so the user can correct it.
        assertFalse(add.isFinishing)
    }

    @Test
    fun aMistypedConfirmationIsRefusedAndNotSent() {
        val add = open(AddDriver::class.java)
        fill(add, "nina@school.test")
        val confirm = add.findViewById<EditText>(R.id.confirm_password_et)
        confirm.setText("Nina@124")
        add.findViewById<Button>(R.id.submit_btn).performClick()
        // The mismatch is reported on the confirmation field. The unchanged list below shows
        // nothing was added.
        assertEquals(add.getString(R.string.password_missmatch_txt), confirm.error?.toString())
        assertFalse(add.isFinishing)
        assertEquals(listOf("Omar Haddad", "Lena Fischer", "Ravi Menon"), list(open(Drivers::class.java)))
    }

    @Test
    fun editingARowChangesTheDriver() {
        val screen = open(Drivers::class.java)
        StaffScreens.tapRow(screen.findViewById(R.id.rv_driverList), R.id.tv_driverName, "Omar Haddad")
        val edit = StaffScreens.next(screen, EditProfileDriver::class.java)
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.licence_no_et).text.toString() == "DL-201" }
        edit.findViewById<EditText>(R.id.experience_et).setText("9")
        // An empty mobile is accepted while the email is present, and the reopened profile keeps
        // it empty.
        edit.findViewById<EditText>(R.id.et_mobile).setText("")
        // The date (1986, 5, 2) reads back as 02-05-1986, day first.
        StaffScreens.pickDate(edit, R.id.tv_dob, 1986, 5, 2)
        edit.findViewById<Button>(R.id.update_btn).performClick()
        waitForToast("Driver updated successfully.")
        assertTrue(edit.isFinishing)
        val reopened = edit("201")
        assertEquals("9", reopened.findViewById<EditText>(R.id.experience_et).text.toString())
        assertEquals("", reopened.findViewById<EditText>(R.id.et_mobile).text.toString())
        // The joining date 01-09-2020 was not edited and must survive the update.
        assertEquals(listOf("02-05-1986", "01-09-2020"), StaffScreens.texts(reopened, R.id.tv_dob, R.id.joining_date_tv))
    }

    @Test
    fun editingChecksTheEmailExperienceAndThatOneContactIsGiven() {
        val edit = edit("202")
        val email = edit.findViewById<EditText>(R.id.et_email)
        val mobile = edit.findViewById<EditText>(R.id.et_mobile)
        // The checks come in this order: a bad email format is flagged on the field, then an empty
        // email with no mobile gives a toast, then a non-numeric experience is flagged.
        email.setText("lena.school.test")
        mobile.setText("")
        edit.findViewById<Button>(R.id.update_btn).performClick()
        assertEquals(edit.getString(R.string.please_enter_a_valid_email_id_txt), email.error.toString())
        email.setText("")
        edit.findViewById<Button>(R.id.update_btn).performClick()
        waitForToast(edit.getString(R.string.please_enter_an_email_id_or_mobile_number_txt))
        email.setText("lena@school.test")
        edit.findViewById<EditText>(R.id.experience_et).setText("five")
        edit.findViewById<Button>(R.id.update_btn).performClick()
        assertEquals(edit.getString(R.string.please_enter_a_valid_experience_txt), edit.findViewById<EditText>(R.id.experience_et).error.toString())
        assertFalse(edit.isFinishing)
    }

    @Test
    fun swipingDeletesAndARefusedDeletePutsTheRowBack() {
        // Two screens load the same list. After the fresh one deletes row 2, the stale one still
        // shows that row and swipes it again.
        val stale = open(Drivers::class.java)
        list(stale)
        val screen = open(Drivers::class.java)
        list(screen)
        screen.findViewById<SwipeableRecyclerView>(R.id.rv_driverList).listener!!.onSwipe(2)
        waitForToast("Driver deleted successfully.")
        assertEquals(listOf("Omar Haddad", "Lena Fischer"), list(open(Drivers::class.java)))
        stale.findViewById<SwipeableRecyclerView>(R.id.rv_driverList).listener!!.onSwipe(2)
        // The second delete is answered with "Driver not found.", and the stale screen puts the
        // row back, so all three names stay in its list.
        waitForToast("Driver not found.")
        assertEquals(listOf("Omar Haddad", "Lena Fischer", "Ravi Menon"), list(stale))
    }

    /**
     * Fills every AddDriver field with matching passwords. Only the email changes between tests,
     * and DL-900 and 4 are checked again after saving.
     */
    private fun fill(add: AddDriver, email: String) {
        add.findViewById<EditText>(R.id.et_firstName).setText("Nina")
        add.findViewById<EditText>(R.id.et_lastName).setText("Berg")
        add.findViewById<EditText>(R.id.et_email).setText(email)
        add.findViewById<EditText>(R.id.et_mobile).setText("+971500000777")
        add.findViewById<EditText>(R.id.password_et).setText("Nina@123")
        add.findViewById<EditText>(R.id.confirm_password_et).setText("Nina@123")
        add.findViewById<EditText>(R.id.licence_no_et).setText("DL-900")
        add.findViewById<EditText>(R.id.experience_et).setText("4")
    }
}
