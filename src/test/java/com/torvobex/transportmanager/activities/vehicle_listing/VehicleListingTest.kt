/*
 * Checks VehicleListing as the Dashboard drawer opens it. setUp signs in, builds the Dashboard,
 * selects drawer item 0 and builds VehicleListing from the Intent the Dashboard started. Each test
 * therefore starts on a real listing, and tearDown shuts the same Dashboard down. One test reads
 * the five vehicle rows and follows the third to VehicleDetail with id 403. The other follows the
 * add icon to AddVehicle.
 */
package com.torvobex.transportmanager.activities.vehicle_listing

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.add_vehicle.AddVehicle
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.vehicle_detail.VehicleDetail
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf

/** The fleet's vehicles, opened from the drawer; a row opens its details, the add icon AddVehicle. */
@RunWith(RobolectricTestRunner::class)
class VehicleListingTest {
    private lateinit var listing: VehicleListing
    /**
     * Kept as a field so tearDown can end the same Dashboard that setUp started.
     */
    private lateinit var controller: ActivityController<Dashboard>

    /** Leaving the Dashboard stops Home's 8-second poll. */
    @After
    fun tearDown() {
        // Walks back through the lifecycle that setup() went forward through.
        controller.pause().stop().destroy()
    }

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        controller = Robolectric.buildActivity(Dashboard::class.java).setup()
        val dashboard = controller.get()
        // Lets the Dashboard's posted startup work run before the drawer item is selected.
        shadowOf(Looper.getMainLooper()).idle()
        // Position 0 is the vehicles entry. The decor view serves only as the View argument.
        dashboard.onDrawerItemSelected(dashboard.window.decorView, 0)
        listing = Robolectric.buildActivity(VehicleListing::class.java, shadowOf(dashboard).nextStartedActivity).setup().get()
    }

    @Test
    fun listsEveryVehicleAndARowOpensItsDetails() {
        val rows = listing.findViewById<RecyclerView>(R.id.rv_vehicleList)
        // Waits until the reply has filled the adapter with at least one vehicle.
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // measure(0, 0) passes UNSPECIFIED specs. The 4000-pixel-high layout makes all five rows
        // children, so child indexes match adapter positions.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        assertEquals(listOf("DXB-1001", "DXB-1002", "DXB-1003", "DXB-1004", "DXB-1005"),
            (0 until rows.childCount).map { rows.getChildAt(it).findViewById<TextView>(R.id.tv_vehNum).text.toString() })
        assertEquals("Omar Haddad", rows.getChildAt(0).findViewById<TextView>(R.id.tv_driverName).text.toString())
        // Row index 2 is DXB-1003, whose id is 403.
        rows.getChildAt(2).performClick()
        val detail = shadowOf(listing).nextStartedActivity
        assertEquals(VehicleDetail::class.java.name, detail.component!!.className)
        assertEquals("403", detail.getStringExtra(Constants.VEHICLE_ID))
    }

    @Test
    fun theAddIconOpensAddVehicle() {
        listing.findViewById<View>(R.id.add_vehicle_iv).performClick()
        assertEquals(AddVehicle::class.java.name, shadowOf(listing).nextStartedActivity.component!!.className)
    }
}
