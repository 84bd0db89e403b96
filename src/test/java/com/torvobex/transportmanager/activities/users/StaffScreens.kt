package com.torvobex.transportmanager.activities.users

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.dialogs.DatePickDialog
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.CommonInfo
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** What the staff screens' tests (transport managers, fleet managers, drivers, bus assistants) share: signing in as a role, reading list rows, waiting for a toast. */
object StaffScreens {
    /**
     * Accounts other than the default manager, used by signInAs.
     */
    const val OWNER = "owner@school.test"
    const val OWNER_PASSWORD = "Owner@123"
    const val FLEET_MANAGER = "fiona@school.test"
    const val FLEET_MANAGER_PASSWORD = "Fiona@123"

    /** Signs in on the Login screen with another seeded account than the manager (or again, as another user). */
    fun signInAs(email: String, password: String) {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        // Remembers the current key so that an existing session cannot satisfy the wait below. It
        // is null when nobody is signed in.
        val before = if (CommonInfo.isLoggedIn(login)) CommonInfo.getApiKey(login) else null
        login.findViewById<EditText>(R.id.et_email).setText(email)
        login.findViewById<EditText>(R.id.et_pass).setText(password)
        login.findViewById<Button>(R.id.btn_login).performClick()
        // Waits for a new API key, not just for a signed-in state.
        TestBackend.waitFor { CommonInfo.isLoggedIn(login) && CommonInfo.getApiKey(login) != before }
    }

    /** Starts a screen the way its starter does, with the Intent it sends. */
    fun <T : Activity> open(screen: Class<T>, intent: Intent = Intent()): T =
        Robolectric.buildActivity(screen, intent.setClassName("com.torvobex.transportmanager", screen.name)).setup().get()

    /** Waits for the list's reply, lays the list out and gives each row's text in the view nameId. */
    fun rows(list: RecyclerView, nameId: Int): List<String> {
        TestBackend.waitFor { list.adapter != null }
        // Tall enough that every row gets a child, so child indexes match row positions.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(nameId).text.toString() }
    }

    /** Taps the row whose name is text, as a user picks it. */
    fun tapRow(list: RecyclerView, nameId: Int, text: String) {
        val index = rows(list, nameId).indexOf(text)
        list.getChildAt(index).performClick()
    }

    /** Taps the date field and sets the day (month 1-12) in the date picker it opens, as a user picks it. */
    fun pickDate(screen: AppCompatActivity, id: Int, year: Int, month: Int, day: Int) {
        screen.findViewById<View>(id).performClick()
        // The date picker is a dialog fragment whose commit is posted, so the looper must run
        // before it can be found.
        shadowOf(Looper.getMainLooper()).idle()
        val picker = (screen.supportFragmentManager.findFragmentByTag(Constants.DATE_PICKER) as DatePickDialog).dialog as DatePickerDialog
        // DatePickerDialog months run from 0 to 11, so month 1 (January) becomes 0.
        picker.updateDate(year, month - 1, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Delivers the date-set callback so the field shows the picked date.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts of the given fields (dates as the screen shows them). */
    fun texts(screen: Activity, vararg ids: Int) = ids.map { screen.findViewById<TextView>(it).text.toString() }

    fun waitForToast(text: String) = TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /** The activity the screen started last, built with the Intent it sent. */
    fun <T : Activity> next(from: Activity, screen: Class<T>): T {
        // Only the single next start is checked, so any other start that comes first fails the
        // require.
        val intent = shadowOf(from).nextStartedActivity
        require(intent.component!!.className == screen.name) { "started ${intent.component}" }
        return Robolectric.buildActivity(screen, intent).setup().get()
    }
}
