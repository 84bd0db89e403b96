/*
 * Follows an account with an incomplete registration from sign-in, through Dashboard's
 * IncompleteRegistrationDialog, into EditProfile and back. Sign-in takes Login's two steps: email
 * and password, then a code. Dashboard reads the saved session when it is created. After
 * EditProfile saves a mobile number, Dashboard is resumed to check that the dialog does not come
 * back. A second test checks that the complete signed-in account never sees the dialog.
 */
package com.torvobex.transportmanager.activities.dashboard

import android.os.Looper
import android.widget.Button
import android.widget.EditText
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.edit_profile.EditProfile
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.dialogs.IncompleteRegistrationDialog
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Dashboard asks an account whose registration is incomplete (no mobile number yet) to complete it in EditProfile. */
@RunWith(RobolectricTestRunner::class)
class IncompleteRegistrationTest {
    @Before
    fun setUp() {
        // Only resets the backend; each test signs in its own way.
        TestBackend.fresh()
    }

    @Test
    fun anIncompleteAccountIsSentToItsProfileUntilItIsComplete() {
        // The seeded pending account has no mobile number: it signs in with its code.
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText("pending@school.test")
        login.findViewById<EditText>(R.id.et_pass).setText("Pending@123")
        login.findViewById<Button>(R.id.btn_login).performClick()
        // The code step is entered once the sign-in form is no longer visible.
        TestBackend.waitFor { login.findViewById<android.view.View>(R.id.sign_in_ll).visibility != android.view.View.VISIBLE }
        login.findViewById<EditText>(R.id.et_code).setText("482913")
        login.findViewById<Button>(R.id.btn_verify).performClick()
        TestBackend.waitFor { CommonInfo.isLoggedIn(login) }
        assertFalse(CommonInfo.isRegistrationCompleted(login))

        // setup() creates and resumes Dashboard, so the dialog is already showing when it is read.
        val controller = Robolectric.buildActivity(Dashboard::class.java).setup()
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog is IncompleteRegistrationDialog && dialog.isShowing)
        // Tapping complete closes the dialog and starts EditProfile with the intent that is
        // replayed below.
        dialog.findViewById<CardView>(R.id.complete_reg_cv).performClick()
        assertFalse(dialog.isShowing)
        val intent = shadowOf(controller.get()).nextStartedActivity
        assertEquals(EditProfile::class.java.name, intent.component!!.className)

        // Dashboard is paused while EditProfile is in front, so resume() below runs onResume as
        // returning from it would.
        controller.pause()
        val profile = Robolectric.buildActivity(EditProfile::class.java, intent).setup().get()
        TestBackend.waitFor { profile.findViewById<EditText>(R.id.et_firstName).text.isNotEmpty() }
        profile.findViewById<EditText>(R.id.et_mobile).setText("+971500000102")
        profile.findViewById<Button>(R.id.update_btn).performClick()
        // Finishing is the sign that the update was accepted; the stored registration flag is
        // checked right after.
        TestBackend.waitFor { profile.isFinishing }
        assertTrue(CommonInfo.isRegistrationCompleted(profile))
        controller.resume()
        // Dashboard.onResume would show the dialog at once; the home map's progress dialog may come after it.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(ShadowDialog.getShownDialogs().any { it is IncompleteRegistrationDialog && it.isShowing })
    }

    @Test
    fun aCompleteAccountIsNotAsked() {
        TestBackend.signIn()
        Robolectric.buildActivity(Dashboard::class.java).setup()
        // getShownDialogs includes dialogs that were later dismissed, so none() shows this dialog
        // was never shown at all.
        assertTrue(ShadowDialog.getShownDialogs().none { it is IncompleteRegistrationDialog })
    }
}
