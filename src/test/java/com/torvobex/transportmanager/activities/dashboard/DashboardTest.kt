/*
 * Checks Dashboard's navigation under Robolectric. Each bottom navigation item swaps the fragment
 * in container_body. Drawer positions 0 to 7 start fixed activities, position 8 opens the app's
 * store listing and position 9 asks before logging out. The drawer is driven by calling
 * onDrawerItemSelected directly with the decor view. Started activities are read one at a time
 * from the shadow's queue of started intents.
 */
package com.torvobex.transportmanager.activities.dashboard

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.cardview.widget.CardView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.about_us.AboutUs
import com.torvobex.transportmanager.activities.announcements.Announcements
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.activities.notification.Notification
import com.torvobex.transportmanager.activities.settings.Settings
import com.torvobex.transportmanager.activities.shifts.Shift
import com.torvobex.transportmanager.activities.student_options.StudentOptionsActivity
import com.torvobex.transportmanager.activities.users.Users
import com.torvobex.transportmanager.activities.vehicle_listing.VehicleListing
import com.torvobex.transportmanager.fragments.home.Home
import com.torvobex.transportmanager.fragments.messages.Messages
import com.torvobex.transportmanager.fragments.new_scheduled_trips.NewScheduledTrips
import com.torvobex.transportmanager.fragments.vehicles.Vehicles
import com.torvobex.transportmanager.utils.CommonInfo
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Dashboard's bottom tabs and its drawer positions 0 to 9 (logout, rate, about). */
@RunWith(RobolectricTestRunner::class)
class DashboardTest {
    private lateinit var dashboard: Dashboard

    @Before
    fun setUp() {
        TestBackend.fresh()
        TestBackend.signIn()
        dashboard = Robolectric.buildActivity(Dashboard::class.java).setup().get()
        // setup() runs create, start and resume; idling afterwards lets the initial fragment
        // transaction commit before anything is read.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun eachBottomTabShowsItsFragment() {
        val navigation = dashboard.findViewById<BottomNavigationView>(R.id.navigation)
        // all_vehicles maps back to Home and comes last, so selecting it is a real change away
        // from Messages.
        val tabs = listOf(R.id.vehicles to Vehicles::class.java, R.id.trips to NewScheduledTrips::class.java,
            R.id.notifications to Messages::class.java, R.id.all_vehicles to Home::class.java)
        // Home is the fragment shown before any tab is selected.
        assertTrue(dashboard.supportFragmentManager.findFragmentById(R.id.container_body) is Home)
        for ((item, fragment) in tabs) {
            navigation.selectedItemId = item
            // Fragment transactions commit asynchronously, so the looper is idled before each
            // lookup.
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(fragment, dashboard.supportFragmentManager.findFragmentById(R.id.container_body)!!.javaClass)
        }
    }

    @Test
    fun drawerPositionsOpenTheirScreens() {
        val screens = listOf(VehicleListing::class.java, Notification::class.java, Announcements::class.java, Shift::class.java,
            Users::class.java, StudentOptionsActivity::class.java, Settings::class.java, AboutUs::class.java)
        // The list index equals the drawer position; for example, position 4 must start Users.
        screens.forEachIndexed { position, screen ->
            dashboard.onDrawerItemSelected(dashboard.window.decorView, position)
            // nextStartedActivity removes the intent it returns, so each pass sees only the
            // activity its own position started.
            assertEquals(screen.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
        }
        dashboard.onDrawerItemSelected(dashboard.window.decorView, 8)
        val rate = shadowOf(dashboard).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, rate.action)
        // The URI uses the market scheme with the app's own package name as its id.
        assertEquals(Uri.parse("market://details?id=${dashboard.packageName}"), rate.data)
    }

    @Test
    fun logoutAsksThenClearsTheSessionAndReturnsToLogin() {
        dashboard.onDrawerItemSelected(dashboard.window.decorView, 9)
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        // Tapping OK clears the login state and starts Login. Both are checked without waiting, so
        // both happen during the click.
        dialog.findViewById<CardView>(R.id.ok_cv).performClick()
        assertFalse(CommonInfo.isLoggedIn(dashboard))
        assertEquals(Login::class.java.name, shadowOf(dashboard).nextStartedActivity.component!!.className)
    }
}
