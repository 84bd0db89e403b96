/*
 * Checks the DispatchTrips list: the one listed trip's row content, and that tapping a row starts
 * ViewDispatchTrip with the trip's id. It also checks that the add icon starts AddDispatchTrip.
 */
package com.torvobex.transportmanager.activities.dispatch_trip

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.add_dispatch_trip.AddDispatchTrip
import com.torvobex.transportmanager.activities.view_dispatch_trip.ViewDispatchTrip
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The dispatch trips list, opened from the Trips tab's dispatch card. */
@RunWith(RobolectricTestRunner::class)
class DispatchTripsTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun listShowsDispatchTripsAndOpensOneOrANewTrip() {
        val screen = Robolectric.buildActivity(DispatchTrips::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.dispatch_trips_list_rv)
        TestBackend.waitFor { list.adapter != null }
        // A manual layout with a non-zero size makes the RecyclerView create and bind row holders.
        // Without it, findViewHolderForAdapterPosition(0) would return null.
        list.layout(0, 0, 1080, 4000)
        assertEquals(1, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Dispatch trip 651", row.findViewById<TextView>(R.id.trip_name_tv).text.toString())
        assertEquals("Tom Berg", row.findViewById<TextView>(R.id.driver_name_tv).text.toString())

        row.findViewById<View>(R.id.cv_main).performClick()
        val view = shadowOf(screen).nextStartedActivity
        assertEquals(ViewDispatchTrip::class.java.name, view.component!!.className)
        // The id goes as a String extra under Constants.TRIP_ID; the row "Dispatch trip 651"
        // carries "651".
        assertEquals("651", view.getStringExtra(Constants.TRIP_ID))
        screen.findViewById<View>(R.id.add_trip_iv).performClick()
        assertEquals(AddDispatchTrip::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
    }
}
