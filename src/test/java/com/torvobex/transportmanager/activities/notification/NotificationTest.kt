/*
 * Tests the notification history screen opened from the Dashboard drawer. It loads a first page
 * and fetches more as the list scrolls, up to twelve notifications. Each notification's link picks
 * the screen to open. A swipe built from raw MotionEvents deletes one row, the delete icon removes
 * every loaded notification, and the back arrow goes to Dashboard when the screen is its task's
 * root. open() drains earlier started activities, so later nextStartedActivity checks see only
 * what the test caused.
 */
package com.torvobex.transportmanager.activities.notification

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.chats.Chats
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.running_vehicles.RunningVehicles
import com.torvobex.transportmanager.activities.untracked_vehicles_list.UntrackedVehiclesList
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Notification history (paged) and its links, delete by swipe or all; the swipe of SwipeableRecyclerView. */
@RunWith(RobolectricTestRunner::class)
class NotificationTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /** Dashboard drawer position 1 opens the screen; it loads page 1 and pages on while the list is scrolled. */
    private fun open(): Notification {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        dashboard.onDrawerItemSelected(dashboard.window.decorView, 1)
        val intent = shadowOf(dashboard).nextStartedActivity
        // visible() attaches the window, so the RecyclerView lays out rows and can receive the
        // touch events of a swipe.
        val screen = Robolectric.buildActivity(Notification::class.java, intent).setup().visible().get()
        TestBackend.waitFor { list(screen).adapter != null }
        while (shadowOf(screen).nextStartedActivity != null) Unit // Login's start of Dashboard
        return screen
    }

    private fun list(screen: Notification) = screen.findViewById<RecyclerView>(R.id.rv_notificationList)

    private fun loadAll(screen: Notification, count: Int = 12) {
        // Scrolling towards the end is what asks for the next page. The wait ends once the adapter
        // holds count items, 12 by default.
        list(screen).scrollToPosition(9)
        TestBackend.waitFor { list(screen).adapter!!.itemCount == count }
    }

    private fun row(screen: Notification, position: Int): View {
        list(screen).scrollToPosition(position)
        // Idling applies the scroll, so the view holder at that position is bound and can be
        // returned.
        shadowOf(Looper.getMainLooper()).idle()
        return list(screen).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun text(row: View) = row.findViewById<TextView>(R.id.tv_message).text.toString()

    @Test
    fun historyLoadsNewestFirstPageByPageAndARowFollowsItsLink() {
        val screen = open()
        assertEquals("New message from Hana Kim", text(row(screen, 0)))
        loadAll(screen)
        assertEquals("Bus 1 started the morning pickup", text(row(screen, 11)))
        row(screen, 0).performClick()
        val chat = shadowOf(screen).nextStartedActivity
        assertEquals(Chats::class.java.name, chat.component!!.className)
        assertEquals("901", chat.getStringExtra(Constants.MESSAGE_ID))
        assertEquals("801", chat.getStringExtra(Constants.MESSAGE_TO_ID)) // the reply's message_to_id: the sender, not oneself
    }

    @Test
    fun eachLinkTypeOpensItsScreenAndAnUnknownOneStays() {
        val screen = open()
        // A link names its target screen, and "track/" carries an id after the slash.
        screen.setNotificationNavigation("track/401")
        val track = shadowOf(screen).nextStartedActivity
        assertEquals(RunningVehicles::class.java.name, track.component!!.className)
        screen.setNotificationNavigation("untracked")
        assertEquals(UntrackedVehiclesList::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
        // Neither an empty link nor a bare "message" starts an activity, so the queue stays empty.
        screen.setNotificationNavigation("")
        screen.setNotificationNavigation("message")
        assertNull(shadowOf(screen).nextStartedActivity)
    }

    @Test
    fun theBackArrowOnAScreenOpenedOnItsOwnGoesToTheDashboard() {
        val screen = open()
        // Marking the screen as task root selects the branch where back starts Dashboard.
        shadowOf(screen).setIsTaskRoot(true)
        screen.findViewById<View>(R.id.img_back).performClick()
        assertEquals(Dashboard::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    /** A finger drags row [position] past half the list's width to the right and lifts. */
    private fun swipe(screen: Notification, position: Int) {
        val rv = list(screen)
        val row = row(screen, position)
        // Every event uses the row's vertical centre, so the whole gesture stays on that row.
        val y = row.top + row.height / 2f
        // All events share one down time, and each later event is timed as an offset from it, like
        // a real gesture.
        val start = SystemClock.uptimeMillis()
        fun touch(action: Int, x: Float, at: Long) {
            val e = MotionEvent.obtain(start, start + at, action, x, y, 0)
            rv.dispatchTouchEvent(e)
            e.recycle()
        }
        touch(MotionEvent.ACTION_DOWN, 10f, 0)
        // Ten moves of 8% of the width each reach 10 + 80% of the width, past half, in 16 ms steps
        // up to 160 ms. The lift comes at 176 ms at that same x.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * rv.width * 0.08f, step * 16L)
        touch(MotionEvent.ACTION_UP, 10f + rv.width * 0.8f, 176)
        // Two seconds of idle time let the swipe animation and the delete request finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    }

    @Test
    fun swipingARowDeletesThatRowsNotification() {
        val screen = open()
        // After row 1 is deleted, the former row 2 moves up. Reopening then loads only 11
        // notifications, which shows the delete reached the backend.
        swipe(screen, 1)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "Notification deleted." }
        assertEquals("New message from Hana Kim", text(row(screen, 0)))
        assertEquals("Bus 1 speed above 80 km/h", text(row(screen, 1)))
        val again = open()
        loadAll(again, 11)
        assertEquals("Bus 1 speed above 80 km/h", text(row(again, 1)))
    }

    @Test
    fun deleteAllClearsEveryLoadedNotificationThenAnEmptyListSaysSo() {
        val screen = open()
        loadAll(screen)
        screen.findViewById<View>(R.id.delete_notification_iv).performClick()
        // The number in the toast matches the twelve rows loaded before tapping.
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() == "12 notifications deleted." }
        TestBackend.waitFor { list(screen).adapter!!.itemCount == 0 }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(0, list(screen).adapter!!.itemCount)
        // With nothing left, tapping delete again shows the empty-list toast instead of sending a
        // request.
        screen.findViewById<View>(R.id.delete_notification_iv).performClick()
        assertEquals(screen.getString(R.string.notifications_list_empty_txt), ShadowToast.getTextOfLatestToast())
    }
}
