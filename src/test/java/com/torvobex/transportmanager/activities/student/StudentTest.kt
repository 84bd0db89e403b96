/*
 * Drives the student list screen against a freshly reset, signed-in TestBackend. It checks the
 * rows and class choices shown first, then changes the class spinner and waits for the list to
 * reload. Finally it taps a row and reads the profile screen that tap opens. PeopleScreens opens
 * the activities, reads and taps rows, and follows the started intent.
 */
package com.torvobex.transportmanager.activities.student

import android.os.Looper
import android.widget.EditText
import android.widget.Spinner
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.edit_profile_student.EditProfileStudent
import com.torvobex.transportmanager.activities.users.PeopleScreens
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Students by class (Users → Student). */
@RunWith(RobolectricTestRunner::class)
class StudentTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun pickingAClassListsItsStudentsAndARowOpensTheStudent() {
        val screen = PeopleScreens.open(Student::class.java)
        val list = screen.findViewById<RecyclerView>(R.id.rv_studentList)
        assertEquals(listOf("Adam Khan", "Mia Rossi"), PeopleScreens.rows(list, R.id.tv_studentName))
        val classes = screen.findViewById<Spinner>(R.id.class_sp)
        // The spinner entries are read by position from 0 until count, so their order is checked
        // as well as their names.
        assertEquals(listOf("Grade 1", "Grade 2"), (0 until classes.count).map { classes.getItemAtPosition(it).toString() })

        // Position 1 is Grade 2. Idling the main looper lets the selection listener run before the
        // wait starts.
        classes.setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()
        TestBackend.waitFor { PeopleScreens.rows(list, R.id.tv_studentName) == listOf("Noah Smith") }

        PeopleScreens.tapRow(list, R.id.tv_studentName, "Noah Smith")
        val student = PeopleScreens.next(screen, EditProfileStudent::class.java)
        assertEquals("Noah Smith", student.findViewById<EditText>(R.id.et_firstName).text.toString())
        assertEquals("Grade 2", student.findViewById<EditText>(R.id.et_class).text.toString())
        assertEquals("+971500000513", student.findViewById<EditText>(R.id.et_mobile).text.toString())
    }
}
