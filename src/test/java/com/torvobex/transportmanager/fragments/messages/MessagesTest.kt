/*
 * Opens a signed-in Dashboard on its notifications tab, waits for the inbox RecyclerView to get an
 * adapter, and drains any activity starts queued so far. Rows are read through
 * findViewHolderForAdapterPosition, so only rows that have been bound can be reached. The
 * new-message dialog is the latest dialog shown after new_message_iv is clicked. Tests check the
 * inbox row and where it leads, then send a new message to the second listed user and follow it
 * into its chat. They also check that a blank subject or a blank message stops the send.
 */
package com.torvobex.transportmanager.fragments.messages

import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.chats.Chats
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.utils.Constants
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

/** The message inbox (Dashboard's notifications tab) and a new message. */
@RunWith(RobolectricTestRunner::class)
class MessagesTest {
    private lateinit var dashboard: Dashboard

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        // visible() attaches and lays out the activity's window, so the RecyclerView binds the
        // rows that row() looks up.
        dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().visible().get()
        dashboard.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.notifications
        // The inbox fills in after the tab switch, so the test waits for its adapter.
        TestBackend.waitFor { list()?.adapter != null }
        // Each call pops one queued start. The loop ends on the first null, so later reads see
        // only starts made by the test.
        while (shadowOf(dashboard).nextStartedActivity != null) Unit
    }

    private fun list() = dashboard.findViewById<RecyclerView>(R.id.messages_rv)

    /**
     * Throws if the row at that position is not bound.
     */
    private fun row(position: Int) = list().findViewHolderForAdapterPosition(position)!!.itemView

    private fun rowText(position: Int, id: Int) = row(position).findViewById<TextView>(id).text.toString()

    @Test
    fun inboxShowsEachThreadWithTheOtherSideAndARowOpensItsChat() {
        assertEquals(1, list().adapter!!.itemCount)
        assertEquals("Field trip on Friday", rowText(0, R.id.message_subject_tv))
        assertEquals("Hana Kim", rowText(0, R.id.message_from_tv))
        row(0).performClick()
        val chat = shadowOf(dashboard).nextStartedActivity
        assertEquals(Chats::class.java.name, chat.component!!.className)
        // The chat is opened for thread 901, addressed to 801, the other side of the thread.
        assertEquals("901", chat.getStringExtra(Constants.MESSAGE_ID))
        assertEquals("801", chat.getStringExtra(Constants.MESSAGE_TO_ID))
    }

    private fun openNewMessage(): android.app.Dialog {
        dashboard.findViewById<android.view.View>(R.id.new_message_iv).performClick()
        // The dialog shows at once, but its user spinner gets an adapter only after the user list
        // has loaded.
        TestBackend.waitFor { ShadowDialog.getLatestDialog()?.findViewById<Spinner>(R.id.user_list_sp)?.adapter != null }
        return ShadowDialog.getLatestDialog()
    }

    @Test
    fun aNewMessageGoesToTheChosenTeacherAndTopsTheInbox() {
        val dialog = openNewMessage()
        val users = dialog.findViewById<Spinner>(R.id.user_list_sp)
        assertEquals(2, users.adapter.count)
        // Index 1 is the second of the two users. Idling lets the spinner's selection callback run
        // before selectedItem is read.
        users.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Paul Meyer", (users.selectedItem as UserList).name)
        dialog.findViewById<EditText>(R.id.subject_et).setText("Sports day")
        dialog.findViewById<EditText>(R.id.message_content_et).setText("Please book Bus 3.")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        // When both fields are filled in, the click closes the dialog at once, before the inbox
        // reloads.
        assertFalse(dialog.isShowing)
        // The new thread takes the inbox from one row to two, and it is shown at position 0, above
        // the seeded thread.
        TestBackend.waitFor { list().adapter!!.itemCount == 2 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Sports day", rowText(0, R.id.message_subject_tv))
        assertEquals("Paul Meyer", rowText(0, R.id.message_from_tv))
        // The stand-in holds it: its row opens a chat whose thread comes back from it.
        row(0).performClick()
        val chats = Robolectric.buildActivity(Chats::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        // 802 is the id of the recipient chosen in the dialog.
        assertEquals("802", chats.intent.getStringExtra(Constants.MESSAGE_TO_ID))
        // The chat's title arrives once its thread has loaded, so the test waits for it before
        // checking the other side's name.
        TestBackend.waitFor { chats.findViewById<TextView>(R.id.tv_title_msg).text.toString() == "Sports day" }
        assertEquals("Paul Meyer", chats.findViewById<TextView>(R.id.tv_title_user).text.toString())
    }

    @Test
    fun aBlankSubjectOrMessageKeepsTheDialogOpenWithTheFieldsError() {
        val dialog = openNewMessage()
        val subject = dialog.findViewById<EditText>(R.id.subject_et)
        val content = dialog.findViewById<EditText>(R.id.message_content_et)
        content.setText("Hello")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertEquals(dashboard.getString(R.string.please_enter_subject_txt), subject.error.toString())
        subject.setText("Hello")
        // Two spaces count as blank: the content is checked after trimming, not just for being
        // empty.
        content.setText("  ")
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertEquals(dashboard.getString(R.string.please_enter_message_txt), content.error.toString())
        assertTrue(dialog.isShowing)
        // Neither rejected click sent anything: the inbox still has only the seeded thread.
        assertEquals(1, list().adapter!!.itemCount)
    }
}
