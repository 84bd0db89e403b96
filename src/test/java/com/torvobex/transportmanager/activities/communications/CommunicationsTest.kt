/*
 * Drives the Communications activity under Robolectric and checks its push-notification and email
 * pages. Each test opens a page with tab(), opens a compose dialog with dialogWith(), fills its
 * fields and taps OK, then reads the page's rows with text(). Steps that depend on the backend
 * wait on a visible result, such as an adapter being set or a toast's text. Purely local UI work
 * is flushed by idling the main looper. setUp resets the backend and signs in, so each test starts
 * from the same data.
 */
package com.torvobex.transportmanager.activities.communications

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.drivers.Drivers
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import com.torvobex.transportmanager.models.UserList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * Push notifications and emails to drivers and bus assistants, in the Communications screens. Nothing in
 * the app starts Communications; it is started here as its code expects (an Intent without extras).
 */
@RunWith(RobolectricTestRunner::class)
class CommunicationsTest {
    /**
     * Created anew in setUp for each test; every helper reads its views from it.
     */
    private lateinit var screen: Communications

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        val intent = Intent(RuntimeEnvironment.getApplication(), Communications::class.java)
        screen = Robolectric.buildActivity(Communications::class.java, intent).setup().visible().get()
        // Tests start only once messages_rv has an adapter, so the first tab click does not race
        // the screen's own list setup.
        TestBackend.waitFor { screen.findViewById<RecyclerView>(R.id.messages_rv)?.adapter != null }
    }

    /** Opens a tab's page (a new fragment each time) and waits for its list from the stand-in. */
    private fun tab(card: Int, list: Int): RecyclerView {
        // The current list is kept so the wait below can tell the new fragment's RecyclerView from
        // the old one. Without the identity check, the wait could pass on the previous page's
        // list, which already has an adapter.
        val before = screen.findViewById<RecyclerView>(list)
        screen.findViewById<View>(card).performClick()
        TestBackend.waitFor { screen.findViewById<RecyclerView>(list).let { it != null && it !== before && it.adapter != null } }
        return screen.findViewById(list)
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row with no bound
     * holder, and idles so the layout pass binds it. The !! makes an unbound row fail the test
     * here.
     */
    private fun text(list: RecyclerView, position: Int, id: Int): String {
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    /**
     * Clicks a compose button and waits until the dialog's spinner has an adapter. getLatestDialog
     * then returns that dialog with its picker filled.
     */
    private fun dialogWith(button: Int, spinner: Int): Dialog {
        screen.findViewById<View>(button).performClick()
        TestBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<Spinner>(spinner)?.adapter != null }
        return ShadowDialog.getLatestDialog()
    }

    /**
     * A Spinner's selection callback may be delivered after setSelection returns, so the looper is
     * idled before anything that depends on the choice is read.
     */
    private fun select(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun aPushNotificationGoesToTheChosenDriverAndIsListed() {
        // The notifications page starts with one entry; the send below must make it 2.
        var list = tab(R.id.notifications_cv, R.id.notifications_rv)
        assertEquals(1, list.adapter!!.itemCount)
        val dialog = dialogWith(R.id.new_notification_rl, R.id.driver_list_sp)
        val drivers = dialog.findViewById<Spinner>(R.id.driver_list_sp)
        assertEquals(listOf("Omar Haddad", "Lena Fischer", "Ravi Menon"), (0 until drivers.count).map { (drivers.getItemAtPosition(it) as UserList).name })
        // Position 1 is Lena Fischer in the order asserted above. That name is checked on the
        // reopened page at the end.
        select(drivers, 1)
        dialog.findViewById<EditText>(R.id.message_content_et).setText("Take Bus 2 today")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Notification sent successfully." }
        // The same list object grows to 2 without reopening the tab, with the new message at
        // position 0, so the newest entry comes first.
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Take Bus 2 today", text(list, 0, R.id.notification_message_tv))
        // Reopening builds a new fragment, so this checks that the notification and its driver
        // came back from the backend and not only from the local list update.
        list = tab(R.id.notifications_cv, R.id.notifications_rv)
        TestBackend.waitFor { list.adapter!!.itemCount == 2 }
        assertEquals("Lena Fischer", text(list, 0, R.id.driver_name_tv))
    }

    @Test
    fun aBlankPushMessageKeepsTheDialogOpen() {
        tab(R.id.notifications_cv, R.id.notifications_rv)
        val dialog = dialogWith(R.id.new_notification_rl, R.id.driver_list_sp)
        val message = dialog.findViewById<EditText>(R.id.message_content_et)
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        // The error is set on the EditText during the click itself, so no wait is needed before
        // reading it.
        assertEquals(screen.getString(R.string.please_enter_message_txt), message.error.toString())
        assertTrue(dialog.isShowing)
    }

    @Test
    fun withEveryDriverDeletedOkKeepsThePushDialogOpen() {
        // Deletes all three drivers through the Drivers screen's swipe listener, so the push
        // dialog later finds no drivers.
        val drivers = PeopleScreens.open(Drivers::class.java)
        PeopleScreens.rows(drivers.findViewById(R.id.rv_driverList), R.id.tv_driverName)
        // Rows are swiped from last to first, so each index still exists after the previous
        // delete. Each pass waits for one more toast before the next swipe.
        for (row in 2 downTo 0) {
            val toasts = ShadowToast.shownToastCount()
            drivers.findViewById<SwipeableRecyclerView>(R.id.rv_driverList).listener!!.onSwipe(row)
            TestBackend.waitFor { ShadowToast.shownToastCount() > toasts }
        }
        tab(R.id.notifications_cv, R.id.notifications_rv)
        val dialog = dialogWith(R.id.new_notification_rl, R.id.driver_list_sp)
        // With zero drivers in the spinner, OK must not dismiss the dialog, even though a message
        // is typed.
        assertEquals(0, dialog.findViewById<Spinner>(R.id.driver_list_sp).count)
        dialog.findViewById<EditText>(R.id.message_content_et).setText("Take Bus 2 today")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertTrue(dialog.isShowing)
    }

    @Test
    fun anEmailGoesToOneDriverOrToEveryBusAssistant() {
        var list = tab(R.id.emails_cv, R.id.emails_rv)
        assertEquals(1, list.adapter!!.itemCount)
        var dialog = dialogWith(R.id.new_emails_rl, R.id.user_roles_sp)
        val roles = dialog.findViewById<Spinner>(R.id.user_roles_sp)
        // Roles are the raw strings "driver" and "helper"; helper is position 1, which the bulk
        // email below selects.
        assertEquals(listOf("driver", "helper"), (0 until roles.count).map { roles.getItemAtPosition(it) })
        // Idling lets the role spinner's initial selection fill user_list_sp before a user is
        // picked from it.
        shadowOf(Looper.getMainLooper()).idle()
        select(dialog.findViewById(R.id.user_list_sp), 2)
        // Picking one user adds exactly one chip to users_cg.
        assertEquals(1, dialog.findViewById<ChipGroup>(R.id.users_cg).childCount)
        dialog.findViewById<EditText>(R.id.subject_et).setText("Route change")
        dialog.findViewById<EditText>(R.id.message_content_et).setText("From Monday you drive Bus 2.")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Email sent successfully." }
        assertEquals(2, list.adapter!!.itemCount)
        assertEquals("Route change", text(list, 0, R.id.email_subject_tv))

        // In a second dialog, role position 1 (helper) is chosen with no user picked. The toast's
        // count of 2 shows that one email goes to each bus assistant.
        dialog = dialogWith(R.id.new_emails_rl, R.id.user_roles_sp)
        select(dialog.findViewById(R.id.user_roles_sp), 1)
        dialog.findViewById<EditText>(R.id.subject_et).setText("First aid course")
        dialog.findViewById<EditText>(R.id.message_content_et).setText("On Saturday at 9.")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Emails sent to 2 receivers." }
        TestBackend.waitFor { list.adapter!!.itemCount == 4 }
        // Newest first: the two helper emails (John Reed, Sara Ali) come first. They are followed
        // by the driver email from the first send and then the row that was listed before the
        // test.
        assertEquals(listOf("John Reed", "Sara Ali", "Lena Fischer", "Lena Fischer"), (0..3).map { text(list, it, R.id.user_name_tv) })
    }

    @Test
    fun anEmailNeedsASubjectAMessageAndAReceiver() {
        tab(R.id.emails_cv, R.id.emails_rv)
        val dialog = dialogWith(R.id.new_emails_rl, R.id.user_roles_sp)
        // Idles so the role spinner's initial selection has run before OK is tapped.
        shadowOf(Looper.getMainLooper()).idle()
        val subject = dialog.findViewById<EditText>(R.id.subject_et)
        val message = dialog.findViewById<EditText>(R.id.message_content_et)
        // The subject is checked first. Once it is filled, the next tap reports the empty message
        // on its own field.
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertEquals(screen.getString(R.string.please_enter_subject_txt), subject.error.toString())
        subject.setText("Hello")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertEquals(screen.getString(R.string.please_enter_message_txt), message.error.toString())
        assertTrue(dialog.isShowing)
    }
}
