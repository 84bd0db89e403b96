/*
 * Tests of the fleet manager list, add and edit screens through StaffScreens helpers: open an
 * activity, read or tap rows by name, follow the next started activity, and wait for toasts.
 * Vehicles are chosen by selecting a spinner position and show as chips in vehicles_cg, which
 * chips reads in order; close icons remove chips. The tests cover role access, the required group
 * name and vehicle, values kept after reopening, and deletion by swipe, including a delete from an
 * out-of-date list.
 */
package com.torvobex.transportmanager.activities.fleet_managers

import android.os.Looper
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Spinner
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.add_fleet_manager.AddFleetManager
import com.torvobex.transportmanager.activities.edit_fleet_manager.EditFleetManager
import com.torvobex.transportmanager.activities.users.StaffScreens
import com.torvobex.transportmanager.activities.users.StaffScreens.open
import com.torvobex.transportmanager.activities.users.StaffScreens.rows
import com.torvobex.transportmanager.activities.users.StaffScreens.waitForToast
import com.torvobex.transportmanager.custom_views.SwipeableRecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Fleet managers and the vehicles each is given (the Users tile shows to the customer and transport managers). */
@RunWith(RobolectricTestRunner::class)
class FleetManagersTest {
    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * Returns each row's name text in list order.
     */
    private fun list(screen: FleetManagers) = rows(screen.findViewById(R.id.rv_fleetManagerList), R.id.name_tv)

    /**
     * Takes any Activity so the same reader works for both the add and the edit screen. Each child
     * of the group is cast to Chip.
     */
    private fun chips(screen: android.app.Activity) =
        screen.findViewById<ChipGroup>(R.id.vehicles_cg).let { g -> (0 until g.childCount).map { (g.getChildAt(it) as Chip).text.toString() } }

    @Test
    fun theTransportManagerSeesTheFleetManagers() {
        assertEquals(listOf("Fiona Green"), list(open(FleetManagers::class.java)))
    }

    @Test
    fun aFleetManagerIsRefusedTheList() {
        // Signing in as a fleet manager replaces the session from setUp. The list screen shows a
        // refusal toast, and its adapter is never set.
        StaffScreens.signInAs(StaffScreens.FLEET_MANAGER, StaffScreens.FLEET_MANAGER_PASSWORD)
        val screen = open(FleetManagers::class.java)
        waitForToast("You are not allowed to manage this list.")
        assertNull(screen.findViewById<SwipeableRecyclerView>(R.id.rv_fleetManagerList).adapter)
    }

    @Test
    fun addingWithAVehicleListsTheNewManagerWithIt() {
        val screen = open(FleetManagers::class.java)
        list(screen)
        screen.findViewById<ImageView>(R.id.add_fleet_manager_iv).performClick()
        val add = StaffScreens.next(screen, AddFleetManager::class.java)
        fill(add, "South Fleet")
        // Selecting position 2 adds exactly one chip, DXB-1003.
        pickVehicle(add, 2)
        assertEquals(listOf("DXB-1003"), chips(add))
        add.findViewById<RelativeLayout>(R.id.submit_rl).performClick()
        waitForToast("Fleet manager added successfully.")
        assertTrue(add.isFinishing)

        val again = open(FleetManagers::class.java)
        // The new manager is listed after the existing one.
        assertEquals(listOf("Fiona Green", "Nina Berg"), list(again))
        StaffScreens.tapRow(again.findViewById(R.id.rv_fleetManagerList), R.id.name_tv, "Nina Berg")
        val edit = StaffScreens.next(again, EditFleetManager::class.java)
        // The edit form fills its chips after loading, so the test waits until some appear.
        TestBackend.waitFor { chips(edit).isNotEmpty() }
        assertEquals(listOf("DXB-1003"), chips(edit))
        assertEquals("South Fleet", edit.findViewById<EditText>(R.id.group_name_et).text.toString())
    }

    @Test
    fun addingNeedsAGroupNameAndAVehicle() {
        val add = open(AddFleetManager::class.java)
        // The spinner adapter is set once vehicles arrive. Filling the form first makes sure the
        // submit is judged on the filled values.
        TestBackend.waitFor { add.findViewById<Spinner>(R.id.vehicles_sp).adapter != null }
        fill(add, "")
        add.findViewById<RelativeLayout>(R.id.submit_rl).performClick()
        // A missing group name is caught first, as a field error.
        assertEquals(add.getString(R.string.please_enter_a_valid_group_name_txt), add.findViewById<EditText>(R.id.group_name_et).error.toString())
        add.findViewById<EditText>(R.id.group_name_et).setText("South Fleet")
        add.findViewById<RelativeLayout>(R.id.submit_rl).performClick()
        // With a group name but no vehicle, the refusal is a toast, and the screen stays open.
        waitForToast(add.getString(R.string.please_add_vehicles_to_fleet_manager_txt))
        assertFalse(add.isFinishing)
    }

    @Test
    fun editingChangesTheGroupAndNeedsAVehicle() {
        val screen = open(FleetManagers::class.java)
        StaffScreens.tapRow(screen.findViewById(R.id.rv_fleetManagerList), R.id.name_tv, "Fiona Green")
        val edit = StaffScreens.next(screen, EditFleetManager::class.java)
        TestBackend.waitFor { edit.findViewById<Spinner>(R.id.vehicles_sp).adapter != null }
        assertEquals(listOf("DXB-1001", "DXB-1002"), chips(edit))
        val group = edit.findViewById<ChipGroup>(R.id.vehicles_cg)
        // Chips are always closed from the front. The loop ends only if each close-icon click
        // removes its chip from the group.
        while (group.childCount > 0) (group.getChildAt(0) as Chip).performCloseIconClick()
        edit.findViewById<RelativeLayout>(R.id.update_rl).performClick()
        waitForToast(edit.getString(R.string.please_add_vehicles_to_fleet_manager_txt))

        // Position 3 adds DXB-1004, which becomes the manager's only vehicle.
        pickVehicle(edit, 3)
        edit.findViewById<EditText>(R.id.group_name_et).setText("East Fleet")
        StaffScreens.pickDate(edit, R.id.joining_date_tv, 2030, 3, 15)
        edit.findViewById<RelativeLayout>(R.id.update_rl).performClick()
        waitForToast("Fleet manager updated successfully.")
        assertTrue(edit.isFinishing)
        // The manager is reopened by the FLEET_MANAGER_ID extra directly instead of through the
        // list.
        val reopened = open(EditFleetManager::class.java, android.content.Intent().putExtra("FLEET_MANAGER_ID", "105"))
        TestBackend.waitFor { chips(reopened).isNotEmpty() }
        assertEquals(listOf("DXB-1004"), chips(reopened))
        assertEquals("East Fleet", reopened.findViewById<EditText>(R.id.group_name_et).text.toString())
        // The date of birth keeps its stored value; the joining date is the picked one.
        assertEquals(listOf("21-07-1988", "15-03-2030"), StaffScreens.texts(reopened, R.id.tv_dob, R.id.joining_date_tv))
    }

    @Test
    fun swipingDeletesAndARefusedDeletePutsTheRowBack() {
        // Two list screens are loaded while the manager still exists. One deletes, and the other
        // keeps its now out-of-date row for the second swipe.
        val stale = open(FleetManagers::class.java)
        list(stale)
        val screen = open(FleetManagers::class.java)
        list(screen)
        // onSwipe is called on the listener directly with row 0 instead of through a touch
        // gesture.
        screen.findViewById<SwipeableRecyclerView>(R.id.rv_fleetManagerList).listener!!.onSwipe(0)
        waitForToast("Fleet manager deleted successfully.")
        assertEquals(emptyList<String>(), list(open(FleetManagers::class.java)))
        // Swiping the same row on the out-of-date list targets a manager that is already gone. The
        // backend's not-found message shows, and that list keeps the row.
        stale.findViewById<SwipeableRecyclerView>(R.id.rv_fleetManagerList).listener!!.onSwipe(0)
        waitForToast("Fleet manager not found.")
        assertEquals(listOf("Fiona Green"), list(stale))
    }

    /** Picks a vehicle in the spinner as a user does, once the vehicle list has come (the first selection is the initial one). */
    private fun pickVehicle(screen: android.app.Activity, position: Int) {
        // The spinner is looked up once, and the wait checks its adapter.
        val spinner = screen.findViewById<Spinner>(R.id.vehicles_sp)
        TestBackend.waitFor { spinner.adapter != null }
        // Idling before setSelection lets the first selection, the initial one, be handled, so it
        // is not mistaken for the pick.
        shadowOf(Looper.getMainLooper()).idle()
        spinner.setSelection(position)
        // Idling afterwards runs the selection handling, so the chip is present when this returns.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Fills every add field with valid values; only the group name varies, so each test can leave
     * it empty or set it.
     */
    private fun fill(add: AddFleetManager, group: String) {
        add.findViewById<EditText>(R.id.et_firstName).setText("Nina")
        add.findViewById<EditText>(R.id.et_lastName).setText("Berg")
        add.findViewById<EditText>(R.id.et_email).setText("nina@school.test")
        add.findViewById<EditText>(R.id.et_mobile).setText("+971500000777")
        add.findViewById<EditText>(R.id.password_et).setText("Nina@123")
        add.findViewById<EditText>(R.id.confirm_password_et).setText("Nina@123")
        add.findViewById<EditText>(R.id.group_name_et).setText(group)
    }
}
