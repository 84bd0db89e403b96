/*
 * Checks ViewScheduledTrip: the trip's fields, each weekday's start time, its stop list, the edit
 * hand-off, an unknown id, and deletion. open only builds the screen from a TRIP_ID extra, so each
 * test then waits either for viewTripResponse or for the screen to finish. After deleting 602, a
 * new ScheduledTrips list has one trip left and reopening 602 closes at once. The last test
 * rebinds the stop list to check that stop numbering does not change.
 */
package com.torvobex.transportmanager.activities.view_schedule_trip

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.edit_trip.EditTrip
import com.torvobex.transportmanager.activities.scheduled_trip.ScheduledTrips
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.models.ViewTripResponse
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** View a scheduled trip (as a ScheduledTrips row opens it) and delete it. */
@RunWith(RobolectricTestRunner::class)
class ViewScheduledTripTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    private fun open(tripId: String): ViewScheduledTrip {
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewScheduledTrip::class.java).putExtra(Constants.TRIP_ID, tripId)
        // No waiting is done here, because a known trip fills viewTripResponse while an unknown
        // one finishes the screen.
        return Robolectric.buildActivity(ViewScheduledTrip::class.java, intent).setup().get()
    }

    @Test
    fun showsTheTripItsStopsAndDaysAndOffersEdit() {
        val screen = open("601")
        TestBackend.waitFor { screen.viewTripResponse != null }
        assertEquals("Morning pickup", screen.findViewById<TextView>(R.id.trip_name_tv).text.toString())
        assertEquals("DXB-1001", screen.findViewById<TextView>(R.id.vehicle_number_tv).text.toString())
        assertEquals("Omar Haddad", screen.findViewById<TextView>(R.id.driver_name_tv).text.toString())
        assertEquals("Sara Ali", screen.findViewById<TextView>(R.id.helper_name_tv).text.toString())
        // The start date is shown as day-month-year.
        assertEquals("01-09-2026", screen.findViewById<TextView>(R.id.trip_start_date_tv).text.toString())
        // Lowercased so that "AM" and "am" both match.
        assertEquals("07:00 am", screen.findViewById<TextView>(R.id.start_time_mon_tv).text.toString().lowercase())
        // A weekday with no start time shows Constants.DEFUALT_TRIP_START_TIME.
        assertEquals(Constants.DEFUALT_TRIP_START_TIME, screen.findViewById<TextView>(R.id.start_time_sun_tv).text.toString())
        val stops = screen.findViewById<RecyclerView>(R.id.trip_points_rv).adapter!!
        assertEquals(4, stops.itemCount) // start, the two stops, end

        screen.findViewById<View>(R.id.edit_rl).performClick()
        val edit = shadowOf(screen).nextStartedActivity
        assertEquals(EditTrip::class.java.name, edit.component!!.className)
        // The whole reply is passed as a Serializable extra; its first list entry carries the trip
        // id.
        assertEquals("601", (edit.getSerializableExtra(Constants.TRIP_DETAILS) as ViewTripResponse).list!![0].trip_id)
    }

    @Test
    fun anUnknownTripIsReportedAndTheScreenCloses() {
        val screen = open("999")
        // A trip id the backend does not know ends with the screen finishing and a toast.
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Trip does not exists!", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun deleteAsksThenRemovesTheTrip() {
        val screen = open("602")
        TestBackend.waitFor { screen.viewTripResponse != null }
        screen.findViewById<View>(R.id.delete_rl).performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_cv).performClick()
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Trip deleted successfully.", ShadowToast.getTextOfLatestToast())

        // A new ScheduledTrips screen loads the list again, so it shows the state after the
        // deletion.
        val list = Robolectric.buildActivity(ScheduledTrips::class.java).setup().get().findViewById<RecyclerView>(R.id.rv_tripList)
        TestBackend.waitFor { list.adapter != null }
        assertEquals(1, list.adapter!!.itemCount)
        // waitFor returns only once the reopened screen is finishing, and let then yields that
        // flag for assertTrue.
        assertTrue(open("602").let { again -> TestBackend.waitFor { again.isFinishing }; again.isFinishing })
    }

    @Test
    fun stopNumbersStayOneAndTwoWhenTheListIsDrawnAgain() {
        val screen = open("601")
        TestBackend.waitFor { screen.viewTripResponse != null }
        val stops = screen.findViewById<RecyclerView>(R.id.trip_points_rv)
        val titles = listOf("Start Point : ", "Stop Point 1 : ", "Stop Point 2 : ", "End Point : ")
        // rows lays the stop list out tall enough for all four rows and reads each row's title.
        assertEquals(titles, PeopleScreens.rows(stops, R.id.pickup_point_title))
        // Rebinding every row must give the same titles, so a stop's number has to come from its
        // position rather than from anything that grows with each bind.
        stops.adapter!!.notifyDataSetChanged()
        assertEquals(titles, PeopleScreens.rows(stops, R.id.pickup_point_title))
    }
}
