/*
 * Checks the tag vendor list: names, emails and mobiles in order, deletion by swiping a row, and a
 * swipe on a vendor that another screen already removed. Deletions are confirmed by toast, then by
 * the list on the same screen and on a newly opened one.
 */
package com.torvobex.transportmanager.activities.tag_vendor

import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.users.PeopleScreens
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Tag vendors listed, deleted by swipe (Users → TagVendor). */
@RunWith(RobolectricTestRunner::class)
class TagVendorTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    private fun list(screen: TagVendor) = screen.findViewById<RecyclerView>(R.id.rv_tagVendorList)

    private fun names(screen: TagVendor) = PeopleScreens.rows(list(screen), R.id.tv_driverName)

    @Test
    fun theCustomersTagVendorsAreListed() {
        val screen = PeopleScreens.open(TagVendor::class.java)
        assertEquals(listOf("Ivan Petrov", "Aisha Rahman"), names(screen))
        assertEquals(listOf("ivan@tags.test", "aisha@tags.test"), PeopleScreens.rows(list(screen), R.id.tv_email))
        assertEquals(listOf("+971500000701", "+971500000702"), PeopleScreens.rows(list(screen), R.id.tv_driverMob))
    }

    @Test
    fun swipingARowDeletesThatVendor() {
        val screen = PeopleScreens.open(TagVendor::class.java)
        // Reading the rows first makes the swipe act on the list as shown, with Ivan Petrov at
        // index 0.
        names(screen)
        PeopleScreens.swipe(list(screen), 0)
        PeopleScreens.waitForToast("Tag vendor deleted successfully.")
        assertEquals(listOf("Aisha Rahman"), names(screen))
        assertEquals(listOf("Aisha Rahman"), names(PeopleScreens.open(TagVendor::class.java)))
    }

    @Test
    fun aFailedDeletePutsTheRowBack() {
        // Both screens load both vendors. The second screen deletes Ivan Petrov, so the first
        // still shows a row the backend no longer has.
        val stale = PeopleScreens.open(TagVendor::class.java)
        names(stale)
        val other = PeopleScreens.open(TagVendor::class.java)
        names(other)
        PeopleScreens.swipe(list(other), 0)
        PeopleScreens.waitForToast("Tag vendor deleted successfully.")

        PeopleScreens.swipe(list(stale), 0)
        PeopleScreens.waitForToast("Tag vendor not found.")
        // After the refused delete, the stale screen lists both vendors again in their first
        // order.
        assertEquals(listOf("Ivan Petrov", "Aisha Rahman"), names(stale))
    }
}
