/*
 * Robolectric tests for adding a vehicle. setUp resets and signs in the backend, opens
 * VehicleListing, taps its add icon and builds AddVehicle from the intent that tap started. It
 * then waits until the driver spinner has an adapter, because fillIn selects a driver from it.
 * Tests fill the form with fillIn, send it with submit, and check one of three outcomes: field
 * errors raised on the screen, a refusal toast from the backend, or, on success, the new row in a
 * newly built listing.
 */
package com.torvobex.transportmanager.activities.add_vehicle

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.vehicle_listing.VehicleListing
import com.torvobex.transportmanager.models.DriverList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Add a vehicle, from the fleet list's add icon. */
@RunWith(RobolectricTestRunner::class)
class AddVehicleTest {
    /**
     * Rebuilt in setUp for every test, so no test sees another test's form.
     */
    private lateinit var add: AddVehicle

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        val listing = Robolectric.buildActivity(VehicleListing::class.java).setup().get()
        listing.findViewById<View>(R.id.add_vehicle_iv).performClick()
        add = Robolectric.buildActivity(AddVehicle::class.java, shadowOf(listing).nextStartedActivity).setup().get()
        // The driver spinner gets its adapter only after a wait; selecting position 2 in fillIn
        // before that would find no entries.
        TestBackend.waitFor { add.findViewById<Spinner>(R.id.vehicle_driver_sp).adapter != null }
    }

    private fun type(id: Int, text: String) = add.findViewById<EditText>(id).setText(text)

    private fun submit() {
        add.findViewById<View>(R.id.submit_btn).performClick()
        // Runs the queued main-looper work so the click's effects, such as field errors or toasts,
        // are in place before the assertions that follow.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Type is the second spinner entry and driver the third, while make year and seat capacity are
     * fixed. The success test checks that the third driver entry is the one it expects before
     * relying on it.
     */
    private fun fillIn(number: String, imei: String) {
        type(R.id.vehicle_number_et, number)
        type(R.id.vehicle_imei_no_et, imei)
        add.findViewById<Spinner>(R.id.vehicle_type_sp).setSelection(1)
        add.findViewById<Spinner>(R.id.vehicle_driver_sp).setSelection(2)
        type(R.id.vehicle_make_year_et, "2024")
        type(R.id.seat_capacity_et, "14")
    }

    @Test
    fun aNewVehicleJoinsTheFleetList() {
        // Checks the fixed spinner position first, so a change in the seeded driver order fails
        // here rather than as a confusing mismatch in the listing.
        assertEquals("Ravi", (add.findViewById<Spinner>(R.id.vehicle_driver_sp).adapter.getItem(2) as DriverList).driver_name)
        fillIn("DXB-2001", "358480081239999")
        submit()
        TestBackend.waitFor { add.isFinishing }
        assertEquals("Vehicle added successfully.", ShadowToast.getTextOfLatestToast())

        val listing = Robolectric.buildActivity(VehicleListing::class.java).setup().get()
        val rows = listing.findViewById<RecyclerView>(R.id.rv_vehicleList)
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // A RecyclerView creates no child rows until it is measured and laid out. The 4000-pixel
        // height leaves room for the row at child index 5, where the new vehicle is expected.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 4000)
        val row = rows.getChildAt(5)
        assertEquals("DXB-2001", row.findViewById<TextView>(R.id.tv_vehNum).text.toString())
        assertEquals("Van", row.findViewById<TextView>(R.id.tv_vehType).text.toString())
        assertEquals("Ravi Menon", row.findViewById<TextView>(R.id.tv_driverName).text.toString())
    }

    @Test
    fun theFormIsCheckedFieldByFieldBeforeAnythingIsSent() {
        // Each fillIn resets the number and IMEI, so each step isolates one fault: an empty
        // number, then an eight-digit IMEI, then a non-numeric make year. Each fault is expected
        // as an error on its own field.
        fillIn("", "358480081239999")
        submit()
        assertEquals(add.getString(R.string.please_enter_a_valid_vehicle_number_txt), add.findViewById<EditText>(R.id.vehicle_number_et).error)
        fillIn("DXB-2001", "35848008")
        submit()
        assertEquals(add.getString(R.string.please_enter_a_valid_imei_number_txt), add.findViewById<EditText>(R.id.vehicle_imei_no_et).error)
        fillIn("DXB-2001", "358480081239999")
        type(R.id.vehicle_make_year_et, "twenty")
        submit()
        assertEquals(add.getString(R.string.please_enter_a_valid_vehicle_make_year_txt), add.findViewById<EditText>(R.id.vehicle_make_year_et).error)
        // No toast and an unfinished screen show that none of the three submissions reached the
        // backend.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertFalse(add.isFinishing)
    }

    @Test
    fun theBackendRefusesAnImeiAnotherVehicleHas() {
        // This IMEI passes the on-screen checks, but the expected toast shows a seeded vehicle
        // already holds it, so the refusal comes from the backend.
        fillIn("DXB-2001", "358480081234561")
        submit()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("This IMEI belongs to DXB-1001.", ShadowToast.getTextOfLatestToast())
        assertTrue(!add.isFinishing)
    }
}
