/*
 * Builds a signed-in Dashboard, whose container_body holds Home, and looks up Home's two child
 * fragments: the vehicle map and the vehicle list. The test waits until both have data, then
 * compares the list's plate numbers and the map's markers, keyed by vehicle id, with the seeded
 * vehicles. Markers are read by reflection from AllVehicleMap's private markers field. Each test's
 * activity is taken down in tearDown.
 */
package com.torvobex.transportmanager.fragments.home

import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.model.Marker
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.fragments.all_vehicles_listing.AllVehicleListing
import com.torvobex.transportmanager.fragments.all_vehicles_map.AllVehicleMap
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** Home's map and list pages show every tracked vehicle. */
@RunWith(RobolectricTestRunner::class)
class HomeTest {
    private lateinit var controller: ActivityController<Dashboard>
    private lateinit var dashboard: Dashboard

    /** Leaving the Dashboard stops Home's 8-second poll. */
    @After
    fun tearDown() {
        // The activity is walked down one lifecycle step at a time, from the resumed state that
        // setup left it in.
        controller.pause().stop().destroy()
    }

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        controller = Robolectric.buildActivity(Dashboard::class.java).setup()
        dashboard = controller.get()
        // Lets the fragments' posted work run before any test looks at them.
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rowNumbers(rows: RecyclerView): List<String> {
        // A RecyclerView makes no child rows until it is measured and laid out. The 1000 by 4000
        // box is tall enough to hold all four rows.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        return (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_vehNum).text.toString() }
    }

    /** The map page's markers by vehicle id (the map draws nothing; its markers are what it shows). */
    @Suppress("UNCHECKED_CAST")
    private fun markers(map: AllVehicleMap): Map<String, Marker> =
        AllVehicleMap::class.java.getDeclaredField("markers").apply { isAccessible = true }.get(map) as Map<String, Marker>

    @Test
    fun mapAndListShowTrackedVehicles() {
        val home = dashboard.supportFragmentManager.findFragmentById(R.id.container_body) as Home
        val pages = home.childFragmentManager.fragments
        val map = pages.filterIsInstance<AllVehicleMap>().single()
        val listing = pages.filterIsInstance<AllVehicleListing>().single()
        val rows = listing.requireView().findViewById<RecyclerView>(R.id.rv_vehicleList)
        // Both pages fill in after setup returns, so the test waits for rows and markers alike.
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 && markers(map).isNotEmpty() }
        // Every vehicle with a position: the never tracked Car 1 (405) is left out.
        assertEquals(listOf("DXB-1001", "DXB-1002", "DXB-1003", "DXB-1004"), rowNumbers(rows))
        assertEquals(setOf("401", "402", "403", "404"), markers(map).keys)
        // The tolerance of 1e-6 absorbs floating-point error in the stored latitude.
        assertEquals(25.2048, markers(map)["401"]!!.position.latitude, 1e-6)
    }
}
