/*
 * Builds a signed-in Dashboard, switches its bottom navigation to the trips item, and idles the
 * main looper so the tab's fragment is shown. The first test waits for the scheduled and instant
 * counts and the upcoming list, then checks them against the seeded trips. The second clicks each
 * of the three cards and checks the screen it starts. The last shows that a dispatch setting of
 * "0" hides the dispatch card.
 */
package com.torvobex.transportmanager.fragments.new_scheduled_trips

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.dispatch_trip.DispatchTrips
import com.torvobex.transportmanager.activities.instant_trip.InstantTrips
import com.torvobex.transportmanager.activities.scheduled_trip.ScheduledTrips
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The Trips tab (upcoming trips and counts), and the cards that lead to the scheduled, instant and dispatch trip lists. */
@RunWith(RobolectricTestRunner::class)
class NewScheduledTripsTest {

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
    }

    private fun openTripsTab(): Dashboard {
        val dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        dashboard.findViewById<BottomNavigationView>(R.id.navigation).selectedItemId = R.id.trips
        shadowOf(Looper.getMainLooper()).idle()
        return dashboard
    }

    @Test
    fun tripsTabShowsCountsAndUpcomingTrips() {
        val tab = openTripsTab()
        // The count text stays empty until the trip data has arrived, so a non-empty text means it
        // has loaded.
        TestBackend.waitFor { tab.findViewById<TextView>(R.id.scheduled_trip_count_tv).text.isNotEmpty() }
        assertEquals("2", tab.findViewById<TextView>(R.id.scheduled_trip_count_tv).text.toString())
        assertEquals("1", tab.findViewById<TextView>(R.id.instant_trip_count_tv).text.toString())
        val upcoming = tab.findViewById<RecyclerView>(R.id.rv_tripList)
        TestBackend.waitFor { upcoming.adapter != null }
        assertEquals(2, upcoming.adapter!!.itemCount)
        // The error text stays hidden while there are upcoming trips to show.
        assertEquals(View.GONE, tab.findViewById<View>(R.id.trip_error_tv).visibility)
    }

    @Test
    fun cardsOpenScheduledInstantAndDispatchTrips() {
        val tab = openTripsTab()
        val cards = listOf(R.id.scheduled_trip_cv to ScheduledTrips::class.java, R.id.instant_trip_cv to InstantTrips::class.java,
            R.id.dispatch_trip_cv to DispatchTrips::class.java)
        assertEquals(View.VISIBLE, tab.findViewById<View>(R.id.dispatch_trip_cv).visibility)
        for ((card, screen) in cards) {
            tab.findViewById<View>(card).performClick()
            // Each click's start is read right after that click, so nextStartedActivity returns
            // only the screen the card opened.
            assertEquals(screen.name, shadowOf(tab).nextStartedActivity.component!!.className)
        }
    }

    @Test
    fun dispatchCardIsHiddenWhenTheSettingIsOff() {
        // The setting is stored before the Dashboard is built, so the tab already reads "0" when
        // it is shown.
        CommonInfo.setDispatchTripsStatus(RuntimeEnvironment.getApplication(), "0")
        assertEquals(View.GONE, openTripsTab().findViewById<View>(R.id.dispatch_trip_cv).visibility)
    }
}
