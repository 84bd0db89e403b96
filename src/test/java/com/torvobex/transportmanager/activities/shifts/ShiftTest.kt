/*
 * Robolectric tests for the Shift screen and its edit dialog: changing the Morning shift's times,
 * refusing an end before the start, and keeping the time picker through a recreation.
 * openMorning() opens the list through PeopleScreens and taps the Morning row. It returns the
 * screen together with the dialog that tap shows. pick() then drives the TimePickDialog fragment
 * that a time field in that dialog opens. The dialog shows 12-hour times, while the rows show
 * HH:mm:ss, as the assertions compare.
 */
package com.torvobex.transportmanager.activities.shifts

import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.users.PeopleScreens
import com.torvobex.transportmanager.dialogs.TimePickDialog
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Shift times (drawer position 3 → Shift → UpdateShiftDialog). */
@RunWith(RobolectricTestRunner::class)
class ShiftTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    /**
     * Collects the text of the given view id in every row of the shift list, through
     * PeopleScreens.rows.
     */
    private fun rowText(screen: Shift, id: Int) =
        PeopleScreens.rows(screen.findViewById<RecyclerView>(R.id.rv_shiftList), id)

    /** Taps the start or end time and sets hour:minute on the picker, as a user does. */
    private fun pick(screen: Shift, dialog: android.app.Dialog, viewId: Int, hour: Int, minute: Int) {
        dialog.findViewById<TextView>(viewId).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The picker fragment, tagged Constants.TIME_PICKER, belongs to the activity's fragment
        // manager, not to the dialog, so it is looked up through the screen.
        val picker = screen.supportFragmentManager.findFragmentByTag(Constants.TIME_PICKER) as TimePickDialog
        val timeDialog = picker.dialog as TimePickerDialog
        // Hours run from 0 to 23, so 14 and 5 show as 02:05 PM in the dialog and as 14:05:00 in
        // the row.
        timeDialog.updateTime(hour, minute)
        timeDialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Removed at once, so the next pick finds only its own fragment under the tag.
        picker.dismissNow()
    }

    private fun openMorning(): Pair<Shift, android.app.Dialog> {
        val screen = PeopleScreens.open(Shift::class.java)
        PeopleScreens.tapRow(screen.findViewById(R.id.rv_shiftList), R.id.tv_shiftName, "Morning")
        return screen to ShadowDialog.getLatestDialog()
    }

    @Test
    fun changingAShiftsTimesUpdatesItsRowAndIsKept() {
        val (screen, dialog) = openMorning()
        // Morning starts at 07:30. Its end, 13:30, shows in the refusal test.
        assertEquals("07:30 AM", dialog.findViewById<TextView>(R.id.start_time_tv).text.toString())
        pick(screen, dialog, R.id.start_time_tv, 8, 15)
        pick(screen, dialog, R.id.end_time_tv, 14, 5)
        assertEquals("02:05 PM", dialog.findViewById<TextView>(R.id.end_time_tv).text.toString())
        dialog.findViewById<CardView>(R.id.submit_cv).performClick()
        PeopleScreens.waitForToast("Shift time updated successfully.")
        // After the save, the row holds the new times with seconds appended.
        assertEquals(listOf("08:15:00"), rowText(screen, R.id.tv_startTime))
        assertEquals(listOf("14:05:00"), rowText(screen, R.id.tv_endTime))

        // A new Shift screen loads again, so the times are shown to be kept beyond the dialog.
        val again = PeopleScreens.open(Shift::class.java)
        assertEquals(listOf("08:15:00"), rowText(again, R.id.tv_startTime))
        assertEquals(listOf("14:05:00"), rowText(again, R.id.tv_endTime))
    }

    @Test
    fun aShiftThatEndsBeforeItStartsIsRefusedAndNotSent() {
        val (screen, dialog) = openMorning()
        // An end of 06:00 falls before the 07:30 start.
        pick(screen, dialog, R.id.end_time_tv, 6, 0)
        dialog.findViewById<CardView>(R.id.submit_cv).performClick()
        assertEquals(screen.getString(R.string.shift_start_time_is_greater_than_shift_end_time_txt), ShadowToast.getTextOfLatestToast())
        // The dialog stays open after the refusal, so the times can be corrected.
        assertTrue(dialog.isShowing)
        val again = PeopleScreens.open(Shift::class.java)
        // The stored end is still 13:30, so nothing was sent.
        assertEquals(listOf("13:30:00"), rowText(again, R.id.tv_endTime))
    }

    @Test
    fun theTimePickerSurvivesARotation() {
        // Built through a controller so that recreate() can be used.
        val controller = Robolectric.buildActivity(Shift::class.java,
            Intent().setClassName("com.torvobex.transportmanager", Shift::class.java.name)).setup()
        PeopleScreens.tapRow(controller.get().findViewById(R.id.rv_shiftList), R.id.tv_shiftName, "Morning")
        ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.start_time_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // recreate() destroys and rebuilds the activity, as a rotation would. The check below
        // expects the picker fragment to come back under its tag.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag(Constants.TIME_PICKER) is TimePickDialog)
    }
}
