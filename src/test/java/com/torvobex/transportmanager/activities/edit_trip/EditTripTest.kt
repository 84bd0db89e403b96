/*
 * Robolectric tests that open the trip editor the way the trip view does. Each builds
 * ViewScheduledTrip for a trip id, waits for its response, taps edit, builds EditTrip from the
 * started intent and waits for the start latitude to load. The first next press checks and saves
 * the details and moves to the pick-up points step, where a map tap adds a stop. A second next
 * press saves and finishes. Results are read by pausing and resuming the same view controller so
 * it reloads, and by reading the GoogleMap's private marker and polyline fields through
 * reflection.
 */
package com.torvobex.transportmanager.activities.edit_trip

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.view_schedule_trip.ViewScheduledTrip
import com.torvobex.transportmanager.models.AddTripDetailsRequest
import com.torvobex.transportmanager.models.AddTripDetailsResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Edit a scheduled trip and its stops, from ViewScheduledTrip's edit button. */
@RunWith(RobolectricTestRunner::class)
class EditTripTest {
    /**
     * Built in setUp for trip 601 and used by the tests that don't create their own trip.
     */
    private lateinit var screen: EditTrip
    /**
     * Replaced by every edit call; the first test pauses and resumes it to see the view reload
     * after editing.
     */
    private lateinit var viewing: ActivityController<ViewScheduledTrip>

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        screen = edit("601")
    }

    /** EditTrip as ViewScheduledTrip's edit button opens it, once the trip has loaded; [viewing] is that view. */
    private fun edit(tripId: String): EditTrip {
        viewing = viewTrip(tripId)
        viewing.get().findViewById<View>(R.id.edit_rl).performClick()
        // Robolectric records started activities without launching them, so the editor is built
        // from that intent and driven to resumed by setup.
        val screen = Robolectric.buildActivity(EditTrip::class.java, shadowOf(viewing.get()).nextStartedActivity).setup().get()
        // Waits until the details part holds the trip's start latitude, which shows the trip has
        // been loaded into the form.
        TestBackend.waitFor { screen.editTripDetails!!.startPointLattitude.isNullOrEmpty().not() }
        return screen
    }

    private fun viewTrip(tripId: String = "601"): ActivityController<ViewScheduledTrip> {
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewScheduledTrip::class.java).putExtra(Constants.TRIP_ID, tripId)
        // The view is returned only once viewTripResponse is set, so callers can tap edit or read
        // the trip name straight away.
        return Robolectric.buildActivity(ViewScheduledTrip::class.java, intent).setup().also { view ->
            TestBackend.waitFor { view.get().viewTripResponse != null }
        }
    }

    @Test
    fun changedDetailsAndAnAddedStopAreSaved() {
        screen.findViewById<EditText>(R.id.trip_name_et).setText("Morning pickup east")
        screen.findViewById<View>(R.id.next_rl).performClick()
        // isEditPickUpPoints turns true only after the details pass their checks and the editor
        // moves to the stops step.
        TestBackend.waitFor { screen.isEditPickUpPoints }
        val stops = screen.editPickUpPoints!!
        TestBackend.waitFor { stops.mMap != null }
        // The list grows from 4 to 5 with one tap, and the saved trip then has 3 bus stops. The
        // list therefore holds two more entries than the stops that are sent.
        assertEquals(4, stops.mPickUpPointsList!!.size)

        // The coordinate is projected to a screen pixel, and a down and an up 50 ms apart are sent
        // to the map fragment's view there. This goes through the map's own click handling, which
        // adds the stop.
        val p = stops.mMap!!.projection.toScreenLocation(LatLng(25.19, 55.28))
        val mapView = stops.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        val t = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y.toFloat(), 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y.toFloat(), 0))
        assertEquals(5, stops.mPickUpPointsList!!.size)
        screen.findViewById<View>(R.id.next_rl).performClick()
        // The second next press saves the stops and closes the editor.
        TestBackend.waitFor { screen.isFinishing }

        val view = viewing.get()
        TestBackend.waitFor { shapes(view.mMap!!, "polylines").isNotEmpty() }
        // The first route is recorded so the wait below can tell the reloaded polylines from the
        // ones drawn before the edit.
        val firstRoute = shapes(view.mMap!!, "polylines").toList()
        viewing.pause().resume() // back from the edit: the trip reloads
        // The wait needs both 3 stops and a different polyline set, so the assertions never see a
        // half-finished reload.
        TestBackend.waitFor { view.viewTripResponse!!.bus_stops!!.size == 3 && shapes(view.mMap!!, "polylines").toList() != firstRoute }
        assertEquals(5, shapes(view.mMap!!, "markers").size) // start, the three stops, end: no marker of the first load
        // A single polyline means the reload replaced the old route line instead of adding a
        // second one.
        assertEquals(1, shapes(view.mMap!!, "polylines").size)
        assertEquals("Morning pickup east", view.findViewById<TextView>(R.id.trip_name_tv).text.toString())
        assertEquals(listOf("Sheikh Zayed Road, Dubai", "Downtown, Dubai", "Sheikh Mohammed bin Rashid Boulevard, Downtown Dubai, Dubai, United Arab Emirates"),
            view.viewTripResponse!!.bus_stops!!.map { it.pickup_point_address })
        // The start date was not edited, so it keeps its stored value.
        assertEquals("01-09-2026", view.findViewById<TextView>(R.id.trip_start_date_tv).text.toString())
    }

    /** A trip as AddTripDetails sends it (no bus assistant, no school hour), through the app's ApiService; its id. */
    private fun addTrip(): String {
        val context = RuntimeEnvironment.getApplication()
        var tripId: String? = null
        ApiService.getInstance().setApisCallbacks(object : IApisCallbacks<Any> {
            override fun onSuccess(body: Any?, message: String?) { tripId = (body as AddTripDetailsResponse).trip_id }
            override fun onFailure(message: String?) { fail(message) }
        })
        ApiService.getInstance().addTripDetails(AddTripDetailsRequest(api_key = CommonInfo.getApiKey(context),
            customer_id = CommonInfo.getCustomerId(context), trip_name = "Evening club", trip_type = "pickup",
            trip_startpoint_address = "Downtown, Dubai", trip_startpoint_lattitude = "25.1972", trip_startpoint_longitude = "55.2744",
            trip_endpoint_address = "Al Quoz, Dubai", trip_endpoint_lattitude = "25.23", trip_endpoint_longitude = "55.3",
            trip_start_time = "16:00:00", trip_end_time = "17:00:00", trip_start_date = "2027-01-01", trip_end_date = "2027-06-30",
            driver_id = "202", vehicle_id = "402"))
        // The id is written from the callback, so the test waits until it is set before returning
        // it.
        TestBackend.waitFor { tripId != null }
        return tripId!!
    }

    @Test
    fun aTripMadeInTheAppOpensAndItsChangedDetailsAreSaved() {
        val tripId = addTrip()
        val screen = edit(tripId)
        assertEquals("Evening club", screen.findViewById<EditText>(R.id.trip_name_et).text.toString())
        screen.findViewById<EditText>(R.id.trip_name_et).setText("Evening club east")
        screen.findViewById<View>(R.id.next_rl).performClick()
        TestBackend.waitFor { screen.isEditPickUpPoints }
        // A fresh view shows the new name right after the editor reaches the stops step, without
        // finishing. The details are therefore saved by the first next press.
        assertEquals("Evening club east", viewTrip(tripId).get().findViewById<TextView>(R.id.trip_name_tv).text.toString())
    }

    /** What the map holds (it draws nothing): its markers or lines. */
    private fun shapes(map: GoogleMap, name: String): Collection<*> {
        // Reads the private field given by name, such as "markers" or "polylines". A Map yields
        // its keys; anything else is cast to Collection and throws if it is not one.
        val value = GoogleMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(map)
        return if (value is Map<*, *>) value.keys else value as Collection<*>
    }

    @Test
    fun anEmptyNameOrAnUnpickedStartPointIsRefused() {
        screen.findViewById<EditText>(R.id.trip_name_et).setText("")
        screen.findViewById<View>(R.id.next_rl).performClick()
        // An empty name gets the field error string and the editor stays on the details step.
        assertEquals(screen.getString(R.string.please_enter_a_valid_trip_name_txt),
            screen.findViewById<EditText>(R.id.trip_name_et).error.toString())

        screen.findViewById<EditText>(R.id.trip_name_et).setText("Morning pickup")
        // Text typed into the autocomplete without picking a suggestion is refused. A start point
        // counts only when chosen from the dropdown.
        screen.findViewById<EditText>(R.id.trip_start_point_actv).setText("Typed, not picked")
        screen.findViewById<View>(R.id.next_rl).performClick()
        assertEquals(screen.getString(R.string.please_select_a_trip_start_point_from_autocomplete_dropdown_txt),
            screen.findViewById<EditText>(R.id.trip_start_point_actv).error.toString())
        // Neither refusal moved the editor to the stops step.
        assertEquals(false, screen.isEditPickUpPoints)
    }
}
