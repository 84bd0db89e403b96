/*
 * Robolectric tests for changing the signed-in user's password. setUp resets and signs in the
 * backend and builds ChangePassword; submit fills the old, new and retyped fields, then clicks the
 * button. signsIn clears preferences and logs in through a new Login screen, so each test can show
 * which password the backend now accepts. On-screen checks must raise field errors without showing
 * any toast.
 */
package com.torvobex.transportmanager.activities.change_password

import android.widget.Button
import android.widget.EditText
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.preferences.MyPreferences
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/** Change my password (Settings → ChangePassword). */
@RunWith(RobolectricTestRunner::class)
class ChangePasswordTest {
    private lateinit var screen: ChangePassword

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        screen = Robolectric.buildActivity(ChangePassword::class.java).setup().get()
    }

    private fun submit(old: String, new: String, retype: String) {
        screen.findViewById<EditText>(R.id.et_oldPass).setText(old)
        screen.findViewById<EditText>(R.id.et_newPass).setText(new)
        screen.findViewById<EditText>(R.id.et_confirmPass).setText(retype)
        screen.findViewById<Button>(R.id.change_password_btn).performClick()
    }

    /**
     * Null when the field has no error, so comparing to an expected message fails the assertion
     * rather than throwing.
     */
    private fun error(id: Int) = screen.findViewById<EditText>(id).error?.toString()

    /** Signs out and tries the Login screen with the password; true when it signs in. */
    private fun signsIn(password: String): Boolean {
        MyPreferences(screen).clearAllPreferences()
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText(TestBackend.EMAIL)
        login.findViewById<EditText>(R.id.et_pass).setText(password)
        // The toast count taken before the click lets the wait end on a failed login too, which
        // shows a toast instead of signing in; otherwise a refused password would wait for a
        // sign-in that never comes.
        val toasts = ShadowToast.shownToastCount()
        login.findViewById<Button>(R.id.btn_login).performClick()
        TestBackend.waitFor { CommonInfo.isLoggedIn(login) || ShadowToast.shownToastCount() > toasts }
        return CommonInfo.isLoggedIn(login)
    }

    @Test
    fun theNewPasswordSignsInAndTheOldOneNoLonger() {
        // Each signsIn call clears the stored sign-in first, so the two attempts after the change
        // do not affect each other.
        submit(TestBackend.PASSWORD, "Changed@456", "Changed@456")
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Password changed successfully.", ShadowToast.getTextOfLatestToast())
        assertFalse(signsIn(TestBackend.PASSWORD))
        assertTrue(signsIn("Changed@456"))
    }

    @Test
    fun aWrongOldPasswordIsRefusedWithAMessage() {
        submit("Wrong@999", "Changed@456", "Changed@456")
        // Any toast ends the wait. The expected text shows the backend refused the old password,
        // and the unchanged password must still sign in.
        TestBackend.waitFor { ShadowToast.shownToastCount() > 0 }
        assertEquals("The current password is wrong.", ShadowToast.getTextOfLatestToast())
        assertFalse(screen.isFinishing)
        assertTrue(signsIn(TestBackend.PASSWORD))
    }

    @Test
    fun emptyFieldsAndAMistypedRetypeAreCaughtOnTheScreen() {
        // Each submit leaves one field empty or mistyped and expects an error on that field. The
        // last retype differs only by two swapped digits and must be caught as a mismatch.
        submit("", "Changed@456", "Changed@456")
        assertEquals(screen.getString(R.string.please_enter_a_valid_old_password_txt), error(R.id.et_oldPass))
        submit(TestBackend.PASSWORD, "", "Changed@456")
        assertEquals(screen.getString(R.string.please_enter_a_valid_new_password_txt), error(R.id.et_newPass))
        submit(TestBackend.PASSWORD, "Changed@456", "")
        assertEquals(screen.getString(R.string.please_enter_a_valid_retype_password_txt), error(R.id.et_confirmPass))
        submit(TestBackend.PASSWORD, "Changed@456", "Changed@465")
        assertEquals(screen.getString(R.string.password_missmatch_txt), error(R.id.et_confirmPass))
        // No toast at all means none of these submits reached the backend.
        assertEquals(0, ShadowToast.shownToastCount())
        assertTrue(signsIn(TestBackend.PASSWORD))
    }
}
