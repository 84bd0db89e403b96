/*
 * Hosts the main dashboard screen, with a bottom navigation bar that swaps fragments in the
 * container body and a side drawer that starts other activities, opens the store listing or asks
 * to log out. onCreate must build the tab fragments before selecting a tab, because setting the
 * selected item runs the listener, which passes the matching fragment to replaceFragment.
 * Notification links arrive as an intent extra, are split on "/" and routed to chat, tracking,
 * vehicle or message screens. The activity also registers with the shared CustomCommunicator so
 * profile and bus assistant changes refresh the drawer.
 */
package com.torvobex.transportmanager.activities.dashboard

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.about_us.AboutUs
import com.torvobex.transportmanager.activities.announcements.Announcements
import com.torvobex.transportmanager.activities.edit_profile.EditProfile
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.activities.notification.Notification
import com.torvobex.transportmanager.activities.settings.Settings
import com.torvobex.transportmanager.activities.shifts.Shift
import com.torvobex.transportmanager.activities.student_options.StudentOptionsActivity
import com.torvobex.transportmanager.activities.users.Users
import com.torvobex.transportmanager.activities.vehicle_listing.VehicleListing
import com.torvobex.transportmanager.dialogs.IncompleteRegistrationDialog
import com.torvobex.transportmanager.dialogs.LogoutDialog
import com.torvobex.transportmanager.fragments.FragmentDrawer
import com.torvobex.transportmanager.fragments.home.Home
import com.torvobex.transportmanager.fragments.messages.Messages
import com.torvobex.transportmanager.fragments.new_scheduled_trips.NewScheduledTrips
import com.torvobex.transportmanager.fragments.scheduled_trips.ScheduledTrips
import com.torvobex.transportmanager.fragments.vehicles.Vehicles
import com.torvobex.transportmanager.preferences.MyPreferences
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.CustomCommunicator
import com.torvobex.transportmanager.utils.UtilsLatest

class Dashboard : BaseActivity(),
    FragmentDrawer.FragmentDrawerListener,
    LogoutDialog.LogoutDialogCommunicator,
    IncompleteRegistrationDialog.IncompleteRegistrationDialogListener,
    CustomCommunicator.OnProfileUpdateListener, CustomCommunicator.OnBusAssistantsStatusListener {
    private lateinit var navigation: BottomNavigationView
    private lateinit var mContext: Context
    private lateinit var mDrawerLayout: DrawerLayout

    private var drawerFragment: FragmentDrawer? = null
    private var mIncompleteRegistrationDialog: IncompleteRegistrationDialog? = null
    private var mLogoutDialog: LogoutDialog? = null

    /**
     * Tab fragments stay null until onCreate creates them, and replaceFragment does nothing for a
     * null fragment, so a tab selected earlier would leave the body empty.
     */
    private var newScheduledTrips: NewScheduledTrips? = null
    private var vehicles: Vehicles? = null
    private var home: Home? = null
    private var scheduledTrips: ScheduledTrips? = null
    private var messages: Messages? = null

    /**
     * Returning true marks the tapped item as selected. Any item id not listed returns false, so
     * the bar does not highlight it.
     */
    private val mOnNavigationItemSelectedListener =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            when (item.itemId) {
                R.id.all_vehicles -> {
                    replaceFragment(home)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.vehicles -> {
                    replaceFragment(vehicles)
                    return@OnNavigationItemSelectedListener true
                }
                R.id.trips -> {
                    replaceFragment(newScheduledTrips)
                    return@OnNavigationItemSelectedListener true
                }

                R.id.notifications -> {
                    replaceFragment(messages)
                    return@OnNavigationItemSelectedListener true
                }
            }
            false
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        // This expression always yields null, so the framework never restores saved fragments and
        // the dashboard rebuilds its tabs from fresh instances below.
        super.onCreate(if (savedInstanceState != null) null else savedInstanceState)
        setContentView(R.layout.activity_dashboard)
        mContext = this
        initView()
        initListener()
        setDrawer()
        mIncompleteRegistrationDialog = IncompleteRegistrationDialog(mContext, this)
        mLogoutDialog = LogoutDialog(mContext, this)
        // These must exist before navigation.selectedItemId is set further down, since that
        // assignment fires the listener that calls replaceFragment(home).
        home = Home()
        vehicles = Vehicles()
        scheduledTrips = ScheduledTrips()
        newScheduledTrips = NewScheduledTrips()
        messages = Messages()

        // A launch carrying a notification link selects the home tab first and then opens the
        // linked screen, so the dashboard body is filled on return.
        if (isFromFCMNotification(intent)) {
            navigation.selectedItemId = R.id.all_vehicles
            val link = getNotificationLink(intent)
            setNotificationNavigation(link)
        } else {
            navigation.selectedItemId = R.id.all_vehicles
        }
    }

    override fun initView() {
        navigation = findViewById(R.id.navigation)
        mDrawerLayout = findViewById(R.id.drawer_layout)
    }

    override fun initListener() {
        navigation.setOnNavigationItemSelectedListener(mOnNavigationItemSelectedListener)
        // Registers this activity on the shared singleton, so profile and bus assistant updates
        // raised elsewhere reach the drawer callbacks here.
        CustomCommunicator.getInstance().setProfileUpdateListener(this)
        CustomCommunicator.getInstance().setBusAssistantsStatusUpdatedListener(this)
    }

    fun setDrawer() {
        try {
            // If the layout lacks the drawer fragment, the cast gives null and the !! call throws.
            // The catch then leaves drawerFragment null, and the later drawer callbacks use safe
            // calls, so they do nothing.
            drawerFragment =
                supportFragmentManager.findFragmentById(R.id.fragment_navigation_drawer) as FragmentDrawer?
            drawerFragment!!.setUp(R.id.fragment_navigation_drawer, mDrawerLayout, null)
            drawerFragment!!.setDrawerListener(this)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun replaceFragment(fragment: Fragment?): Unit {
        try {
            // The isVisible check skips a reselected tab that is already shown. Otherwise the
            // whole back stack is cleared and the body is replaced, so tabs never pile up as
            // history. commit runs asynchronously.
            if (fragment != null && !fragment.isVisible) {
                supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                supportFragmentManager.beginTransaction().replace(R.id.container_body, fragment)
                    .commit();
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    override fun onDrawerItemSelected(view: View, position: Int) {
        setSelectedItem(position)
    }

    /**
     * Positions must match the drawer's item order. Position 9 shows the logout dialog only when
     * it is not already open, and any position outside 0 to 9 does nothing.
     */
    fun setSelectedItem(position: Int) {
        when (position) {
            0 -> {
                startActivity(Intent(mContext, VehicleListing::class.java))
            }
            1 -> {
                startActivity(Intent(mContext, Notification::class.java))
            }
            2 -> {
                startActivity(Intent(mContext, Announcements::class.java))
            }
            3 -> {
                startActivity(Intent(mContext, Shift::class.java))
            }
            4 -> {
                startActivity(Intent(mContext, Users::class.java))
            }

            5 -> {
                startActivity(Intent(mContext, StudentOptionsActivity::class.java))
            }

            6 -> {
                startActivity(Intent(mContext, Settings::class.java))
            }

            7 -> {
                startActivity(Intent(mContext, AboutUs::class.java))
            }
            8 -> {
                // Builds a store link from this app's own package name and hands it to whatever
                // activity handles ACTION_VIEW.
                val uri: Uri = Uri.parse("market://details?id=$packageName")
                val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
                startActivity(myAppLinkToMarket)
            }

            9 -> {
                if (mLogoutDialog != null) {
                    if (!mLogoutDialog!!.isShowing) mLogoutDialog!!.show()
                }
            }
        }
    }

    /**
     * Opens the screen that matches the notification link.
     **/
    fun setNotificationNavigation(androidLink: String) {
        // A link such as "A/42/7/9" splits into ["A","42","7","9"]. Only the ends are trimmed.
        // Branches read index 1 and beyond, so a link with too few segments throws
        // IndexOutOfBoundsException, which the try blocks catch and print.
        val navigationPath: List<String> = androidLink.trim().split("/")
        when {
            // In case of chat
            navigationPath[0] == Constants.CHAT_NOTIFICATION -> {
                try {
                    UtilsLatest.openChat(this, navigationPath[1], getToId(navigationPath))
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // In case of Track notification
            navigationPath[0] == Constants.TRACK_NOTIFICATION -> {
                try {
                    UtilsLatest.openRunningVehicles(this, navigationPath[1], "bus")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // In case of Untracked Vehicles
            navigationPath[0] == Constants.UNTRACKED_NOTIFICATION -> {
                try {
                    UtilsLatest.openUntrackedVehiclesList(this)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // In case of Vehicle Details
            navigationPath[0] == Constants.VEHICLES_NOTIFICATION -> {
                try {
                    UtilsLatest.openVehiclesDetails(this, navigationPath[1])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // In case of Health notification
            navigationPath[0] == Constants.HEALTH_NOTIFICATION -> {
                try {
                    UtilsLatest.openVehiclesDetails(this, navigationPath[1])
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // In case of normal fcm notification
            isFromFCMNotification(intent) -> {
                navigation.selectedItemId = R.id.notifications
            }

        }
    }

    /**
     * Opens the drawer from the left edge. The activity offers this as a public method rather than
     * binding it to a view here.
     */
    fun openDrawer() {
        mDrawerLayout.openDrawer(Gravity.LEFT)
    }

    /**
     * The safe calls make both drawer refreshes no-ops when setDrawer failed to find the drawer
     * fragment.
     */
    override fun onProfileUpdated() {
        drawerFragment?.setUserData()
    }

    override fun onBusAssistantsStatusUpdated() {
        drawerFragment?.updateSideMenu()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // This reads the static Constants.intent rather than the intent passed in. It clears that
        // field after routing, so the same link is not handled again on a later new intent.
        // setIntent is not called, so the fallback branch still sees the launch intent.
        if (isFromFCMNotification(Constants.intent)) {
            val link = getNotificationLink(Constants.intent!!)
            setNotificationNavigation(link)
            Constants.intent = null
        }
    }

    override fun onResume() {
        super.onResume()
        // This check runs on every resume, so the dialog comes back each time the user returns
        // until registration is complete. The !! relies on onCreate having created the dialog.
        if (!CommonInfo.isRegistrationCompleted(mContext) && !mIncompleteRegistrationDialog!!.isShowing) mIncompleteRegistrationDialog!!.show()
    }

    override fun openProfile() {
        startActivity(Intent(mContext, EditProfile::class.java))
    }

    override fun onLogout() {
        // All stored preferences are wiped before Login starts. finishAffinity then closes this
        // task's activities, so Back cannot return to the dashboard.
        MyPreferences(mContext).clearAllPreferences()
        startActivity(Intent(mContext, Login::class.java))
        finishAffinity()
    }

    /***
     * Checks whether the intent carries an FCM notification link.
     */
    fun isFromFCMNotification(intent: Intent?): Boolean {
        // Only the key's presence is tested, not its value.
        return intent != null && intent.hasExtra(Constants.NOTIFY_LINK)
    }

    fun getNotificationLink(intent: Intent): String {
        return if (intent.hasExtra(Constants.NOTIFY_LINK)) {
            // The !! throws if the extra exists but holds null or a value that is not a string.
            intent.getStringExtra(Constants.NOTIFY_LINK)!!
        } else ""
    }

    /**
     * Segments 2 and 3 hold the two chat participants, and the method returns whichever is not the
     * signed-in user. With path "A/42/7/9", user 7 gets "9", and user 9 gets "7" because segment 2
     * differs.
     */
    fun getToId(navigationPath: List<String>): String =
        if (CommonInfo.getUserId(mContext) != navigationPath[2])
            navigationPath[2]
        else navigationPath[3]

    override fun onBackPressDialog() {
        // A dialog's back press is forwarded to the activity's own back handling below.
        onBackPressed()
    }

    override fun onBackPressed() {
        val count = supportFragmentManager.backStackEntryCount
        // With exactly one back stack entry, the task moves to the background instead of popping,
        // so the activity and its fragments stay alive. Other counts use the default back
        // behaviour.
        if (count == 1) moveTaskToBack(true) else super.onBackPressed()
    }
}
