/*
 * Checks ViewDispatchTrip for trip 651: its name, order count, delivery person and trip points,
 * then deleting it. Deleting goes through the delete control and the confirm dialog. The screen
 * closes with a toast, and reopening the same id shows a "does not exist" toast and closes, which
 * proves the deletion reached the backend.
 */
package com.torvobex.transportmanager.activities.view_dispatch_trip

import android.content.Intent
import android.view.View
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
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** View a dispatch trip (as a DispatchTrips row opens it) and delete it. */
@RunWith(RobolectricTestRunner::class)
class ViewDispatchTripTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    private fun open(tripId: String): ViewDispatchTrip {
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewDispatchTrip::class.java).putExtra(Constants.TRIP_ID, tripId)
        // Builds only the screen; callers wait for the trip's reply themselves.
        return Robolectric.buildActivity(ViewDispatchTrip::class.java, intent).setup().get()
    }

    @Test
    fun showsTheTripAndItsPointsAndDeletesIt() {
        val screen = open("651")
        // viewTripResponse is set when the trip's reply arrives; until then the fields below are
        // not filled.
        TestBackend.waitFor { screen.viewTripResponse != null }
        assertEquals("Dispatch trip 651", screen.findViewById<TextView>(R.id.trip_name_tv).text.toString())
        assertEquals("1", screen.findViewById<TextView>(R.id.orders_count_tv).text.toString())
        assertEquals("Tom Berg", screen.findViewById<TextView>(R.id.delivery_person_name_tv).text.toString())
        // One order: start (its collection point) and end (its delivery point), each once.
        assertEquals(2, screen.findViewById<RecyclerView>(R.id.trip_points_rv).adapter!!.itemCount)

        screen.findViewById<View>(R.id.delete_rl).performClick()
        // Delete only asks first; the trip is removed after the dialog's yes card is tapped.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.yes_cv).performClick()
        TestBackend.waitFor { screen.isFinishing }
        assertEquals("Trip deleted successfully.", ShadowToast.getTextOfLatestToast())
        // Opening the deleted id again ends in the not-found toast and finish, instead of showing
        // the trip.
        val gone = open("651")
        TestBackend.waitFor { gone.isFinishing }
        assertEquals("Trip does not exists!", ShadowToast.getTextOfLatestToast())
    }
}
