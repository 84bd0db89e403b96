/*
 * Shows trip statistics in two tabs, pickup and drop, each a PickupDrop fragment inside a
 * ViewPager. onCreate builds the views and restores any saved fragments, then wires the adapter
 * and the custom tab labels. onResume asks the presenter for data each time the screen comes back
 * into view. The presenter answers through the TripsStatisticsView methods, and onVehiclesList
 * splits the vehicles by trip type and gives each fragment its own list. currentPos remembers the
 * selected page so the two tab labels can swap colours.
 */
package com.torvobex.transportmanager.activities.trips_statistics

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.AllVehiclesViewPagerAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.pickup_drop.PickupDrop
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Utils

class TripsStatisticsActivity : BaseActivity(), View.OnClickListener, TripsStatisticsView {

    private lateinit var mContext: Context
    private lateinit var mPresenter: TripsStatisticsPresenter
    private var mDialog: TransparentProgressDialog? = null
    private lateinit var mImgBack: ImageView

    private lateinit var pickupFrag: PickupDrop
    private lateinit var dropFrag: PickupDrop

    private lateinit var viewPager: ViewPager
    private lateinit var tabLayout: TabLayout

    private lateinit var tabOne: TextView
    private lateinit var tabTwo: TextView

    /**
     * Index of the page last selected. It starts at 0 to match createTabIcons, which colours tab 0
     * as selected.
     */
    private var currentPos = 0

    private var vehiclesList: ArrayList<VehicleList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trips_statistics)
        mContext = this
        mDialog = TransparentProgressDialog(mContext)
        mPresenter = TripsStatisticsPresenter(this, TripsStatisticsInteractor())
        initView()
        // Fragments restored from the bundle replace the new ones made in initView, so the adapter
        // gets the instances the fragment manager already holds. If a key is missing or the cast
        // fails, the new instance stays. This must run after initView and before setupViewPager.
        if (savedInstanceState != null) {
            (supportFragmentManager.getFragment(savedInstanceState, "pickupFrag") as? PickupDrop)?.let { pickupFrag = it }
            (supportFragmentManager.getFragment(savedInstanceState, "dropFrag") as? PickupDrop)?.let { dropFrag = it }
        }
        initListener()
        // The adapter must be set before setupWithViewPager so both tabs exist. createTabIcons
        // reads tabs 0 and 1 with !!, which throws if either is missing.
        setupViewPager(viewPager)
        tabLayout.setupWithViewPager(viewPager)
        tabLayout.visibility = View.VISIBLE
        createTabIcons()

    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so returning to this screen reloads both lists.
        mPresenter.callTripStatisticsApi(mContext)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The keys match those read in onCreate. A fragment that is not added is skipped and is
        // not saved.
        if (pickupFrag.isAdded) supportFragmentManager.putFragment(outState, "pickupFrag", pickupFrag)
        if (dropFrag.isAdded) supportFragmentManager.putFragment(outState, "dropFrag", dropFrag)
    }
    private fun setupViewPager(viewPager: ViewPager) {
        // The order pages are added sets their positions: 0 is pickup and 1 is drop.
        // createTabIcons and deselctTabSize depend on this order.
        val adapter = AllVehiclesViewPagerAdapter(supportFragmentManager)
        adapter.addFragment(pickupFrag, "Pickup")
        adapter.addFragment(dropFrag, "Drop")
        viewPager.adapter = adapter
    }

    override fun initView() {

        mImgBack = findViewById(R.id.img_back)

        viewPager = findViewById(R.id.viewPager)
        tabLayout = findViewById(R.id.tab_layout)

        pickupFrag = PickupDrop()
        dropFrag = PickupDrop()
    }


    override fun initListener() {
        mImgBack.setOnClickListener(this)

        viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // The colour swap is keyed on the page being left. Example: going from page 0 to page
            // 1 calls deselctTabSize(0), which colours tabTwo primary and tabOne light, then sets
            // currentPos to 1.
            override fun onPageSelected(position: Int) {
                if (currentPos != position) {
                    deselctTabSize(currentPos)
                    currentPos = position
                }
            }

            override fun onPageScrolled(
                position: Int, positionOffset: Float, positionOffsetPixels: Int
            ) {
            }

            override fun onPageScrollStateChanged(state: Int) {}

        })

    }

    private fun createTabIcons() {
        var tabItem: View

        // Inflated with no parent and cast straight to TextView, so custom_tab's root view has to
        // be a TextView.
        tabItem = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null)
        tabOne = tabItem as TextView
        tabOne.text = getString(R.string.pickup)
        tabOne.setTextColor(resources.getColor(R.color.colorPrimary))
        tabLayout.getTabAt(0)!!.customView = tabOne


        tabItem = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null)
        tabTwo = tabItem as TextView
        tabTwo.text = getString(R.string.drop)
        tabTwo.setTextColor(resources.getColor(R.color.light_text))
        tabLayout.getTabAt(1)!!.customView = tabTwo
    }

    /**
     * position is the page being left. With only two pages, the other tab is the one now selected,
     * so it gets the primary colour. Any other position changes nothing.
     */
    private fun deselctTabSize(position: Int) {
        when (position) {
            0 -> {
                tabTwo.setTextColor(resources.getColor(R.color.colorPrimary))
                tabOne.setTextColor(resources.getColor(R.color.light_text))
            }
            1 -> {
                tabOne.setTextColor(resources.getColor(R.color.colorPrimary))
                tabTwo.setTextColor(resources.getColor(R.color.light_text))
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
        }
    }

    override fun showProgress() {
        // The isShowing checks mean repeated calls do not show or dismiss the dialog twice.
        if (mDialog != null && !mDialog!!.isShowing) {
            mDialog!!.show()
        }
    }

    override fun hideProgress() {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * tripType is compared to "pickup" and "drop" ignoring case. Any other type is dropped, and a
     * null list gives two empty lists, which clears both fragments. Example: the types "Pickup",
     * "DROP" and "bus" give one pickup entry and one drop entry; the "bus" entry is dropped.
     */
    override fun onVehiclesList(vehiclesList: ArrayList<VehicleList>?) {
        var pickupList = ArrayList<VehicleList>()
        var dropList = ArrayList<VehicleList>()

        vehiclesList?.forEach { it ->
            if (it.tripType.equals("pickup", true)) {
                pickupList.add(it)
            } else if (it.tripType.equals("drop", true)) {
                dropList.add(it)
            }
        }
        pickupFrag.setData(pickupList)
        dropFrag.setData(dropList)
    }
}
