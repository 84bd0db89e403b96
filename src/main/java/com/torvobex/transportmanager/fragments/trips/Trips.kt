/*
 * Builds a two-tab trips screen. onViewCreated looks up the menu button, pager and tab layout,
 * registers listeners, creates a scheduled and an instant trips page, and hands them to a pager
 * adapter on the child fragment manager. It then links the tabs to the pager and swaps in inflated
 * text views as tab headers. initView must run before initListener and setupViewPager, which
 * dereference those views with !!. createTabIcons must follow setupWithViewPager so that tabs 0
 * and 1 exist. currentPos and the page listener keep the tab text colours in step with the
 * selected page.
 */
package com.torvobex.transportmanager.fragments.trips

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.adapters.AllVehiclesViewPagerAdapter
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.fragments.new_instant_trip.NewInstantTrip
import com.torvobex.transportmanager.fragments.new_scheduled_trips.NewScheduledTrips

/**
 * Trips screen with tabs for scheduled and instant trips.
 */
class Trips : BaseFragment(), TripsView, View.OnClickListener {


    /**
     * Last selected page index; it starts at 0 to match createTabIcons, which colours the first
     * tab as active.
     */
    private var currentPos: Int = 0
    private var mImgMenu: ImageView? = null
    private var mContext: Context? = null
    private var viewPager: ViewPager? = null
    private var tabLayout: TabLayout? = null
    private var newScheduledTrips: NewScheduledTrips?=null
    private var newInstantsTrip: NewInstantTrip?=null
    private var tabOne: TextView? = null
    private var tabTwo: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Host activity, kept for inflating the custom tab views.
        mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_trips, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        newScheduledTrips = NewScheduledTrips()
        newInstantsTrip = NewInstantTrip()
        setupViewPager(viewPager!!)
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.visibility = View.VISIBLE
        createTabIcons()
    }

    override fun initView(view: View) {
        mImgMenu = view.findViewById(R.id.img_menu)
        viewPager = view.findViewById(R.id.viewPager)
        tabLayout = view.findViewById(R.id.tab_layout)
        viewPager?.offscreenPageLimit = 0

    }

    override fun initListener() {
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Acts only on a real change and passes the page being left: going from 0 to 1 calls
            // deselctTabSize(0), which makes tab two primary and tab one light, then currentPos
            // becomes 1.
            override fun onPageSelected(position: Int) {
                if (currentPos != position) {
                    deselctTabSize(currentPos)
                    currentPos = position
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })


        mImgMenu!!.setOnClickListener(this)
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            // Requires the host activity to be a Dashboard; any other host makes this cast throw.
            R.id.img_menu -> (activity as Dashboard).openDrawer()

        }
    }

    /**
     * Page order sets the tab indexes: scheduled trips is 0 and instant trips is 1, which
     * createTabIcons and deselctTabSize assume.
     */
    private fun setupViewPager(viewPager: ViewPager) {
        val adapter = AllVehiclesViewPagerAdapter(childFragmentManager)
        adapter.addFragment(newScheduledTrips as Fragment, getString(R.string.scheduled_trips_cap_txt))
            adapter.addFragment(newInstantsTrip as Fragment, getString(R.string.instant_trips_cap_txt))
            viewPager.adapter = adapter

    }

    private fun createTabIcons() {

        // Tab 0 starts in colorPrimary as the selected tab and tab 1 in light_text;
        // getTabAt(...)!! needs the tabs created by setupWithViewPager.
        tabOne = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null) as TextView
        tabOne!!.text = getString(R.string.scheduled_trips_cap_txt)
        tabOne!!.setTextColor(resources.getColor(R.color.colorPrimary))
        tabLayout!!.getTabAt(0)!!.customView = tabOne
        tabTwo = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null) as TextView
        tabTwo!!.text = getString(R.string.instant_trips_cap_txt)
        tabTwo!!.setTextColor(resources.getColor(R.color.light_text))
        tabLayout!!.getTabAt(1)!!.customView = tabTwo
    }


    /**
     * Takes the position being left: that tab gets light_text and the other gets colorPrimary;
     * positions other than 0 and 1 change nothing.
     */
    private fun deselctTabSize(position: Int) {
        when (position) {
            0 -> {
                tabTwo!!.setTextColor(resources.getColor(R.color.colorPrimary))
                tabOne!!.setTextColor(resources.getColor(R.color.light_text))
            }
            1 -> {
                tabOne!!.setTextColor(resources.getColor(R.color.colorPrimary))
                tabTwo!!.setTextColor(resources.getColor(R.color.light_text))
            }
        }
    }

}
