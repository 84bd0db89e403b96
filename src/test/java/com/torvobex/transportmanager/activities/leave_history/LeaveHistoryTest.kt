/*
 * Reaches the leave-history screen the way a user does: student options, then Leaves, then the
 * history card. It writes a start and end date and compares the listed rows as (student name,
 * start date) pairs. Each test may change the student on the spinner and idles the main looper so
 * the selection is delivered. It then writes the range and waits for the search to end before
 * reading rows. Expected dates are offsets from today in a fixed zone.
 */
package com.torvobex.transportmanager.activities.leave_history

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.leaves.Leaves
import com.torvobex.transportmanager.activities.student_options.StudentOptionsActivity
import com.torvobex.transportmanager.activities.trips_statistics.TripsStatisticsTest.Companion.row
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.LocalDate
import java.time.ZoneId

/** A student's leave history over a date range (through the pending-leaves endpoint with the student's id). */
@RunWith(RobolectricTestRunner::class)
class LeaveHistoryTest {
    /**
     * Offsets from today keep expectations valid on any run day, and the fixed zone keeps "today"
     * independent of the machine's default zone.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Dubai"))

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun aDateRangeListsTheChosenStudentsLeavesOfEveryStatus() {
        val screen = open()
        range(screen, today.minusDays(30), today.plusDays(10))
        TestBackend.waitFor { list(screen).adapter != null }
        // The range from 30 days back to 10 days ahead covers both of Adam Khan's leaves. They are
        // expected latest start first: +5 before −20.
        assertEquals(listOf("Adam Khan" to today.plusDays(5), "Adam Khan" to today.minusDays(20)), rows(screen))
    }

    @Test
    fun anotherStudentAndANarrowerRangeGiveTheirOwnLeaves() {
        val screen = open()
        screen.findViewById<Spinner>(R.id.student_sp).setSelection(1)
        // A spinner selection is posted, so idling the looper delivers it before the dates are
        // written.
        shadowOf(Looper.getMainLooper()).idle()
        range(screen, today, today)
        TestBackend.waitFor { list(screen).adapter != null }
        assertEquals(listOf("Mia Rossi" to today), rows(screen))
        screen.findViewById<Spinner>(R.id.student_sp).setSelection(0) // Adam Khan: no leave today
        shadowOf(Looper.getMainLooper()).idle()
        range(screen, today, today)
        // The adapter is already attached from the first search, so waiting on it would pass at
        // once. The loading dialog closing marks the end of this second search instead.
        TestBackend.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(emptyList<Pair<String, LocalDate>>(), rows(screen))
    }

    private fun open(): LeaveHistory {
        val options = Robolectric.buildActivity(StudentOptionsActivity::class.java).setup().get()
        // Discards starts queued during setup, so nextStartedActivity below returns the one caused
        // by the click.
        shadowOf(options).clearNextStartedActivities()
        options.findViewById<View>(R.id.cvLeaves).performClick()
        val leaves = Robolectric.buildActivity(Leaves::class.java, shadowOf(options).nextStartedActivity).setup().get()
        leaves.findViewById<View>(R.id.history_leave_cv).performClick()
        val intent = shadowOf(leaves).nextStartedActivity
        assertEquals(LeaveHistory::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(LeaveHistory::class.java, intent).setup().get()
        // The student spinner is filled from a backend reply, and idling afterwards lets its
        // initial selection settle before a test changes it.
        TestBackend.waitFor { screen.findViewById<Spinner>(R.id.student_sp).adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /** What the date picker writes into the two fields, start first. */
    private fun range(screen: LeaveHistory, from: LocalDate, to: LocalDate) {
        // Only the text is set and no picker runs. Writing both fields is what the tests wait on
        // for a search result.
        screen.findViewById<EditText>(R.id.start_date_tv).setText("${from.dayOfMonth}-${from.monthValue}-${from.year}")
        screen.findViewById<EditText>(R.id.end_date_tv).setText("${to.dayOfMonth}-${to.monthValue}-${to.year}")
    }

    private fun list(screen: LeaveHistory) = screen.findViewById<RecyclerView>(R.id.rv_pendingLeaveList)

    /**
     * Uses the row helper shared from TripsStatisticsTest. The start-date text is parsed as an ISO
     * local date, so the field must read yyyy-MM-dd.
     */
    private fun rows(screen: LeaveHistory) = (0 until list(screen).adapter!!.itemCount).map {
        val row = row(list(screen), it)
        row.findViewById<TextView>(R.id.tv_studentName).text.toString() to LocalDate.parse(row.findViewById<TextView>(R.id.tv_startDate).text)
    }
}
