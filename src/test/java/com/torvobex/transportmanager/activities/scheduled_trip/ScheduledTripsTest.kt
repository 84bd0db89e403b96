/*
 * Robolectric tests for the ScheduledTrips list. One test checks the rows and the screens that a
 * row and the add icon start. The other deletes both trips through ViewScheduledTrip and checks
 * that the list is empty once the screen resumes. Each test lays the list out by hand at 1080 by
 * 4000, so that every row's view holder exists before it is looked up by adapter position. setUp
 * starts each test from TestBackend.fresh() and signIn().
 */
package com.torvobex.transportmanager.activities.scheduled_trip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.add_scheduled_trip.AddScheduledScheduledTrip
import com.torvobex.transportmanager.activities.view_schedule_trip.ViewScheduledTrip
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The scheduled trips list, opened from the Trips tab's card. */
@RunWith(RobolectricTestRunner::class)
class ScheduledTripsTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun listShowsEveryTripAndOpensOneOrANewTrip() {
        val screen = Robolectric.buildActivity(ScheduledTrips::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.rv_tripList)
        TestBackend.waitFor { list.adapter != null }
        list.layout(0, 0, 1080, 4000)
        // Two trips are listed, and position 0 is the trip with id 601.
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Morning pickup", row.findViewById<TextView>(R.id.trip_name_tv).text.toString())
        assertEquals("Omar Haddad", row.findViewById<TextView>(R.id.driver_name_tv).text.toString())
        assertEquals("School Depot, Dubai", row.findViewById<TextView>(R.id.trip_start_point_tv).text.toString())

        // The click goes on cv_main, the row's card, not on the row's root view.
        row.findViewById<View>(R.id.cv_main).performClick()
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(ViewScheduledTrip::class.java.name, view.component!!.className)
        // The trip's id travels to ViewScheduledTrip as a string extra under Constants.TRIP_ID.
        assertEquals("601", view.getStringExtra(Constants.TRIP_ID))

        screen.findViewById<View>(R.id.add_trip_iv).performClick()
        assertEquals(AddScheduledScheduledTrip::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }

    @Test
    fun deletingTheLastTripEmptiesTheListOnReturn() {
        val controller = Robolectric.buildActivity(ScheduledTrips::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.rv_tripList)
        TestBackend.waitFor { list.adapter != null }
        list.layout(0, 0, 1080, 4000)
        // Both rows are deleted in turn, position 1 first and then position 0. Each deletion goes
        // through its own ViewScheduledTrip built from the intent that row started.
        for (position in listOf(1, 0)) {
            list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.cv_main).performClick()
            val view = Robolectric.buildActivity(ViewScheduledTrip::class.java, shadowOf(controller.get()).nextStartedActivity).setup().get()
            // Delete is pressed only after the trip's details have loaded into viewTripResponse.
            TestBackend.waitFor { view.viewTripResponse != null }
            view.findViewById<View>(R.id.delete_rl).performClick()
            // Confirms with the yes card of the dialog that the delete button opens.
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_cv).performClick()
            TestBackend.waitFor { view.isFinishing }
        }
        // Pausing and resuming stands for coming back from the details screen. The list is
        // expected to load again at that point.
        controller.pause().resume()
        // Waits for the reload's progress dialog to close before counting rows.
        TestBackend.waitFor { !ShadowDialog.getLatestDialog().isShowing }
        assertEquals(0, list.adapter!!.itemCount)
    }
}
