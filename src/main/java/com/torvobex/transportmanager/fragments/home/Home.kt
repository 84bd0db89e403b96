/*
 * Hosts a two-page ViewPager (map first, list second) and passes every vehicle or parking-slot
 * result from HomePresenter to the matching child fragments. onViewCreated builds the presenter,
 * finds the views, creates both children, wires the pager and then the custom tab views, in that
 * order. It then asks for all vehicles if registration is complete. The presenter's isMarkerDrawn
 * flag links the lifecycle methods: onResume either resumes updates or makes a new call, while
 * onPause and onDestroy cancel updates. Tab text colours are swapped whenever the selected page
 * changes.
 */
package com.torvobex.transportmanager.fragments.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.adapters.AllVehiclesViewPagerAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.fragments.all_vehicles_listing.AllVehicleListing
import com.torvobex.transportmanager.fragments.all_vehicles_map.AllVehicleMap
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

/**Home class shows all vehicle status on map and all vehicles status in list layout*/
class Home : BaseFragment(), View.OnClickListener, HomeView {

    private var mPresenter: HomePresenter? = null
    /**
     * Starts true and is set false at the end of onViewCreated and onResume, so the resume-only
     * branch in onResume applies once the first setup has run.
     */
    private var isOnCreate:Boolean? = true
    private var mDialog: TransparentProgressDialog? = null
    private var mImgMenu: ImageView? = null
    private var mRvNotification: RecyclerView? = null
    private var mContext: Context? = null
    private var mView: View? = null
    private var activity: Dashboard? = null
    private var viewPager: ViewPager? = null
    private var allVehicleListing: AllVehicleListing? = null
    private var allVehicleMap: AllVehicleMap? = null
    /**
     * Index of the page whose tab is highlighted; it starts at 0 to match the map tab, which
     * createTabIcons colours as selected.
     */
    private var currentPos: Int = 0
    private var tabOne:TextView? = null
    private var tabTwo:TextView? = null
    private var tabLayout:TabLayout? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = getActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_home, container, false)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mPresenter = HomePresenter(this, HomeInteractor())
        mDialog = TransparentProgressDialog(mContext)
        initView(view)
        initListener()
        // Both children must exist before setupViewPager, which dereferences them with !!.
        allVehicleMap = AllVehicleMap()
        allVehicleListing = AllVehicleListing()
        setupViewPager(viewPager)
        // setupWithViewPager creates the tabs that createTabIcons fetches with getTabAt, so it
        // must run first or getTabAt would return null.
        tabLayout!!.setupWithViewPager(viewPager)
        tabLayout!!.visibility = View.VISIBLE
        createTabIcons()
        // Vehicles are requested only after registration is complete. Otherwise the pages stay
        // empty until a later onResume finds it complete.
        if (CommonInfo.isRegistrationCompleted(mContext)) {
            mPresenter!!.callTrackAllVehicleApi(mContext!!)
        }
        isOnCreate = false
    }

    /**
     * Resumes updates only once a full or updated list has been delivered, since isMarkerDrawn is
     * set true only in onAllVehiclesList and onUpdateAllVehiclesList.
     */
    fun onResumeMarkerUpdate(){
        if (mPresenter?.isMarkerDrawn!!){
            mPresenter?.resumeUpdateTrackAllVehicle(mContext!!)
        }
    }

    fun onPauseMarkerUpdate(){
        mPresenter?.cancelUpdateTrackAllVehicle()
    }




    override fun initView(view: View) {
        mView = view
        mImgMenu = view.findViewById(R.id.img_menu)
        viewPager = view.findViewById(R.id.viewPager) as ViewPager
        tabLayout = view.findViewById(R.id.tab_layout) as TabLayout
    }

    override fun initListener() {
        // Only page selection matters here. For example, swiping from map to list calls
        // deselctTabSize(0), which colours the list tab primary and the map tab light, and then
        // stores 1.
        viewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener{
            override fun onPageScrollStateChanged(state: Int) {

            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                if(currentPos != position){
                    deselctTabSize(currentPos)
                    currentPos = position
                }
            }
        })
        mImgMenu!!.setOnClickListener(this)
    }

    /**
     * Cancels any updates and clears the drawn flag, so nothing is treated as already drawn after
     * the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        mPresenter?.cancelUpdateTrackAllVehicle()
        mPresenter?.isMarkerDrawn = false
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_menu -> {
                (getActivity() as Dashboard).openDrawer()

            }
            else -> {

            }
        }
    }

    override fun onResume() {
        super.onResume()
        // When the first setup is done and markers are already drawn, only the update path is
        // resumed and the method returns early.
        if(!isOnCreate!!){
            if(mPresenter?.isMarkerDrawn!!){
                onResumeMarkerUpdate()
                isOnCreate = false
                return
            }
        }

        if (CommonInfo.isRegistrationCompleted(mContext)) {
            // The full list is requested only when neither presenter flag is true. This keeps an
            // existing map or pending state from triggering a second full request.
            if(mPresenter?.isMarkerDrawn!! || mPresenter?.isAllVehiclesActive!!){

            }
            else{
                mPresenter!!.callTrackAllVehicleApi(mContext!!)
            }
        }
        isOnCreate = false
    }

    override fun onPause() {
        super.onPause()
        onPauseMarkerUpdate()

    }

    override fun showProgress() {
        if(mDialog != null){
            // Checking isShowing lets repeated calls leave a single visible dialog. hideProgress
            // mirrors this before dismissing.
            if (!mDialog!!.isShowing) {
                mDialog!!.show()
            }
        }


    }

    override fun hideProgress() {

        if(mDialog != null){
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }

    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Delivers a full result to whichever children exist and marks markers as drawn, so later
     * resumes take the update path instead of refetching.
     */
    override fun onAllVehiclesList(list: ArrayList<VehicleList>) {
        if(allVehicleMap != null){
            allVehicleMap!!.setMapMarker(list)
        }

        if(allVehicleListing != null){
            allVehicleListing!!.setVehicleList(list)
        }
        mPresenter?.isMarkerDrawn = true

    }

    /**
     * Parking slots go only to the map page; the list page has no use for them.
     */
    override fun setParkingSlotsList(parkingSlotsList: ArrayList<ParkingSlots>) {
        if(allVehicleMap != null){
            allVehicleMap!!.setParkingSlots(parkingSlotsList)
        }
    }

    /**
     * Same fan-out as onAllVehiclesList, but it calls the children's update methods so they can
     * change existing markers and rows rather than replace them.
     */
    override fun onUpdateAllVehiclesList(list: ArrayList<VehicleList>) {
        if(allVehicleMap != null){
            allVehicleMap!!.updateMapMarker(list)
        }

        if(allVehicleListing != null){
            allVehicleListing!!.updateVehicleList(list)
        }
        mPresenter?.isMarkerDrawn = true
    }

    private fun setupViewPager(viewPager: ViewPager?) {
        // The order of addFragment fixes the page indices (map 0, list 1) that createTabIcons and
        // deselctTabSize rely on.
        val adapter = AllVehiclesViewPagerAdapter(childFragmentManager)
        adapter.addFragment(allVehicleMap!!, getString(R.string.map_txt))
        adapter.addFragment(allVehicleListing!!, getString(R.string.list_txt))
        viewPager!!.setAdapter(adapter)
    }

    private fun createTabIcons(){
        // Each tab gets its own inflated TextView with no parent. The map tab starts in the
        // primary colour because page 0 is shown first.
        tabOne = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null) as TextView
        tabOne!!.setText(getString(R.string.maps_txt))
        tabOne!!.setTextColor(resources.getColor(R.color.colorPrimary))
        tabLayout!!.getTabAt(0)!!.setCustomView(tabOne)

        tabTwo = LayoutInflater.from(mContext).inflate(R.layout.custom_tab, null) as TextView
        tabTwo!!.setText(getString(R.string.lists_txt))
        tabTwo!!.setTextColor(resources.getColor(R.color.light_text))
        tabLayout!!.getTabAt(1)!!.setCustomView(tabTwo)
    }

    /**
     * The position passed in is the page being left, so the other tab gets the primary colour.
     * Positions other than 0 or 1 change nothing.
     */
    private fun deselctTabSize(position:Int){
        when(position){
            0->{
                tabTwo!!.setTextColor(resources.getColor(R.color.colorPrimary))
                tabOne!!.setTextColor(resources.getColor(R.color.light_text))
            }

            1->{
                tabOne!!.setTextColor(resources.getColor(R.color.colorPrimary))
                tabTwo!!.setTextColor(resources.getColor(R.color.light_text))
            }


        }
    }

}
