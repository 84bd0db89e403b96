/*
 * Checks the attendance screen opened from the student options attendance card. The first student
 * is selected once it loads, and the message for a date follows the chosen student, class and
 * date. Each question types a date into the date field in the picker's format and waits for the
 * toast the screen shows in answer. The toast record is cleared first, so an earlier answer is
 * never read as the new one.
 */
package com.torvobex.transportmanager.activities.student_attendance

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.student_options.StudentOptionsActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneId

/** A student's attendance for a date. */
@RunWith(RobolectricTestRunner::class)
class StudentAttendanceTest {
    /**
     * Today is taken in the Asia/Dubai zone, so the dates asked about follow that zone's calendar
     * and not the test machine's.
     */
    private val today = LocalDate.now(ZoneId.of("Asia/Dubai"))

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun pickingADateShowsTheFirstStudentsAttendance() {
        val screen = open()
        assertEquals("Adam Khan", screen.findViewById<Spinner>(R.id.student_sp).selectedItem)
        assertEquals("Adam Khan was present on ${shown(today)}.", ask(screen, today))
    }

    @Test
    fun theAnswerFollowsTheStudentTheClassAndTheDate() {
        val screen = open()
        select(screen, R.id.student_sp, 1)
        assertEquals("Mia Rossi was absent on ${shown(today)}.", ask(screen, today))
        assertEquals("Mia Rossi was present on ${shown(today.minusDays(1))}.", ask(screen, today.minusDays(1)))
        assertEquals("No attendance is marked for Mia Rossi on ${shown(today.minusDays(2))}.", ask(screen, today.minusDays(2)))
        select(screen, R.id.class_sp, 1)
        // Changing the class reloads the students, so the wait holds until Noah Smith is selected.
        // The idle then runs the listeners that selection queued before the date is asked.
        TestBackend.waitFor { screen.findViewById<Spinner>(R.id.student_sp).selectedItem == "Noah Smith" }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Noah Smith was on leave on ${shown(today)}.", ask(screen, today))
    }

    private fun open(): StudentAttendance {
        val options = Robolectric.buildActivity(StudentOptionsActivity::class.java).setup().get()
        // Clears intents started earlier, so nextStartedActivity below is the one the attendance
        // card starts.
        shadowOf(options).clearNextStartedActivities()
        options.findViewById<View>(R.id.cvAttendance).performClick()
        val intent = shadowOf(options).nextStartedActivity
        assertEquals(StudentAttendance::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(StudentAttendance::class.java, intent).setup().get()
        // Waits until the student spinner has an adapter, then idles so the first selection is in
        // place before a test reads it.
        TestBackend.waitFor { screen.findViewById<Spinner>(R.id.student_sp).adapter != null }
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    private fun select(screen: StudentAttendance, spinner: Int, position: Int) {
        screen.findViewById<Spinner>(spinner).setSelection(position)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Writes the date as the picker does and returns the message the screen then shows. */
    private fun ask(screen: StudentAttendance, date: LocalDate): String {
        ShadowToast.reset()
        screen.findViewById<EditText>(R.id.attendance_date_tv).setText(shown(date))
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    /**
     * Day, month and year with no zero padding, so 5 March 2030 becomes "5-3-2030".
     */
    private fun shown(date: LocalDate) = "${date.dayOfMonth}-${date.monthValue}-${date.year}"
}
