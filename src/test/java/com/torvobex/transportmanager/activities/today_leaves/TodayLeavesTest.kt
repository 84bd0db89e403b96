/*
 * Reaches the today's leaves screen as a user does: through the student options leaves card, then
 * the today card of the Leaves screen. It checks the list and the details screen a row opens. Rows
 * are built and bound through TripsStatisticsTest.row, and clicking one starts the details
 * activity, which is then built from that intent. Approving closes the details screen, while
 * deciding a leave that is already decided is refused with a toast and the screen stays open. Each
 * status check reopens the whole path, so the list is read anew from the backend.
 */
package com.torvobex.transportmanager.activities.today_leaves

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.leaves.Leaves
import com.torvobex.transportmanager.activities.student_options.StudentOptionsActivity
import com.torvobex.transportmanager.activities.today_leaves_details.TodayLeavesDetails
import com.torvobex.transportmanager.activities.trips_statistics.TripsStatisticsTest.Companion.row
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

/** Today's leaves and their details; approving or rejecting one from there. */
@RunWith(RobolectricTestRunner::class)
class TodayLeavesTest {
    /**
     * The expected leave dates are built from today in the Asia/Dubai zone, not the machine's
     * zone.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Dubai"))

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun leavesShowTodaysLeavesAndARowShowsItsDetails() {
        val screen = open()
        assertEquals(listOf("Mia Rossi", "Noah Smith"), names(screen))
        val details = details(screen, 0)
        assertEquals("Mia Rossi", text(details, R.id.tv_studentName))
        assertEquals("A-502", text(details, R.id.tv_studentAdmissionNo))
        assertEquals(today.toString(), text(details, R.id.tv_leaveFromDate))
        assertEquals(today.plusDays(1).toString(), text(details, R.id.tv_leaveToDate))
        // The leave runs from today to tomorrow and is counted as two days, with both ends
        // included.
        assertEquals("2", text(details, R.id.tv_leaveNoDays))
        assertEquals("Fever", text(details, R.id.tv_leaveReason))
        assertEquals("Pending", text(details, R.id.tv_leaveStatus))
    }

    @Test
    fun approvingAPendingLeaveClosesTheDetailsAndTheListThenShowsItApproved() {
        val details = details(open(), 0)
        details.findViewById<View>(R.id.approve_rl).performClick()
        // The details screen finishing is the sign that the approval came back, so the toast is
        // read only after that.
        TestBackend.waitFor { details.isFinishing }
        assertEquals("Leave approved.", ShadowToast.getTextOfLatestToast())
        assertEquals("Approved", text(details(open(), 0), R.id.tv_leaveStatus))
    }

    @Test
    fun aLeaveAlreadyDecidedIsRefusedAndTheDetailsStayOpen() {
        // Row 1 is Noah Smith, whose leave is already approved, so the reject is refused.
        val details = details(open(), 1)
        details.findViewById<View>(R.id.reject_rl).performClick()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This leave is already approved.", ShadowToast.getTextOfLatestToast())
        assertFalse(details.isFinishing)
        assertEquals("Approved", text(details(open(), 1), R.id.tv_leaveStatus))
    }

    private fun open(): TodayLeaves {
        val options = Robolectric.buildActivity(StudentOptionsActivity::class.java).setup().get()
        // Drops intents started before, so nextStartedActivity returns the one the leaves card
        // starts.
        shadowOf(options).clearNextStartedActivities()
        options.findViewById<View>(R.id.cvLeaves).performClick()
        val leaves = Robolectric.buildActivity(Leaves::class.java, shadowOf(options).nextStartedActivity).setup().get()
        leaves.findViewById<View>(R.id.today_leave_cv).performClick()
        val intent = shadowOf(leaves).nextStartedActivity
        assertEquals(TodayLeaves::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(TodayLeaves::class.java, intent).setup().get()
        // Waits until the list has an adapter before any row is read.
        TestBackend.waitFor { list(screen).adapter != null }
        return screen
    }

    private fun details(screen: TodayLeaves, i: Int): TodayLeavesDetails {
        row(list(screen), i).performClick()
        val intent = shadowOf(screen).nextStartedActivity
        assertTrue(intent.component!!.className == TodayLeavesDetails::class.java.name)
        return Robolectric.buildActivity(TodayLeavesDetails::class.java, intent).setup().get()
    }

    private fun list(screen: TodayLeaves) = screen.findViewById<RecyclerView>(R.id.rv_todaysLeaveList)

    /**
     * Row names come from binding each position afresh rather than from views on screen, so every
     * row is read however many would fit.
     */
    private fun names(screen: TodayLeaves) =
        (0 until list(screen).adapter!!.itemCount).map { row(list(screen), it).findViewById<TextView>(R.id.tv_studentName).text.toString() }

    private fun text(screen: TodayLeavesDetails, id: Int) = screen.findViewById<TextView>(id).text.toString()
}
