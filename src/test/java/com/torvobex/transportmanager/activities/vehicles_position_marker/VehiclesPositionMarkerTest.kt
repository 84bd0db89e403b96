/*
 * Checks VehiclesPositionMarker, opened by tapping the first row of ParkedVehiclesList or
 * UntrackedVehiclesList. openFromFirstRow waits for the list, taps row 0, builds the marker screen
 * from the Intent that the list started, makes it visible and waits for its marker. The parked
 * test reads the map's circles through reflection to check the parking area's count and radius.
 * The untracked test sends a tap at the marker's screen point and expects its info window to open.
 */
package com.torvobex.transportmanager.activities.vehicles_position_marker

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.parked_vehicles_list.ParkedVehiclesList
import com.torvobex.transportmanager.activities.untracked_vehicles_list.UntrackedVehiclesList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A vehicle's position and its parking area, from a Parked or Untracked list row. */
@RunWith(RobolectricTestRunner::class)
class VehiclesPositionMarkerTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * Works for both lists because both use rv_vehicleList. It returns only after the screen has
     * placed its marker.
     */
    private fun openFromFirstRow(list: Activity): VehiclesPositionMarker {
        val rows = list.findViewById<RecyclerView>(R.id.rv_vehicleList)
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes UNSPECIFIED specs. The layout gives the rows real bounds so that
        // child 0 exists and can be clicked.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).performClick()
        // visible() attaches the activity's window, so the map's view gets laid out. The touch
        // test relies on that layout.
        val screen = Robolectric.buildActivity(VehiclesPositionMarker::class.java, shadowOf(list).nextStartedActivity).setup().visible().get()
        // The marker is placed after the vehicle's data arrives, so it is polled for.
        TestBackend.waitFor { screen.marker != null }
        return screen
    }

    /**
     * Reads the GoogleMap instance's non-public "circles" field by reflection. The cast to List<*>
     * leaves the element type unchecked.
     */
    private fun circles(map: GoogleMap) =
        GoogleMap::class.java.getDeclaredField("circles").apply { isAccessible = true }.get(map) as List<*>

    @Test
    fun aParkedRowShowsTheVehicleAndTheDepotsParkingArea() {
        val screen = openFromFirstRow(Robolectric.buildActivity(ParkedVehiclesList::class.java).setup().get())
        assertEquals(screen.getString(R.string.parked_vehicle_txt), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(LatLng(25.21, 55.28), screen.marker!!.position)
        assertEquals(1, circles(screen.mMap!!).size)
        // The depot's 150 m geofence (the app reads the radius in cm).
        val circle = circles(screen.mMap!!)[0]!!
        // The radius field is read the same way and compared as a Double within 1e-9.
        assertEquals(150.0, circle.javaClass.getDeclaredField("radius").apply { isAccessible = true }.get(circle) as Double, 1e-9)
    }

    @Test
    fun anUntrackedVehiclesMarkerOpensItsInfoWindow() {
        val screen = openFromFirstRow(Robolectric.buildActivity(UntrackedVehiclesList::class.java).setup().get())
        assertEquals(screen.getString(R.string.untracked_vehicle_txt), screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(LatLng(25.23, 55.30), screen.marker!!.position)
        // Tap just above the marker's point, where its icon is.
        val mapView = (screen.supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).requireView()
        // Converts the marker's position to pixels on the map view. The tap below sits 10 pixels
        // above that point.
        val point = screen.mMap!!.projection.toScreenLocation(screen.marker!!.position)
        val now = SystemClock.uptimeMillis()
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, point.x.toFloat(), point.y - 10f, 0))
        // A down and an up at the same point, 50 ms apart, form one tap.
        mapView.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, point.x.toFloat(), point.y - 10f, 0))
        // Lets the map's click handling run before the info window's state is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.marker!!.isInfoWindowShown)
    }
}
