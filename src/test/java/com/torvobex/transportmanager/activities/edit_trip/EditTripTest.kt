package com.torvobex.transportmanager.activities.edit_trip

import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.view_schedule_trip.ViewScheduledTrip
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** J26 edit a scheduled trip and its stops, from ViewScheduledTrip's edit button. */
@RunWith(RobolectricTestRunner::class)
class EditTripTest {
    private lateinit var screen: EditTrip

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        val view = viewTrip()
        view.findViewById<View>(R.id.edit_rl).performClick()
        screen = Robolectric.buildActivity(EditTrip::class.java, shadowOf(view).nextStartedActivity).setup().get()
        TestBackend.waitFor { screen.editTripDetails!!.startPointLattitude.isNullOrEmpty().not() }
    }

    private fun viewTrip(): ViewScheduledTrip {
        val intent = Intent(RuntimeEnvironment.getApplication(), ViewScheduledTrip::class.java).putExtra(Constants.TRIP_ID, "601")
        return Robolectric.buildActivity(ViewScheduledTrip::class.java, intent).setup().get().also { view ->
            TestBackend.waitFor { view.viewTripResponse != null }
        }
    }

    @Test
    fun changedDetailsAndAnAddedStopAreSaved() {
        screen.findViewById<EditText>(R.id.trip_name_et).setText("Morning pickup east")
        screen.findViewById<View>(R.id.next_rl).performClick()
        TestBackend.waitFor { screen.isEditPickUpPoints }
        val stops = screen.editPickUpPoints!!
        TestBackend.waitFor { stops.mMap != null }
        assertEquals(4, stops.mPickUpPointsList!!.size)

        val p = stops.mMap!!.projection.toScreenLocation(LatLng(25.19, 55.28))
        val mapView = stops.childFragmentManager.findFragmentById(R.id.map)!!.requireView()
        val t = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p.x.toFloat(), p.y.toFloat(), 0))
        mapView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, p.x.toFloat(), p.y.toFloat(), 0))
        assertEquals(5, stops.mPickUpPointsList!!.size)
        screen.findViewById<View>(R.id.next_rl).performClick()
        TestBackend.waitFor { screen.isFinishing }

        val view = viewTrip()
        assertEquals("Morning pickup east", view.findViewById<TextView>(R.id.trip_name_tv).text.toString())
        assertEquals(listOf("Sheikh Zayed Road, Dubai", "Downtown, Dubai", "Sheikh Mohammed bin Rashid Boulevard, Downtown Dubai, Dubai, United Arab Emirates"),
            view.viewTripResponse!!.bus_stops!!.map { it.pickup_point_address })
        assertEquals("01-09-2026", view.findViewById<TextView>(R.id.trip_start_date_tv).text.toString())
    }

    @Test
    fun anEmptyNameOrAnUnpickedStartPointIsRefused() {
        screen.findViewById<EditText>(R.id.trip_name_et).setText("")
        screen.findViewById<View>(R.id.next_rl).performClick()
        assertEquals(screen.getString(R.string.please_enter_a_valid_trip_name_txt),
            screen.findViewById<EditText>(R.id.trip_name_et).error.toString())

        screen.findViewById<EditText>(R.id.trip_name_et).setText("Morning pickup")
        screen.findViewById<EditText>(R.id.trip_start_point_actv).setText("Typed, not picked")
        screen.findViewById<View>(R.id.next_rl).performClick()
        assertEquals(screen.getString(R.string.please_select_a_trip_start_point_from_autocomplete_dropdown_txt),
            screen.findViewById<EditText>(R.id.trip_start_point_actv).error.toString())
        assertEquals(false, screen.isEditPickUpPoints)
    }
}
