/*
 * Checks the student list opened from a count card on the counts screen of the DXB-1001 pickup
 * trip. It reads the title and vehicle and checks that each card lists as many students as its
 * count. Each open walks the whole path from student options through statistics and counts.
 */
package com.torvobex.transportmanager.activities.trips_statistics_reserved

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.trips_statistics.TripsStatisticsTest
import com.torvobex.transportmanager.activities.trips_statistics_count.TripsStatisticsCountTest
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The students behind one of a trip's counts. */
@RunWith(RobolectricTestRunner::class)
class TripsStatisticsReservedTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun theReservedCountOpensTheTripsReservedStudents() {
        val screen = open(R.id.llReserved)
        TestBackend.waitFor { list(screen).adapter != null }
        assertEquals("Trips Statistics - Reserved", screen.findViewById<TextView>(R.id.tvTitle).text.toString())
        assertEquals("DXB-1001", screen.findViewById<TextView>(R.id.tvVehicle).text.toString())
        assertEquals(listOf("Adam Khan", "Mia Rossi"), names(screen))
    }

    @Test
    fun eachCountOpensAListAsLongAsTheCount() {
        // The counts screen shows seating, present and absent as 1 each, so each list holds one
        // name. Leave is 0 and opens nothing, so it is left out.
        val expected = mapOf(R.id.llSeating to listOf("Adam Khan"), R.id.llPresent to listOf("Adam Khan"),
            R.id.llAbsent to listOf("Mia Rossi"))
        for ((card, students) in expected) {
            val screen = open(card)
            TestBackend.waitFor { list(screen).adapter != null }
            assertEquals(students, names(screen))
        }
    }

    private fun open(card: Int): TripsStatisticsReservedActivity {
        val counts = TripsStatisticsCountTest.open(0)
        // The card is clicked only after the counts load, since a card for a zero count starts
        // nothing.
        TestBackend.waitFor { counts.findViewById<TextView>(R.id.tvReserved).text.toString() == "2" }
        counts.findViewById<View>(card).performClick()
        return Robolectric.buildActivity(TripsStatisticsReservedActivity::class.java, shadowOf(counts).nextStartedActivity).setup().get()
    }

    private fun list(screen: TripsStatisticsReservedActivity) = screen.findViewById<RecyclerView>(R.id.rvStudentList)

    private fun names(screen: TripsStatisticsReservedActivity) = (0 until list(screen).adapter!!.itemCount).map {
        // Names are read through TripsStatisticsTest.row, which binds each position without
        // needing the list laid out.
        TripsStatisticsTest.row(list(screen), it).findViewById<TextView>(R.id.tvStudentName).text.toString()
    }
}
