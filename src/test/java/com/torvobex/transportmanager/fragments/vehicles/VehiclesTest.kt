/*
 * Builds a signed-in Dashboard on its vehicles tab. One test compares the five status counts with
 * the seeded vehicles. Another clicks each status card, builds the list screen from the intent it
 * started, lays out its RecyclerView and reads the plate number of the single row. The third uses
 * one running-vehicle row to check the driver's SMS intent, then the permission request, then the
 * call once CALL_PHONE is granted.
 */
package com.torvobex.transportmanager.fragments.vehicles

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.idle_vehicles_list.IdleVehiclesList
import com.torvobex.transportmanager.activities.never_tracked_vehicles_list.NeverTrackedVehiclesList
import com.torvobex.transportmanager.activities.parked_vehicles_list.ParkedVehiclesList
import com.torvobex.transportmanager.activities.running_vehicles_list.RunningVehiclesList
import com.torvobex.transportmanager.activities.untracked_vehicles_list.UntrackedVehiclesList
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Vehicles tab's counts, the five status lists they open, call or text a driver. */
@RunWith(RobolectricTestRunner::class)
class VehiclesTest {
    private lateinit var dashboard: Dashboard

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        dashboard.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.vehicles
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Collects every TextView's text depth-first in child order, so the plate can be found without
     * knowing the row's layout. A row holding the texts "Bus 1" and "DXB-1001" yields both, in the
     * order they are laid out.
     */
    private fun texts(view: android.view.View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun count(id: Int) = dashboard.findViewById<TextView>(id).text.toString()

    @Test
    fun countsFollowEachVehiclesLastPosition() {
        // The counts are empty until the vehicle data arrives, so the test waits for the running
        // count.
        TestBackend.waitFor { count(R.id.tv_runningCnt).isNotEmpty() }
        // Seed: Bus 1 moving, Bus 2 ignition on and still, Van 1 ignition off, Bus 3 silent for 5 h, Car 1 no position.
        assertEquals(listOf("1", "1", "1", "1", "1"),
            listOf(R.id.tv_runningCnt, R.id.tv_parkedCnt, R.id.tv_idleCnt, R.id.tv_untrackedCnt, R.id.tv_neverTrackedCnt).map { count(it) })
    }

    @Test
    fun eachCardListsTheVehiclesInItsState() {
        val cards = listOf(R.id.cv_running to RunningVehiclesList::class.java, R.id.cv_parked to ParkedVehiclesList::class.java,
            R.id.cv_idle to IdleVehiclesList::class.java, R.id.cv_untracked to UntrackedVehiclesList::class.java,
            R.id.cv_nevertracked to NeverTrackedVehiclesList::class.java)
        val numbers = mutableListOf<String>()
        for ((card, screen) in cards) {
            dashboard.findViewById<android.view.View>(card).performClick()
            val intent = shadowOf(dashboard).nextStartedActivity
            assertEquals(screen.name, intent.component!!.className)
            val list = Robolectric.buildActivity(screen, intent).setup().get()
            val rows = list.findViewById<RecyclerView>(R.id.rv_vehicleList)
            TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
            // Without measuring and laying out, the RecyclerView has no child rows for
            // getChildAt(0).
            rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
            assertEquals(1, rows.adapter!!.itemCount)
            // The plate is the first text in the row that starts with "DXB-".
            numbers += texts(rows.getChildAt(0)).first { it.startsWith("DXB-") }
        }
        // The cards go running, parked, idle, untracked, never tracked. So Bus 1 (moving) gives
        // DXB-1001, Van 1 (ignition off) gives DXB-1003, Bus 2 (ignition on, still) gives
        // DXB-1002, Bus 3 gives DXB-1004 and Car 1 gives DXB-1005.
        assertEquals(listOf("DXB-1001", "DXB-1003", "DXB-1002", "DXB-1004", "DXB-1005"), numbers)
    }

    @Test
    fun aRowCallsOrTextsItsDriver() {
        dashboard.findViewById<android.view.View>(R.id.cv_running).performClick()
        val list = Robolectric.buildActivity(RunningVehiclesList::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_vehicleList)
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        val row = rows.getChildAt(0)
        row.findViewById<android.view.View>(R.id.messages_ll).performClick()
        val sms = shadowOf(list).nextStartedActivity
        // The SMS intent carries the driver's number as an sms URI with no fragment.
        assertEquals(Uri.fromParts("sms", "+971500000201", null), sms.data)
        // Without the phone permission the call is only asked for; once granted it dials.
        row.findViewById<android.view.View>(R.id.call_ll).performClick()
        // Robolectric records requestPermissions as a started activity with this action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(list).nextStartedActivity.action)
        // The permission is granted on the application, so the next click finds it held.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE)
        row.findViewById<android.view.View>(R.id.call_ll).performClick()
        val call = shadowOf(list).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals(Uri.parse("tel:+971500000201"), call.data)
    }
}
