/*
 * Robolectric tests for the tag vendor edit screen. Each test opens the vendor list, taps a row by
 * its name text, takes the edit activity that tap started, and waits until the first-name field
 * has loaded before changing anything. Saves are checked by toast and finishing, then by reopening
 * the list and the form. Refusals are checked three ways: a field error for local checks, a server
 * message toast for a clash, and an unchanged value after reopening.
 */
package com.torvobex.transportmanager.activities.edit_tag_vendor

import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.tag_vendor.TagVendor
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.activities.users.StaffScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Edit a tag vendor (a TagVendor row → EditProfileTagVendor). */
@RunWith(RobolectricTestRunner::class)
class EditProfileTagVendorTest {

    @Before
    fun setUp() {
        // Each test starts from the same backend records and session, so rows and emails match the
        // values asserted below.
        TestBackend.fresh()
        TestBackend.signIn()
    }

    private fun list(screen: TagVendor) = screen.findViewById<RecyclerView>(R.id.rv_tagVendorList)

    /**
     * The row defaults to the vendor's starting name; after a rename the caller must pass the new
     * name, because tapRow matches the shown text.
     */
    private fun openIvan(row: String = "Ivan Petrov"): EditProfileTagVendor {
        val vendors = PeopleScreens.open(TagVendor::class.java)
        PeopleScreens.tapRow(list(vendors), R.id.tv_driverName, row)
        val screen = PeopleScreens.next(vendors, EditProfileTagVendor::class.java)
        // Waiting for the first name to appear keeps edits from being made before the form has
        // been filled from the record.
        TestBackend.waitFor { field(screen, R.id.et_firstName).text.toString() == "Ivan" }
        return screen
    }

    private fun field(screen: EditProfileTagVendor, id: Int) = screen.findViewById<EditText>(id)

    @Test
    fun changesAreSavedAndShownInTheListAndTheForm() {
        val screen = openIvan()
        assertEquals("ivan@tags.test", field(screen, R.id.et_email).text.toString())
        assertEquals("14-03-1988", screen.findViewById<TextView>(R.id.tv_dob).text.toString())
        field(screen, R.id.et_lastName).setText("Ivanov")
        field(screen, R.id.et_mobile).setText("+971500000777")
        // Year 2030, month 3 and day 15 later read back as day-month-year text with the month
        // unshifted, as the joining-date assertion below shows.
        StaffScreens.pickDate(screen, R.id.joining_date_tv, 2030, 3, 15)
        screen.findViewById<Button>(R.id.update_btn).performClick()
        PeopleScreens.waitForToast("Tag vendor updated successfully.")
        assertTrue(screen.isFinishing)

        val vendors = PeopleScreens.open(TagVendor::class.java)
        // The renamed vendor keeps first place in the list, and row 0's mobile view shows the new
        // number.
        assertEquals(listOf("Ivan Ivanov", "Aisha Rahman"), PeopleScreens.rows(list(vendors), R.id.tv_driverName))
        assertEquals("+971500000777", PeopleScreens.rows(list(vendors), R.id.tv_driverMob)[0])
        val again = openIvan("Ivan Ivanov")
        // The date of birth was not touched and keeps its stored value; only the joining date
        // takes the picked one.
        assertEquals(listOf("14-03-1988", "15-03-2030"), StaffScreens.texts(again, R.id.tv_dob, R.id.joining_date_tv))
    }

    @Test
    fun aFirstNameWithDigitsOrAnotherVendorsEmailIsRefused() {
        val screen = openIvan()
        // A digit in the first name is caught on the device: the field gets the error string, and
        // no toast is awaited.
        field(screen, R.id.et_firstName).setText("Iv4n")
        screen.findViewById<Button>(R.id.update_btn).performClick()
        assertEquals(screen.getString(R.string.please_enter_a_valid_first_name_txt), field(screen, R.id.et_firstName).error.toString())

        field(screen, R.id.et_firstName).setText("Ivan")
        // Another vendor's email passes the local checks, so it reaches the backend. The backend's
        // message comes back as a toast, and the screen stays open.
        field(screen, R.id.et_email).setText("aisha@tags.test")
        screen.findViewById<Button>(R.id.update_btn).performClick()
        PeopleScreens.waitForToast("This email is already registered.")
        assertFalse(screen.isFinishing)
        // Reopening shows the original email, so the refused update changed nothing.
        assertEquals("ivan@tags.test", field(openIvan(), R.id.et_email).text.toString())
    }

    @Test
    fun aMobileNumberWithoutAnEmailCanBeSaved() {
        val screen = openIvan()
        field(screen, R.id.et_email).setText("")
        field(screen, R.id.et_mobile).setText("+971500000777")
        screen.findViewById<Button>(R.id.update_btn).performClick()
        // A null error shows that an empty email is accepted on the device when a mobile number is
        // given.
        assertNull(field(screen, R.id.et_email).error)
        PeopleScreens.waitForToast("Tag vendor updated successfully.")
        assertTrue(screen.isFinishing)
        // The empty email is stored as is and read back as an empty field.
        assertEquals("", field(openIvan(), R.id.et_email).text.toString())
    }
}
