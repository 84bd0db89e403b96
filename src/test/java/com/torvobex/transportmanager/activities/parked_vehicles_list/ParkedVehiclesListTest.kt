/*
 * Opens the parked vehicles list, taps the instant-trip control on its first row and drives the
 * AddInstantTripDialog that appears. One test fills every field, picks both points from
 * autocomplete suggestions, sets date and time through the platform pickers, and checks the
 * success toast. The other submits after each correction to show that the form reports one problem
 * at a time in field order. After taps, the main looper is idled so posted dialogs and listeners
 * run before the next step.
 */
package com.torvobex.transportmanager.activities.parked_vehicles_list

import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatAutoCompleteTextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.dialogs.AddInstantTripDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** An instant trip for a parked vehicle, from its row in the Parked list. */
@RunWith(RobolectricTestRunner::class)
class ParkedVehiclesListTest {
    /**
     * Both are set in setUp for each test. dialog is whatever was shown last after the row tap.
     */
    private lateinit var list: ParkedVehiclesList
    private lateinit var dialog: AddInstantTripDialog

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        list = Robolectric.buildActivity(ParkedVehiclesList::class.java).setup().get()
        val rows = list.findViewById<RecyclerView>(R.id.rv_vehicleList)
        // Rows load asynchronously, and at least one is needed before layout and the tap.
        TestBackend.waitFor { (rows.adapter?.itemCount ?: 0) > 0 }
        // Layout creates the children to tap. Only row 0 is used, so its vehicle is the one the
        // trip is assigned to.
        rows.measure(0, 0); rows.layout(0, 0, 1000, 2000)
        rows.getChildAt(0).findViewById<View>(R.id.cv_instant).performClick()
        dialog = ShadowDialog.getLatestDialog() as AddInstantTripDialog
    }

    private fun type(id: Int, text: String) = dialog.findViewById<EditText>(id).setText(text)

    /**
     * Null when the field has no error set.
     */
    private fun error(id: Int) = dialog.findViewById<TextView>(id).error?.toString()

    private fun assign() {
        dialog.findViewById<View>(R.id.assign_pickup_cv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Types into a point field and picks the first suggestion of the Places stand-in; the device's geocoder places it. */
    private fun pickPlace(id: Int, query: String) {
        val field = dialog.findViewById<AppCompatAutoCompleteTextView>(id)
        field.setText(query)
        // Suggestions arrive asynchronously into the field's adapter.
        TestBackend.waitFor { field.adapter.count > 0 }
        // onItemClick needs an AdapterView that holds the suggestions. A throwaway ListView over
        // the same adapter lets the test invoke the field's listener for item 0 without opening
        // the popup.
        val suggestions = ListView(list).apply { adapter = field.adapter }
        field.onItemClickListener.onItemClick(suggestions, null, 0, 0)
    }

    private fun pickDateAndTime() {
        // Each field opens a picker dialog. Idling lets it show before ShadowDialog returns it,
        // and its positive button writes the chosen value into the field.
        dialog.findViewById<View>(R.id.pickup_date_et).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2026, 11, 20) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        dialog.findViewById<View>(R.id.pickup_time_et).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as TimePickerDialog).apply { updateTime(7, 30) }
            .getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anInstantTripIsAssignedToTheParkedVan() {
        type(R.id.passenger_name_et, "Sam Carter")
        type(R.id.contact_number_et, "+971500000777")
        pickPlace(R.id.pickup_point_details_et, "Downtown Dubai")
        pickPlace(R.id.drop_point_details_et, "King Fahd")
        assertEquals("Sheikh Mohammed bin Rashid Boulevard, Downtown Dubai, Dubai, United Arab Emirates",
            dialog.findViewById<TextView>(R.id.pickup_point_details_et).text.toString())
        pickDateAndTime()
        // The time is shown in 12-hour form with a leading zero and AM/PM.
        assertEquals("07:30 AM", dialog.findViewById<TextView>(R.id.pickup_time_et).text.toString())
        assign()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The toast names DXB-1003, the vehicle of the first parked row.
        assertEquals("Instant trip assigned to DXB-1003.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun theFormIsCheckedInOrder() {
        // A digit in the name is rejected. Each later step fixes one field, and the next check in
        // order then fails.
        type(R.id.passenger_name_et, "Sam 2")
        assign()
        assertEquals(list.getString(R.string.please_enter_a_valid_passenger_name_txt), error(R.id.passenger_name_et))
        type(R.id.passenger_name_et, "Sam Carter")
        // Too short to pass as a contact number.
        type(R.id.contact_number_et, "12")
        assign()
        assertEquals(list.getString(R.string.please_enter_a_valid_contact_number_txt), error(R.id.contact_number_et))
        type(R.id.contact_number_et, "+971500000777")
        assign()
        assertEquals(list.getString(R.string.please_enter_a_valid_pickup_point_txt), error(R.id.pickup_point_details_et))
        // Typed but not picked from the suggestions: no coordinates.
        type(R.id.pickup_point_details_et, "Somewhere")
        assign()
        assertEquals(list.getString(R.string.please_select_a_pickup_point_from_autocomplete_dropdown_txt), error(R.id.pickup_point_details_et))
        pickPlace(R.id.pickup_point_details_et, "Downtown Dubai")
        pickPlace(R.id.drop_point_details_et, "King Fahd")
        assign()
        assertEquals(list.getString(R.string.please_enter_a_valid_pickup_date_txt), error(R.id.pickup_date_et))
        pickDateAndTime()
        // Choosing to repeat adds two more checks: at least one weekday, then an end date.
        dialog.findViewById<View>(R.id.yes_rb).performClick()
        assign()
        // The weekday rule has no single field to mark, so it is reported as a toast.
        assertEquals(list.getString(R.string.please_select_repeat_week_days_txt), ShadowToast.getTextOfLatestToast())
        dialog.findViewById<View>(R.id.monday_cb).performClick()
        assign()
        assertEquals(list.getString(R.string.please_enter_a_valid_end_date_txt), error(R.id.end_date_tv))
        // Every failed check leaves the dialog open for correction.
        assertEquals(true, dialog.isShowing)
    }
}
