/*
 * Robolectric tests for a chat thread opened with a message id and a recipient id, the way a
 * Messages row opens it. open builds a visible Chats activity for message 901 and waits for its
 * adapter; bubble scrolls to a position and reads one text view from that row. Tests send a reply,
 * then check four things: it appears, it stays after reopening, it goes to the requested
 * recipient, and blank text is refused.
 */
package com.torvobex.transportmanager.activities.chats

import android.content.Intent
import android.os.Looper
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** A conversation and a reply, opened as a Messages row opens it. */
@RunWith(RobolectricTestRunner::class)
class ChatsTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * toId defaults to 801, and a test passes another id to check where the reply is addressed.
     */
    private fun open(toId: String = "801"): Chats {
        val intent = Intent(RuntimeEnvironment.getApplication(), Chats::class.java)
            .putExtra(Constants.MESSAGE_ID, "901").putExtra(Constants.MESSAGE_TO_ID, toId)
        val chats = Robolectric.buildActivity(Chats::class.java, intent).setup().visible().get()
        TestBackend.waitFor { list(chats).adapter != null }
        return chats
    }

    private fun list(chats: Chats) = chats.findViewById<RecyclerView>(R.id.rv_chats)

    private fun bubble(chats: Chats, position: Int, id: Int): String {
        // Scrolling and then idling the main looper makes the row's view holder exist before it is
        // read; the !! fails the test otherwise.
        list(chats).scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        return list(chats).findViewHolderForAdapterPosition(position)!!.itemView.findViewById<TextView>(id).text.toString()
    }

    @Test
    fun theThreadShowsAndAReplyIsAddedAndKept() {
        val chats = open()
        assertEquals("Field trip on Friday", chats.findViewById<TextView>(R.id.tv_title_msg).text.toString())
        assertEquals("Hana Kim", chats.findViewById<TextView>(R.id.tv_title_user).text.toString())
        assertEquals(2, list(chats).adapter!!.itemCount)
        chats.findViewById<EditText>(R.id.message_et).setText("The bus leaves at 10:15.")
        chats.findViewById<Button>(R.id.send_btn).performClick()
        // The input is cleared at once on send, while the new third bubble appears only after the
        // wait.
        assertEquals("", chats.findViewById<EditText>(R.id.message_et).text.toString())
        TestBackend.waitFor { list(chats).adapter!!.itemCount == 3 }
        // A second screen loads the thread again, so its third bubble shows the reply as stored,
        // compared with the one the first screen added.
        val again = open()
        assertEquals(3, list(again).adapter!!.itemCount)
        assertEquals(bubble(chats, 2, R.id.from_message_tv), bubble(again, 2, R.id.from_message_tv))
        assertEquals("The bus leaves at 10:15.", bubble(again, 2, R.id.from_message_tv))
    }

    @Test
    fun aReplyGoesToTheRecipientTheRequestNames() {
        val chats = open(toId = "802")
        chats.findViewById<EditText>(R.id.message_et).setText("Paul, the bus is booked.")
        chats.findViewById<Button>(R.id.send_btn).performClick()
        TestBackend.waitFor { list(chats).adapter!!.itemCount == 3 }
        // The reopened screen uses the default recipient, yet the stored reply keeps 802, the id
        // the sending screen was opened with.
        assertEquals("802", open().messageDetailsLists!![2].message_to_id)
    }

    @Test
    fun aBlankReplyIsNotSent() {
        val chats = open()
        // Spaces only count as blank: a toast refuses it, and a reopened thread still has the two
        // seeded messages.
        chats.findViewById<EditText>(R.id.message_et).setText("   ")
        chats.findViewById<Button>(R.id.send_btn).performClick()
        assertEquals(chats.getString(R.string.please_enter_valid_message_txt), ShadowToast.getTextOfLatestToast())
        assertEquals(2, open().let { list(it).adapter!!.itemCount })
    }
}
