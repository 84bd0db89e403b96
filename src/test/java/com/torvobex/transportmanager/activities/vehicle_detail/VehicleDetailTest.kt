/*
 * Checks VehicleDetail, opened with a VEHICLE_ID extra as the vehicle list sends it. open waits
 * until the VehicleInfo fragment fills container_body, and shown reads a field from whichever
 * fragment is in the container at that moment. Tapping a tab therefore changes what shown reads.
 * The tests cover the general, tracking and additional tabs, the device-health tab for a vehicle
 * that has a device (404) and one that does not (405), and the edit icon handing this vehicle's id
 * to EditVehicle.
 */
package com.torvobex.transportmanager.activities.vehicle_detail

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.edit_vehicle.EditVehicle
import com.torvobex.transportmanager.fragments.device_health_report.DeviceHealthReport
import com.torvobex.transportmanager.fragments.vehicle_info.VehicleInfo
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

/** A vehicle's details, its device-health report and the way to edit it, as VehicleListing opens it. */
@RunWith(RobolectricTestRunner::class)
class VehicleDetailTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    private fun open(vehicleId: String): VehicleDetail {
        val intent = Intent(RuntimeEnvironment.getApplication(), VehicleDetail::class.java).putExtra(Constants.VEHICLE_ID, vehicleId)
        val detail = Robolectric.buildActivity(VehicleDetail::class.java, intent).setup().get()
        // The fragment is added after the vehicle's reply arrives, so it is polled for rather than
        // expected right after setup.
        TestBackend.waitFor { detail.supportFragmentManager.findFragmentById(R.id.container_body) is VehicleInfo }
        // Runs the work that was posted to fill the fragment's fields before any text is read.
        shadowOf(Looper.getMainLooper()).idle()
        return detail
    }

    /**
     * The !! makes the test fail when the container is empty. requireView throws if the fragment
     * has no view yet.
     */
    private fun shown(detail: VehicleDetail, id: Int) =
        detail.supportFragmentManager.findFragmentById(R.id.container_body)!!.requireView().findViewById<TextView>(id).text.toString()

    @Test
    fun showsGeneralTrackingAndAdditionalDetails() {
        val detail = open("403")
        assertEquals("DXB-1003", shown(detail, R.id.tv_number))
        assertEquals("CH-403", shown(detail, R.id.tv_chaiseNum))
        detail.findViewById<View>(R.id.ll_tracking).performClick()
        // The tab switch is posted, so the looper is idled before the new tab's fields are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("358480081234563", shown(detail, R.id.tv_imei))
        assertEquals("TK103", shown(detail, R.id.tv_deviceType))
        detail.findViewById<View>(R.id.ll_additional).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("2026-12-31", shown(detail, R.id.tv_insEnd))
    }

    @Test
    fun theHealthTabShowsTheReportOfTheVehiclesDevice() {
        val detail = open("404")
        detail.findViewById<View>(R.id.device_health_report_ll).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.container_body) is DeviceHealthReport)
        // The report arrives after the fragment appears, so the battery field is polled. Matching
        // only the leading "12" leaves its unit and formatting free. The fields read next are
        // expected to be filled by then.
        TestBackend.waitFor { shown(detail, R.id.battery_level_tv).startsWith("12") }
        assertEquals("148", shown(detail, R.id.pending_messages_tv))
        assertEquals("No signal", shown(detail, R.id.gps_quality_tv))
        assertEquals("Al Quoz, Dubai", shown(detail, R.id.location_address_tv))
    }

    @Test
    fun aVehicleWithoutADeviceHasNoHealthReport() {
        val detail = open("405")
        detail.findViewById<View>(R.id.device_health_report_ll).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With no device, the tap leaves the info fragment in place instead of showing a report.
        assertTrue(detail.supportFragmentManager.findFragmentById(R.id.container_body) is VehicleInfo)
    }

    @Test
    fun theEditControlOpensEditVehicleForThisVehicle() {
        val detail = open("402")
        detail.findViewById<View>(R.id.edit_vehicle_iv).performClick()
        // Only the started Intent is checked; EditVehicle itself is not built.
        val edit = shadowOf(detail).nextStartedActivity
        assertEquals(EditVehicle::class.java.name, edit.component!!.className)
        assertEquals("402", edit.getStringExtra(Constants.VEHICLE_ID))
    }
}
