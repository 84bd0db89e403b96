/*
 * Checks the counts screen for a trip, reached by tapping the first row of a statistics page. It
 * reads the vehicle, the trip line and the five counts, and checks which count cards open the
 * student list. The companion's open is reused by TripsStatisticsReservedTest to reach this
 * screen.
 */
package com.torvobex.transportmanager.activities.trips_statistics_count

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.trips_statistics.TripsStatisticsTest
import com.torvobex.transportmanager.activities.trips_statistics_reserved.TripsStatisticsReservedActivity
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A trip's counts, opened from its row on the statistics pages. */
@RunWith(RobolectricTestRunner::class)
class TripsStatisticsCountTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun aTripRowShowsTheTripAndItsCountsAndACountOpensItsStudents() {
        val screen = open(0)
        // Reserved reaching 2 marks the counts as loaded.
        TestBackend.waitFor { text(screen, R.id.tvReserved) == "2" }
        assertEquals("DXB-1001", text(screen, R.id.tvVehicle))
        // The trip line is the shift, a dash and the trip type, then a line break and the time.
        // The space before the break is part of the text.
        assertEquals("Morning - pickup \n07:00:00", text(screen, R.id.tvTripDetails))
        // In card order, the DXB-1001 pickup trip shows reserved 2, seating 1, present 1, absent 1
        // and leave 0.
        assertEquals(listOf("2", "1", "1", "1", "0"),
            listOf(R.id.tvReserved, R.id.tvSeating, R.id.tvPresent, R.id.tvAbsent, R.id.tvLeave).map { text(screen, it) })

        screen.findViewById<View>(R.id.llAbsent).performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TripsStatisticsReservedActivity::class.java.name, next.component!!.className)
        assertEquals(Constants.ABSENT, next.getStringExtra("type"))
    }

    @Test
    fun aCountOfZeroOpensNothing() {
        val screen = open(1)
        TestBackend.waitFor { text(screen, R.id.tvReserved) == "1" }
        assertEquals("0", text(screen, R.id.tvPresent))
        screen.findViewById<View>(R.id.llPresent).performClick()
        // Present is 0 on the drop trip, so its card starts nothing, while the leave card still
        // starts the student list with type LEAVE.
        assertNull(shadowOf(screen).nextStartedActivity)
        screen.findViewById<View>(R.id.llLeave).performClick()
        assertEquals(Constants.LEAVE, shadowOf(screen).nextStartedActivity.getStringExtra("type"))
    }

    companion object {
        /** The counts of the first trip on statistics page [page] (0 pickup, 1 drop), opened by tapping its row. */
        fun open(page: Int): TripsStatisticsCountActivity {
            // The caller must already be signed in; the statistics screen is opened fresh on each
            // call.
            val statistics = TripsStatisticsTest.open()
            TestBackend.waitFor { TripsStatisticsTest.page(statistics, page).adapter != null }
            TripsStatisticsTest.row(TripsStatisticsTest.page(statistics, page), 0).performClick()
            val intent: Intent = shadowOf(statistics).nextStartedActivity
            return Robolectric.buildActivity(TripsStatisticsCountActivity::class.java, intent).setup().get()
        }

        private fun text(screen: TripsStatisticsCountActivity, id: Int) = screen.findViewById<TextView>(id).text.toString()
    }
}
