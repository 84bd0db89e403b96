/*
 * Tests how the signed-in user edits their own profile. openFromSettings() taps Settings' profile
 * card, replays the intent it starts into a new EditProfile and waits for the first name to load.
 * That way every test edits the screen as the app would open it. field() and save() shorten the
 * field lookup and the update tap. After a save, the test checks the toast, the session values in
 * CommonInfo and the Dashboard drawer header, then reopens the screen to see the stored values.
 */
package com.torvobex.transportmanager.activities.edit_profile

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.settings.Settings
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Edit my profile (Settings → EditProfile): loads api/user/view, saves through api/user/update. */
@RunWith(RobolectricTestRunner::class)
class EditProfileTest {
    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /** EditProfile as Settings' profile card opens it, once the profile has loaded. */
    private fun openFromSettings(): EditProfile {
        val settings = Robolectric.buildActivity(Settings::class.java).setup().get()
        settings.findViewById<android.view.View>(R.id.cv_profile).performClick()
        // The intent is taken from the shadow, so any extras Settings adds reach EditProfile
        // unchanged.
        val intent: Intent = shadowOf(settings).nextStartedActivity
        val screen = Robolectric.buildActivity(EditProfile::class.java, intent).setup().get()
        TestBackend.waitFor { screen.findViewById<EditText>(R.id.et_firstName).text.isNotEmpty() }
        return screen
    }

    private fun EditProfile.field(id: Int) = findViewById<EditText>(id)

    private fun EditProfile.save() = findViewById<Button>(R.id.update_btn).performClick()

    @Test
    fun aSavedChangeIsKeptAndTheDrawerHeaderFollowsIt() {
        // Dashboard is created first and kept, so its drawer header can be checked after the save
        // without recreating it.
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        val screen = openFromSettings()
        assertEquals("Maria Lopez", screen.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("+971500000101", screen.field(R.id.et_mobile).text.toString())
        assertEquals(1, screen.findViewById<Spinner>(R.id.spinner_items).selectedItemPosition) // f: Female
        screen.field(R.id.et_lastName).setText("Lopez Diaz")
        screen.field(R.id.et_city).setText("Sharjah")
        screen.save()
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Profile updated successfully.", ShadowToast.getTextOfLatestToast())
        assertEquals("Lopez Diaz", CommonInfo.getUserLastName(screen))
        val drawer = dashboard.supportFragmentManager.findFragmentById(R.id.fragment_navigation_drawer)!!.requireView()
        // The header joins the first and last names, so the new last name gives "Maria Lopez
        // Diaz".
        assertEquals("Maria Lopez Diaz", drawer.findViewById<TextView>(R.id.tv_name).text.toString())
        val again = openFromSettings()
        assertEquals("Lopez Diaz", again.field(R.id.et_lastName).text.toString())
        assertEquals("Sharjah", again.field(R.id.et_city).text.toString())
        assertEquals(1, again.findViewById<Spinner>(R.id.spinner_items).selectedItemPosition)
    }

    @Test
    fun badFieldsAreCaughtOnTheScreenAndAnotherUsersEmailIsRefused() {
        val screen = openFromSettings()
        // "Maria2" fails the first-name check; the error is set on the field during the tap.
        screen.field(R.id.et_firstName).setText("Maria2")
        screen.save()
        assertEquals(screen.getString(R.string.please_enter_a_valid_first_name_txt), screen.field(R.id.et_firstName).error.toString())
        screen.field(R.id.et_firstName).setText("Maria")
        // "12" is rejected as a phone number on the field itself, before any request.
        screen.field(R.id.et_mobile).setText("12")
        screen.save()
        assertEquals(screen.getString(R.string.please_enter_a_valid_phone_number_txt), screen.field(R.id.et_mobile).error.toString())
        screen.field(R.id.et_mobile).setText("")
        screen.field(R.id.et_email).setText("")
        screen.save()
        // With neither email nor mobile, the message goes to a toast rather than a field error.
        assertEquals(screen.getString(R.string.please_enter_an_email_id_or_mobile_number_txt), ShadowToast.getTextOfLatestToast())
        screen.field(R.id.et_mobile).setText("+971500000101")
        // This email belongs to the pending account, so the backend refuses it and the screen
        // stays open.
        screen.field(R.id.et_email).setText("pending@school.test")
        screen.save()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "This email is already registered." }
        assertFalse(screen.isFinishing)
        // The refused email is not stored; the session keeps TestBackend.EMAIL.
        assertEquals(TestBackend.EMAIL, CommonInfo.getUserEmail(screen))
    }
}
