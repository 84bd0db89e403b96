/*
 * Robolectric tests for the PendingLeaves screen, reached the way a user reaches it: open() clicks
 * through StudentOptionsActivity and then Leaves. Dates go in by two routes. pick() drives the
 * real date picker, and range() writes the day-month-year text straight into the two fields. The
 * tests then read the RecyclerView's rows through names(). setUp calls TestBackend.fresh() and
 * signIn() before each test, so the leaves each test finds and their order are the same every
 * time. The rejection test opens the screen a second time to show that the change outlives the
 * details screen.
 */
package com.torvobex.transportmanager.activities.pending_leaves

import android.app.DatePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.leaves.Leaves
import com.torvobex.transportmanager.activities.pending_leaves_details.PendingLeavesDetails
import com.torvobex.transportmanager.activities.student_options.StudentOptionsActivity
import com.torvobex.transportmanager.activities.trips_statistics.TripsStatisticsTest.Companion.row
import com.torvobex.transportmanager.dialogs.DatePickDialog
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

/** Pending leaves in a date range; rejecting one from its details. */
@RunWith(RobolectricTestRunner::class)
class PendingLeavesTest {
    /**
     * Today is taken in the Asia/Dubai zone, so its value does not depend on the machine's default
     * zone. Every range in these tests is an offset from it, for example today to today plus 7
     * days.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Dubai"))

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun pickingBothDatesListsThePendingLeavesInTheRange() {
        val screen = open()
        pick(screen, R.id.start_date_tv, today)
        // The field shows day, month and year without zero padding: day 5 of month 3 reads 5-3-
        // followed by the year.
        assertEquals("${today.dayOfMonth}-${today.monthValue}-${today.year}", field(screen, R.id.start_date_tv).text.toString())
        // With only the start date set, nothing is loaded yet, so the list has no adapter.
        assertNull(list(screen).adapter)
        pick(screen, R.id.end_date_tv, today.plusDays(7))
        // Setting the end date starts the load. The adapter arrives later, so the test waits for
        // it before reading rows.
        TestBackend.waitFor { list(screen).adapter != null }
        // Both pending leaves fall within today to today plus 7, and they are listed in this
        // order.
        assertEquals(listOf("Mia Rossi", "Adam Khan"), names(screen))
        range(screen, today.plusDays(7), today.plusDays(8)) // a range with no pending leave
        // A progress dialog shows while the new range loads. Waiting for it to close means the
        // count below is read after the empty result has replaced the earlier list.
        TestBackend.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(0, list(screen).adapter!!.itemCount)
    }

    @Test
    fun rejectingALeaveClosesItsDetailsAndTakesItOffThePendingList() {
        val screen = open()
        range(screen, today, today.plusDays(7))
        TestBackend.waitFor { list(screen).adapter != null }
        // Row 1 is Adam Khan, following the order the first test asserts.
        row(list(screen), 1).performClick()
        // The details activity is built from the intent that the row click started, so it receives
        // that leave's extras.
        val details = Robolectric.buildActivity(PendingLeavesDetails::class.java, shadowOf(screen).nextStartedActivity).setup().get()
        assertEquals("Adam Khan", details.findViewById<TextView>(R.id.tv_studentName).text.toString())
        details.findViewById<View>(R.id.reject_rl).performClick()
        // The details screen finishes itself once the rejection has gone through.
        TestBackend.waitFor { details.isFinishing }
        assertEquals("Leave rejected.", ShadowToast.getTextOfLatestToast())

        // A new PendingLeaves loads again, so Adam Khan's absence shows the rejection was stored
        // and not only dropped from the old list.
        val again = open()
        range(again, today, today.plusDays(7))
        TestBackend.waitFor { list(again).adapter != null }
        assertEquals(listOf("Mia Rossi"), names(again))
    }

    @Test
    fun anEndDateAloneSendsNothingAndAnEndBeforeTheStartIsRefused() {
        val screen = open()
        // The latest dialog before the edit is kept, so that any new dialog, such as a request's
        // progress, would fail the identity check below.
        val before = ShadowDialog.getLatestDialog()
        field(screen, R.id.end_date_tv).setText("1-1-2030")
        // Idling the main looper runs whatever work the text change posted.
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(before, ShadowDialog.getLatestDialog()) // no progress shown: no request
        // The start is today plus 7 and the end is today, so the end falls seven days before the
        // start.
        range(screen, today.plusDays(7), today)
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The end date is before the start date.", ShadowToast.getTextOfLatestToast())
        // The refused range leaves the list never loaded.
        assertNull(list(screen).adapter)
    }

    /**
     * Clicks the Leaves card and then the pending-leave card, and checks that the intent targets
     * PendingLeaves before building the activity from it.
     */
    private fun open(): PendingLeaves {
        val options = Robolectric.buildActivity(StudentOptionsActivity::class.java).setup().get()
        // Clears intents queued while the options screen was set up, so nextStartedActivity
        // returns the one the card click starts.
        shadowOf(options).clearNextStartedActivities()
        options.findViewById<View>(R.id.cvLeaves).performClick()
        val leaves = Robolectric.buildActivity(Leaves::class.java, shadowOf(options).nextStartedActivity).setup().get()
        leaves.findViewById<View>(R.id.pending_leave_cv).performClick()
        val intent = shadowOf(leaves).nextStartedActivity
        assertEquals(PendingLeaves::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(PendingLeaves::class.java, intent).setup().get()
    }

    /** Taps the date field and sets [date] in the picker it opens. */
    private fun pick(screen: PendingLeaves, id: Int, date: LocalDate) {
        field(screen, id).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The tap shows a DatePickDialog fragment tagged Constants.DATE_PICKER, and the framework
        // dialog inside it is what gets driven.
        val picker = (screen.supportFragmentManager.findFragmentByTag(Constants.DATE_PICKER) as DatePickDialog).dialog as DatePickerDialog
        // DatePickerDialog numbers months from 0 to 11, so a monthValue of 3 is passed as 2.
        picker.updateDate(date.year, date.monthValue - 1, date.dayOfMonth)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles again so the positive button's callback has written the field, and any load it set
        // off has been posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** What the picker writes into the two fields, start first. */
    private fun range(screen: PendingLeaves, from: LocalDate, to: LocalDate) {
        field(screen, R.id.start_date_tv).setText("${from.dayOfMonth}-${from.monthValue}-${from.year}")
        // The start is written first, so both dates are present when the end is set. The first
        // test shows the screen waits for both before loading.
        field(screen, R.id.end_date_tv).setText("${to.dayOfMonth}-${to.monthValue}-${to.year}")
    }

    private fun field(screen: PendingLeaves, id: Int) = screen.findViewById<EditText>(id)

    private fun list(screen: PendingLeaves) = screen.findViewById<RecyclerView>(R.id.rv_pendingLeaveList)

    /**
     * Reads tv_studentName in each adapter position through row(), which is imported from
     * TripsStatisticsTest.
     */
    private fun names(screen: PendingLeaves) =
        (0 until list(screen).adapter!!.itemCount).map { row(list(screen), it).findViewById<TextView>(R.id.tv_studentName).text.toString() }
}
