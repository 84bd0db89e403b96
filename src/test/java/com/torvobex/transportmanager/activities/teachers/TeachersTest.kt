/*
 * Opens the teacher list for a freshly reset, signed-in backend and checks each row's name, email
 * and number, in list order, for the two expected teachers.
 */
package com.torvobex.transportmanager.activities.teachers

import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.users.PeopleScreens
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Teachers (Users → Teachers). */
@RunWith(RobolectricTestRunner::class)
class TeachersTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @Test
    fun theCustomersTeachersAreListed() {
        val list = PeopleScreens.open(Teachers::class.java).findViewById<RecyclerView>(R.id.rv_teacherList)
        assertEquals(listOf("Hana Kim", "Paul Meyer"), PeopleScreens.rows(list, R.id.name_tv))
        assertEquals(listOf("hana@school.test", "paul@school.test"), PeopleScreens.rows(list, R.id.email_tv))
        assertEquals(listOf("+971500000801", "+971500000802"), PeopleScreens.rows(list, R.id.number_tv))
    }
}
