/*
 * Robolectric tests for adding a tag vendor. Each test opens the vendor list, taps its add icon to
 * reach the AddTagVendor form, then fills and submits the form. It then reads the names shown in a
 * freshly opened vendor list. setUp resets the backend and signs in before every test, so each
 * test starts from the same two seeded vendors. The success test expects the new name appended
 * third, and the refusal test expects the list unchanged.
 */
package com.torvobex.transportmanager.activities.add_tag_vendor

import android.view.View
import android.widget.Button
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.tag_vendor.TagVendor
import com.torvobex.transportmanager.activities.users.PeopleScreens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Add a tag vendor (TagVendor → +). */
@RunWith(RobolectricTestRunner::class)
class AddTagVendorTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * Builds a new TagVendor screen on each call and passes its list and row name view id to
     * PeopleScreens.rows, so the names come from what the backend holds now rather than from a
     * screen the test still holds.
     */
    private fun vendorNames() =
        PeopleScreens.rows(PeopleScreens.open(TagVendor::class.java).findViewById<RecyclerView>(R.id.rv_tagVendorList), R.id.tv_driverName)

    private fun openForm(): AddTagVendor {
        val vendors = PeopleScreens.open(TagVendor::class.java)
        vendors.findViewById<View>(R.id.add_tag_vendor_iv).performClick()
        // The form is the activity the vendor list started after the add icon was clicked;
        // PeopleScreens.next builds it from that list screen.
        return PeopleScreens.next(vendors, AddTagVendor::class.java)
    }

    /**
     * Only the first name and email vary. Last name, mobile, address and the two equal passwords
     * are fixed, so a test changing one argument tests that field alone. Submitting is part of
     * filling, so each call sends the form once.
     */
    private fun fill(screen: AddTagVendor, first: String, email: String) {
        screen.findViewById<EditText>(R.id.et_firstName).setText(first)
        screen.findViewById<EditText>(R.id.et_lastName).setText("Farouk")
        screen.findViewById<EditText>(R.id.et_email).setText(email)
        screen.findViewById<EditText>(R.id.et_mobile).setText("+971500000799")
        screen.findViewById<EditText>(R.id.password_et).setText("Vendor@1")
        screen.findViewById<EditText>(R.id.confirm_password_et).setText("Vendor@1")
        screen.findViewById<EditText>(R.id.et_address).setText("1 Harbour Road")
        screen.findViewById<Button>(R.id.submit_btn).performClick()
    }

    @Test
    fun aNewVendorIsAddedAndListed() {
        val screen = openForm()
        PeopleScreens.assertCameraAndGallery(screen, R.id.tag_vendor_profile_pic_rl)
        fill(screen, "Omar", "omar.f@tags.test")
        PeopleScreens.waitForToast("Tag vendor added successfully.")
        // A successful add closes the form, and the reopened list shows the new vendor after the
        // two seeded ones.
        assertTrue(screen.isFinishing)
        assertEquals(listOf("Ivan Petrov", "Aisha Rahman", "Omar Farouk"), vendorNames())
    }

    @Test
    fun aFirstNameWithDigitsOrAnEmailInUseIsRefused() {
        val screen = openForm()
        // A digit in the first name is refused on the field itself. The same form is then
        // resubmitted with a valid name and an email a seeded vendor already uses.
        fill(screen, "Omar2", "omar.f@tags.test")
        assertEquals(screen.getString(R.string.please_enter_a_valid_first_name_txt), screen.findViewById<EditText>(R.id.et_firstName).error.toString())

        fill(screen, "Omar", "aisha@tags.test")
        PeopleScreens.waitForToast("This email is already registered.")
        // The backend's refusal keeps the form open, and the list still holds only the two seeded
        // vendors.
        assertFalse(screen.isFinishing)
        assertEquals(listOf("Ivan Petrov", "Aisha Rahman"), vendorNames())
    }
}
