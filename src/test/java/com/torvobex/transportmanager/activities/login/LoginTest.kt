/*
 * Types credentials into Login, taps the login button and checks the outcome. The seeded account
 * starts Dashboard and leaves a stored session with an API key. A malformed email is stopped on
 * the field before anything is sent. Setup resets the backend without signing in, so each test
 * starts logged out.
 */
package com.torvobex.transportmanager.activities.login

import android.widget.Button
import android.widget.EditText
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Signing in on Login. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun setUp() {
        TestBackend.fresh()
    }

    private fun submit(email: String, password: String): Login {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_pass).setText(password)
        login.findViewById<Button>(R.id.btn_login).performClick()
        return login
    }

    @Test
    fun theSeededAccountReachesDashboard() {
        val login = submit(TestBackend.EMAIL, TestBackend.PASSWORD)
        // Peeking leaves the intent queued, so the next line can still take it with
        // nextStartedActivity.
        TestBackend.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(Dashboard::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(CommonInfo.isLoggedIn(login))
        assertTrue(CommonInfo.getApiKey(login).isNotEmpty())
    }

    @Test
    fun aWrongEmailFormatShowsTheFieldErrorAndCallsNothing() {
        // The address has no @, so validation fails locally.
        val login = submit("manager.school.test", TestBackend.PASSWORD)
        assertEquals(login.getString(R.string.please_enter_a_valid_email_id_txt), login.findViewById<EditText>(R.id.et_email).error.toString())
        // No dialog means no progress dialog opened, so no request was started.
        assertNull(ShadowDialog.getLatestDialog())
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(CommonInfo.isLoggedIn(login))
    }
}
