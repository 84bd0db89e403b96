/*
 * Robolectric tests of creating a scheduled trip in two steps: the details form, and then the
 * stops fragment on a map. Each test starts from the reset backend, signs in, and waits until the
 * drivers spinner is filled. pick drives the autocomplete place fields, fillDetails completes and
 * submits the form, stopsStep waits for the stops fragment with its map ready, and tap sends a
 * finger tap at a coordinate. The tests check the saved trip as ViewScheduledTrip shows it, the
 * optimise ordering, the stop requirement, the form checks and a date the backend refuses.
 */
package com.torvobex.transportmanager.activities.add_scheduled_trip

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.AutoCompleteTextView
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.view_schedule_trip.ViewScheduledTrip
import com.torvobex.transportmanager.fragments.add_pickup_points.AddPickUpPoints
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

/** Create a scheduled trip (details, then stops on the map), opened from ScheduledTrips' add button. */
@RunWith(RobolectricTestRunner::class)
class AddScheduledTripTest {
    /**
     * Names the geocoder gives to the stops tapped at (24.9, 53.5) and (24.8, 48.6).
     */
    private val dubai = "Sheikh Mohammed bin Rashid Boulevard, Downtown Dubai, Dubai, United Arab Emirates"
    private val riyadh = "King Fahd Road, Riyadh, Saudi Arabia"
    private lateinit var screen: AddScheduledScheduledTrip

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        // The form is ready only once the drivers reply has filled this spinner.
        screen = Robolectric.buildActivity(AddScheduledScheduledTrip::class.java).setup().get()
        TestBackend.waitFor { screen.findViewById<android.widget.Spinner>(R.id.drivers_list_sp).adapter != null }
    }

    /** Types into a place field and taps the first suggestion the Places stand-in offers. */
    private fun pick(field: Int, typed: String) {
        val view = screen.findViewById<AutoCompleteTextView>(field)
        // Focus comes first, as it would from the user's tap on the field.
        view.requestFocus()
        view.setText(typed)
        TestBackend.waitFor { view.adapter.count > 0 }
        // The listener is called directly with a throwaway ListView over the field's adapter, so
        // position 0 is the first suggestion and no popup has to be shown.
        view.onItemClickListener.onItemClick(ListView(screen).apply { adapter = view.adapter }, null, 0, 0)
    }

    private fun fillDetails(endDate: String = "30-06-2027") {
        screen.findViewById<EditText>(R.id.trip_name_et).setText("Evening club")
        pick(R.id.trip_start_point_actv, "downtown dubai")
        pick(R.id.trip_end_point_actv, "king fahd")
        // The time and date views are set as text, not through their pickers. Times use the hh:mm
        // a form, and 04:00 PM is before 05:00 PM.
        screen.findViewById<TextView>(R.id.trip_start_time_tv).text = "04:00 PM"
        screen.findViewById<TextView>(R.id.trip_end_time_tv).text = "05:00 PM"
        screen.findViewById<TextView>(R.id.trip_start_date_tv).text = "01-01-2027"
        // Dates are day-month-year, so the default 30-06-2027 comes after the 01-01-2027 start.
        screen.findViewById<TextView>(R.id.trip_end_date_tv).text = endDate
        screen.findViewById<View>(R.id.next_rl).performClick()
    }

    private fun stopsStep(): AddPickUpPoints {
        fillDetails()
        // The stops step opens only after the details are accepted.
        TestBackend.waitFor { screen.isAddPickUpPoints }
        val stops = screen.addPickUpPoints!!
        // tap needs the map for its projection, and a size of 2 means the start and end points are
        // loaded before any stop is added.
        TestBackend.waitFor { stops.mMap != null && stops.mPickUpPointsList?.size == 2 }
        return stops
    }

    /** A finger tap on the map, at the screen point of position; the device's geocoder names the stop. */
    private fun tap(stops: AddPickUpPoints, at: LatLng) {
        // The projection turns the coordinate into a map view pixel, so the tap lands on that
        // point.
        val p = stops.mMap!!.projection.toScreenLocation(at)
        val mapView = stops.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        val t = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y.toFloat(), 0))
        // A down and an up at the same point, 50 ms apart, make a tap rather than a drag.
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y.toFloat(), 0))
    }

    @Test
    fun aTripWithItsStopsIsSavedAndShown() {
        val stops = stopsStep()
        tap(stops, LatLng(24.9, 53.5))
        tap(stops, LatLng(24.8, 48.6))
        // The start, the two tapped stops and the end make 4.
        assertEquals(4, stops.mPickUpPointsList!!.size)
        screen.findViewById<View>(R.id.next_rl).performClick()
        TestBackend.waitFor { screen.isFinishing }

        // The id comes from the details the first step saved.
        val tripId = stops.tripDetails!!.trip_id
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewScheduledTrip::class.java).putExtra(Constants.TRIP_ID, tripId)
        val view = Robolectric.buildActivity(ViewScheduledTrip::class.java, intent).setup().get()
        TestBackend.waitFor { view.viewTripResponse != null }
        assertEquals("Evening club", view.findViewById<TextView>(R.id.trip_name_tv).text.toString())
        // bus_stops keeps the tap order, Dubai before Riyadh.
        assertEquals(listOf(dubai, riyadh), view.viewTripResponse!!.bus_stops!!.map { it.pickup_point_address })
        assertEquals(4, view.findViewById<RecyclerView>(R.id.trip_points_rv).adapter!!.itemCount)
    }

    @Test
    fun optimiseOrdersTheStopsNearestFirstFromTheStart() {
        val stops = stopsStep()
        tap(stops, LatLng(24.8, 48.6))
        // The stops are tapped Riyadh first, so optimise has to swap them; from the Dubai start,
        // the Dubai stop is nearer.
        tap(stops, LatLng(24.9, 53.5))
        screen.findViewById<View>(R.id.optimise_rl).performClick()
        TestBackend.waitFor { stops.mPickUpPointsList!![1].pickup_point_address == dubai }
        // Index 0 is the start, so indexes 1 and 2 are the two stops.
        assertEquals(riyadh, stops.mPickUpPointsList!![2].pickup_point_address)
    }

    @Test
    fun finishNeedsAStopBetweenStartAndEnd() {
        stopsStep()
        // With only the start and end in the list, finishing shows a toast and stays on the stops
        // step.
        screen.findViewById<View>(R.id.next_rl).performClick()
        assertEquals(screen.getString(R.string.please_add_stop_points_to_the_trip_txt), ShadowToast.getTextOfLatestToast())
        assertEquals(true, screen.isAddPickUpPoints)
    }

    @Test
    fun detailsAreCheckedBeforeTheyAreSent() {
        // On an empty form the name is checked first, and the error is set on the field instead of
        // shown as a toast.
        screen.findViewById<View>(R.id.next_rl).performClick()
        assertEquals(screen.getString(R.string.please_enter_a_valid_trip_name_txt),
            screen.findViewById<EditText>(R.id.trip_name_et).error.toString())

        screen.findViewById<EditText>(R.id.trip_name_et).setText("Evening club")
        // Typed text without a picked suggestion is refused, because the start point has to come
        // from the dropdown.
        screen.findViewById<AutoCompleteTextView>(R.id.trip_start_point_actv).setText("Somewhere typed")
        screen.findViewById<View>(R.id.next_rl).performClick()
        assertEquals(screen.getString(R.string.please_select_a_trip_start_point_from_autocomplete_dropdown_txt),
            screen.findViewById<AutoCompleteTextView>(R.id.trip_start_point_actv).error.toString())
    }

    @Test
    fun theBackendRefusesAnEndDateBeforeTheStart() {
        // 01-12-2026 is before the 01-01-2027 start. The backend refuses it, its message comes
        // back as a toast, and the stops step never opens.
        fillDetails(endDate = "01-12-2026")
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The trip's end date is before its start date.", ShadowToast.getTextOfLatestToast())
        assertEquals(false, screen.isAddPickUpPoints)
    }
}
