/*
 * Robolectric tests for the vehicle edit screen, reached from vehicle 403's details screen.
 * openDetail waits until the container holds VehicleInfo. openEdit taps edit, builds EditVehicle
 * from the started intent, waits for the number field to fill, and idles the main looper so
 * selections made during loading have settled. update() clicks and idles so errors on the device
 * show at once. Backend results are awaited separately. Saves are checked through a new details
 * screen and a second edit form.
 */
package com.torvobex.transportmanager.activities.edit_vehicle

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.users.StaffScreens
import com.torvobex.transportmanager.activities.vehicle_detail.VehicleDetail
import com.torvobex.transportmanager.fragments.vehicle_info.VehicleInfo
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.models.VehicleGroup
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Edit a vehicle, from its details screen's edit control. */
@RunWith(RobolectricTestRunner::class)
class EditVehicleTest {
    /**
     * Built in setUp; field and update always act on this instance, not on the second form opened
     * later.
     */
    private lateinit var edit: EditVehicle

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        edit = openEdit()
    }

    private fun openEdit(): EditVehicle {
        val detail = openDetail()
        detail.findViewById<View>(R.id.edit_vehicle_iv).performClick()
        val edit = Robolectric.buildActivity(EditVehicle::class.java, shadowOf(detail).nextStartedActivity).setup().get()
        TestBackend.waitFor { edit.findViewById<EditText>(R.id.vehicle_number_et).text.isNotEmpty() }
        // Runs work the load posted to the main thread, so the spinners' selectedItem reads the
        // loaded values.
        shadowOf(Looper.getMainLooper()).idle()
        return edit
    }

    private fun openDetail(): VehicleDetail {
        val intent = Intent(RuntimeEnvironment.getApplication(), VehicleDetail::class.java).putExtra(Constants.VEHICLE_ID, "403")
        val detail = Robolectric.buildActivity(VehicleDetail::class.java, intent).setup().get()
        // The details screen puts VehicleInfo in its container only after loading, so its views
        // are read after this wait.
        TestBackend.waitFor { detail.supportFragmentManager.findFragmentById(R.id.container_body) is VehicleInfo }
        shadowOf(Looper.getMainLooper()).idle()
        return detail
    }

    private fun field(id: Int) = edit.findViewById<EditText>(id)

    private fun update() {
        edit.findViewById<View>(R.id.update_btn).performClick()
        // Idling lets any main-thread work from the click finish, such as an error shown on the
        // device, before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun theFormShowsTheVehicleAndAnUpdateIsWhatItsDetailsThenShow() {
        assertEquals("DXB-1003", field(R.id.vehicle_number_et).text.toString())
        assertEquals("358480081234563", field(R.id.vehicle_imei_no_et).text.toString())
        // The type spinner holds strings, while the driver and group spinners hold DriverList and
        // VehicleGroup objects. Those two are compared by their id fields.
        assertEquals("Van", edit.findViewById<Spinner>(R.id.vehicle_type_sp).selectedItem)
        assertEquals("203", (edit.findViewById<Spinner>(R.id.vehicle_driver_sp).selectedItem as DriverList).driver_id)
        assertEquals("2", (edit.findViewById<Spinner>(R.id.vehicle_group_sp).selectedItem as VehicleGroup).group_id)

        field(R.id.vehicle_number_et).setText("DXB-3003")
        field(R.id.seat_capacity_et).setText("16")
        StaffScreens.pickDate(edit, R.id.tax_end_date_tv, 2030, 3, 15)
        update()
        TestBackend.waitFor { edit.isFinishing }
        // The toast is read only after the screen finishes, so it is the update's message.
        assertEquals("Vehicle updated successfully.", ShadowToast.getTextOfLatestToast())

        val detail = openDetail()
        // requireView on the container fragment reads the vehicle info texts that the details
        // screen shows.
        val info = detail.supportFragmentManager.findFragmentById(R.id.container_body)!!.requireView()
        assertEquals("DXB-3003", info.findViewById<TextView>(R.id.tv_number).text.toString())
        assertEquals("16", info.findViewById<TextView>(R.id.tv_seatCap).text.toString())
        val again = openEdit()
        // The device type and tax start date were not touched by the form, and they keep their
        // values after the save.
        assertEquals("TK103", again.findViewById<Spinner>(R.id.device_type_sp).selectedItem)
        assertEquals(listOf("01-01-2026", "15-03-2030"), StaffScreens.texts(again, R.id.tax_start_date_tv, R.id.tax_end_date_tv))
    }

    @Test
    fun aMissingImeiIsCaughtAndANumberInUseIsRefused() {
        field(R.id.vehicle_imei_no_et).setText("")
        update()
        // An empty IMEI is caught on the device by a field error, after update has idled the
        // looper.
        assertEquals(edit.getString(R.string.please_enter_a_valid_imei_number_txt), field(R.id.vehicle_imei_no_et).error)
        field(R.id.vehicle_imei_no_et).setText("358480081234563")
        // Another vehicle's number passes the checks on the device and is refused by the backend.
        // The test waits for a toast to appear and then checks its text.
        field(R.id.vehicle_number_et).setText("DXB-1001")
        update()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("A vehicle with this number already exists.", ShadowToast.getTextOfLatestToast())
        assertFalse(edit.isFinishing)
    }
}
