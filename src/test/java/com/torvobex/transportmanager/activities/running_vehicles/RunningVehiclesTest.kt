/*
 * Robolectric tests for the live tracking screen RunningVehicles. One test opens it from the first
 * RunningVehiclesList row, then checks the marker, the map's shapes and a later position poll. The
 * other opens it directly for vehicle 405 and expects a refusal toast. shapes() reads the map's
 * contents by reflection from GoogleMap's private fields. Each test takes its controller through
 * pause, stop and destroy at the end.
 */
package com.torvobex.transportmanager.activities.running_vehicles

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.running_vehicles_list.RunningVehiclesList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** Live tracking of a running vehicle, from a Running list row. */
@RunWith(RobolectricTestRunner::class)
class RunningVehiclesTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /** What the map holds (it draws nothing): its markers, lines or circles. */
    private fun shapes(map: GoogleMap, name: String): Collection<*> {
        // Reads a private GoogleMap field by name, such as markers or circles. A field backed by a
        // map yields its keys, and any other field is taken as a collection.
        val value = GoogleMap::class.java.getDeclaredField(name).apply { isAccessible = true }.get(map)
        return if (value is Map<*, *>) value.keys else value as Collection<*>
    }

    @Test
    fun aRunningRowOpensLiveTrackingWithRouteAndPositionUpdates() {
        val list = Robolectric.buildActivity(RunningVehiclesList::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_vehicleList)
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // Measures and lays out the list by hand, so that child 0 exists as a view to read and
        // click.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        // The row's driver (not the vehicle's name), distance and running time.
        val texts = listOf(R.id.tv_driverName, R.id.tv_travel, R.id.tv_running).map { rows.getChildAt(0).findViewById<TextView>(it).text.toString() }
        assertEquals(listOf("Omar Haddad", "18.4 Km", "35 Mins"), texts)
        rows.getChildAt(0).performClick()
        val controller = Robolectric.buildActivity(RunningVehicles::class.java, shadowOf(list).nextStartedActivity).setup()
        val screen = controller.get()
        TestBackend.waitFor { screen.marker != null }
        val map = screen.googleMap!!
        // The marker sits at the position reported for the vehicle, 25.2048, 55.2708.
        assertEquals(LatLng(25.2048, 55.2708), screen.marker!!.position)
        assertEquals("401", screen.vehicleList!!.vehicle_id)
        // School, three stops of the route and the bus; the depot's circle; the route the directions stand-in gives.
        assertEquals(5, shapes(map, "markers").size)
        assertEquals(1, shapes(map, "circles").size)
        TestBackend.waitFor { shapes(map, "polylines").isNotEmpty() }

        // The next poll (8 s on) puts the vehicle back where the stand-in says it is.
        screen.vehicleList!!.latitude = "25.0"
        // This wait uses the wall clock, sleeping 100 ms between main-looper idles. Allowing 15 s
        // against the 8 s poll interval fails the test instead of hanging it.
        val end = System.currentTimeMillis() + 15_000
        while (screen.vehicleList!!.latitude != "25.2048") {
            if (System.currentTimeMillis() > end) fail("no position update within 15 s")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(100)
        }
        // Advances the looper another 4 s before the marker's latitude is compared, to a tolerance
        // of 1e-6.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(25.2048, screen.marker!!.position.latitude, 1e-6)
        controller.pause().stop().destroy()
    }

    @Test
    fun aVehicleThatWasNeverTrackedCannotBeFollowed() {
        // Builds the intent by hand with only the VEHICLE_ID extra, so no list row is involved.
        val intent = android.content.Intent(org.robolectric.RuntimeEnvironment.getApplication(), RunningVehicles::class.java)
            .putExtra("VEHICLE_ID", "405")
        val controller = Robolectric.buildActivity(RunningVehicles::class.java, intent).setup()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This vehicle has never been tracked.", ShadowToast.getTextOfLatestToast())
        // No marker is created for a vehicle that has no tracked position.
        assertTrue(controller.get().marker == null)
        controller.pause().stop().destroy()
    }
}
