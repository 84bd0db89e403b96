/*
 * Checks the trip statistics screen, whose view pager holds a Pickup page at position 0 and a Drop
 * page at 1. Each page is a fragment with a vehicle list and a sort bar. The companion helpers are
 * reused by the counts, reserved and today's leaves tests. open reaches the screen through the
 * student options statistics card; fragment and page find a page's fragment and list; row binds
 * one list position into a view. Sign-in is left to each test, so the refused-session test runs
 * without one.
 */
package com.torvobex.transportmanager.activities.trips_statistics

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.student_options.StudentOptionsActivity
import com.torvobex.transportmanager.activities.trips_statistics_count.TripsStatisticsCountActivity
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Trip statistics by vehicle, split into the Pickup and Drop pages. */
@RunWith(RobolectricTestRunner::class)
class TripsStatisticsTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
    }

    @Test
    fun studentOptionsOpensTheTripsOfEachTypeOnTheirPageAndARowOpensItsCounts() {
        TestBackend.signIn()
        val screen = open()
        // Waits until both pages have a list adapter before any row is read.
        TestBackend.waitFor { page(screen, 0).adapter != null && page(screen, 1).adapter != null }
        val pickup = row(page(screen, 0), 0)
        assertEquals(1, page(screen, 0).adapter!!.itemCount)
        assertEquals("DXB-1001", pickup.findViewById<TextView>(R.id.tv_vehNum).text.toString())
        assertEquals("2", pickup.findViewById<TextView>(R.id.tv_studentsCount).text.toString())
        assertEquals("Morning", pickup.findViewById<TextView>(R.id.tv_shiftName).text.toString())
        assertEquals(1, page(screen, 1).adapter!!.itemCount)
        assertEquals("1", row(page(screen, 1), 0).findViewById<TextView>(R.id.tv_studentsCount).text.toString())

        // Clicking the bound pickup row starts the counts screen with the trip's VehicleList
        // passed as the serializable extra named extras. Trip 601 is the DXB-1001 pickup trip.
        pickup.performClick()
        val next = shadowOf(screen).nextStartedActivity
        assertEquals(TripsStatisticsCountActivity::class.java.name, next.component!!.className)
        assertEquals("601", (next.extras!!.getSerializable("extras") as VehicleList).tripId)
    }

    @Test
    fun sortingAPageWithTripsGoesThroughTheSortSheet() {
        TestBackend.signIn()
        val screen = open()
        TestBackend.waitFor { page(screen, 0).adapter != null }
        fragment(screen, 0).view!!.findViewById<View>(R.id.ll_bottom).performClick()
        // Idling lets the sort sheet be added to the fragment manager, where it is then found by
        // its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = fragment(screen, 0).parentFragmentManager.findFragmentByTag(Constants.SORT_DIALOG)!!
        sheet.view!!.findViewById<View>(R.id.vehicle_number_tv).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // With a single pickup trip, sorting by vehicle number leaves DXB-1001 first and shows no
        // toast.
        assertEquals("DXB-1001", row(page(screen, 0), 0).findViewById<TextView>(R.id.tv_vehNum).text.toString())
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedSessionShowsTheMessageAndLeavesNothingToSort() {
        // The screen is built directly with no sign-in, so the backend refuses the session and no
        // page gets an adapter.
        val screen = Robolectric.buildActivity(TripsStatisticsActivity::class.java).setup().get()
        TestBackend.waitFor { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid api key. Please sign in again.", ShadowToast.getTextOfLatestToast())
        fragment(screen, 1).view!!.findViewById<View>(R.id.ll_bottom).performClick()
        // Page 1's sort bar is tapped with nothing loaded, so the screen shows its nothing-to-sort
        // message.
        assertEquals(screen.getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt), ShadowToast.getTextOfLatestToast())
        assertNull(page(screen, 0).adapter)
    }

    companion object {
        /** From StudentOptions' statistics card, as the drawer's student options screen opens it. */
        fun open(): TripsStatisticsActivity {
            val options = Robolectric.buildActivity(StudentOptionsActivity::class.java).setup().get()
            shadowOf(options).clearNextStartedActivities() // sign-in's start of Dashboard
            options.findViewById<View>(R.id.cvStatistics).performClick()
            val intent: Intent = shadowOf(options).nextStartedActivity
            return Robolectric.buildActivity(TripsStatisticsActivity::class.java, intent).setup().get()
        }

        /**
         * FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>.
         * The !! fails if that page has not been created yet.
         */
        fun fragment(screen: TripsStatisticsActivity, page: Int) =
            screen.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.viewPager}:$page")!!

        fun page(screen: TripsStatisticsActivity, page: Int): RecyclerView =
            fragment(screen, page).view!!.findViewById(R.id.rv_vehicleList)

        /** Row i as the list binds it. */
        fun row(list: RecyclerView, i: Int): View {
            @Suppress("UNCHECKED_CAST")
            val adapter = list.adapter as RecyclerView.Adapter<RecyclerView.ViewHolder>
            // Creates and binds a new view holder for position i instead of looking for a laid-out
            // child, so any position can be read or clicked even when off screen. The returned
            // view is not attached to the list.
            return adapter.createViewHolder(list, adapter.getItemViewType(i)).also { adapter.bindViewHolder(it, i) }.itemView
        }
    }
}
