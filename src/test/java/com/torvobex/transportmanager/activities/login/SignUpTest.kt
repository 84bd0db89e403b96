/*
 * Exercises Login's panels for accounts that need a verification code: signing in unverified,
 * signing up, entering the code and asking for a new one. Each test builds a fresh Login over a
 * reset backend. Helpers type, tap and wait for the toast each server step ends with. The code
 * panel is recognised by sign_in_ll INVISIBLE and sp_rl VISIBLE, while the sign-up panel leaves
 * sp_rl GONE. The code the server sent is read from Login's private token field by reflection.
 */
package com.torvobex.transportmanager.activities.login

import android.view.View
import android.widget.EditText
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.preferences.MyPreferences
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Sign-in's unverified-account branch, sign up, entering the code and sending it again: Login's panels. */
@RunWith(RobolectricTestRunner::class)
class SignUpTest {
    /**
     * Reassigned in the sign-up test to a second Login, so every helper acts on whichever screen
     * is current.
     */
    private lateinit var login: Login

    @Before
    fun setUp() {
        TestBackend.fresh()
        login = Robolectric.buildActivity(Login::class.java).setup().get()
    }

    private fun type(id: Int, text: String) = login.findViewById<EditText>(id).setText(text)

    private fun tap(id: Int) = login.findViewById<View>(id).performClick()

    private fun visibility(id: Int) = login.findViewById<View>(id).visibility

    /** Taps [id] and waits for the toast it ends with; returns the toast's text. */
    private fun tapAndWaitForToast(id: Int): String {
        // Earlier toasts stay counted. Waiting for the count to rise, rather than for any toast,
        // makes the text read below belong to this tap.
        val before = ShadowToast.shownToastCount()
        tap(id)
        TestBackend.waitFor { ShadowToast.shownToastCount() > before }
        return ShadowToast.getTextOfLatestToast()
    }

    /** The code the stand-in "emailed": the app keeps the one its reply carries. */
    private fun codeSent(): String =
        Login::class.java.getDeclaredField("token").apply { isAccessible = true }.get(login) as String

    /**
     * This account is unverified, so sign-in is expected to end on the code panel rather than
     * Dashboard.
     */
    private fun signInAsThePendingAccount(): String {
        type(R.id.et_email, "pending@school.test")
        type(R.id.et_pass, "Pending@123")
        return tapAndWaitForToast(R.id.btn_login)
    }

    private fun enterWrongCode(code: String): String {
        type(R.id.et_code, code)
        return tapAndWaitForToast(R.id.btn_verify)
    }

    private fun enterCodeAndReachDashboard(code: String) {
        type(R.id.et_code, code)
        tap(R.id.btn_verify)
        // Verification reaches Dashboard asynchronously. Peeking keeps the intent queued for the
        // assertion below.
        TestBackend.waitFor { shadowOf(login).peekNextStartedActivity() != null }
        assertEquals(Dashboard::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        assertTrue(CommonInfo.isLoggedIn(login))
    }

    private fun assertCodePanelShown() {
        assertEquals(View.INVISIBLE, visibility(R.id.sign_in_ll))
        assertEquals(View.VISIBLE, visibility(R.id.sp_rl))
    }

    @Test
    fun anUnverifiedAccountIsAskedForItsCode() {
        assertEquals("Your account is not verified yet. Please enter the verification code.", signInAsThePendingAccount())
        assertCodePanelShown()
        // The pending account's code is fixed in the seeded data, so the value Login kept can be
        // compared directly.
        assertEquals("482913", codeSent())
        assertFalse(CommonInfo.isLoggedIn(login))
    }

    @Test
    fun theEmailedCodeSignsTheAccountIn() {
        signInAsThePendingAccount()
        enterCodeAndReachDashboard("482913")
        assertEquals("Peter", CommonInfo.getUserName(login))
    }

    @Test
    fun aWrongCodeIsRefusedAndTheCodePanelStays() {
        signInAsThePendingAccount()
        // A wrong code neither opens Dashboard nor stores a session, and the code panel stays for
        // another try.
        assertEquals("Invalid verification code.", enterWrongCode("111111"))
        assertCodePanelShown()
        assertNull(shadowOf(login).nextStartedActivity)
        assertFalse(CommonInfo.isLoggedIn(login))
    }

    @Test
    fun signingUpSendsACodeThatOpensTheNewAccount() {
        tap(R.id.tv_sign_up)
        assertEquals(View.INVISIBLE, visibility(R.id.sign_in_ll))
        // The sign-up panel hides sign-in, and the code panel stays GONE until the server confirms
        // a code was sent.
        assertEquals(View.GONE, visibility(R.id.sp_rl))
        type(R.id.et_name, "Nina")
        type(R.id.et_sign_up_email, "nina@school.test")
        type(R.id.et_nationality, "AE")
        type(R.id.et_sign_up_pass, "Nina@1234")
        assertEquals(Constants.VERIFICATION_TOKEN_SUCCESS, tapAndWaitForToast(R.id.btn_sign_up))
        assertCodePanelShown()
        // A new account's code is not known in advance, so the one Login kept from the sign-up
        // reply is entered.
        enterCodeAndReachDashboard(codeSent())
        assertEquals("Nina", CommonInfo.getUserName(login))
        // The new account now signs in with its password.
        MyPreferences(login).clearAllPreferences()
        login = Robolectric.buildActivity(Login::class.java).setup().get()
        type(R.id.et_email, "nina@school.test")
        type(R.id.et_pass, "Nina@1234")
        tap(R.id.btn_login)
        TestBackend.waitFor { CommonInfo.isLoggedIn(login) }
    }

    @Test
    fun signingUpIsRefusedForARegisteredEmailOrMissingFields() {
        tap(R.id.tv_sign_up)
        type(R.id.et_name, "Maria")
        // This email already belongs to the seeded account.
        type(R.id.et_sign_up_email, TestBackend.EMAIL)
        type(R.id.et_sign_up_pass, "Other@123")
        assertEquals("This email is already registered.", tapAndWaitForToast(R.id.btn_sign_up))
        // An empty name with an unused email separates the missing-field check from the
        // duplicate-email one.
        type(R.id.et_name, "")
        type(R.id.et_sign_up_email, "new@school.test")
        assertEquals("Name, email and password are required.", tapAndWaitForToast(R.id.btn_sign_up))
        // Neither refusal moves on to the code panel.
        assertEquals(View.GONE, visibility(R.id.sp_rl))
        assertNull(shadowOf(login).nextStartedActivity)
    }

    @Test
    fun sendingTheCodeAgainReplacesTheOldOne() {
        signInAsThePendingAccount()
        // Resending replaces the code. Afterwards the old code must fail and only the new one
        // signs in.
        assertEquals(Constants.VERIFICATION_TOKEN_SUCCESS, tapAndWaitForToast(R.id.tv_resend))
        val newCode = codeSent()
        assertNotEquals("482913", newCode)
        assertEquals("Invalid verification code.", enterWrongCode("482913"))
        enterCodeAndReachDashboard(newCode)
    }
}
