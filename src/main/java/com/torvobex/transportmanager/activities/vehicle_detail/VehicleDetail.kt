/*
 * Shows one vehicle's details in four tabs hosted in container_body: general, device health
 * report, tracking and additional. On creation it builds the presenter and progress dialog, binds
 * views and wires clicks. It then reads the vehicle id and IMEI from the intent, requesting
 * details only when an id is present. The presenter answers through the VehicleDetailView
 * callbacks, and vehicleResponse stores the data, replaces the IMEI with the one from the response
 * and opens the general tab. Tab clicks swap fragments through replaceFragment and recolor the tab
 * bar with setSelection, which takes indices 0 to 3.
 */
package com.torvobex.transportmanager.activities.vehicle_detail

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.edit_vehicle.EditVehicle
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.device_health_report.DeviceHealthReport
import com.torvobex.transportmanager.fragments.vehicle_info.VehicleInfo
import com.torvobex.transportmanager.models.ViewVehicleResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class VehicleDetail : BaseActivity(),View.OnClickListener, VehicleDetailView {
    private var vehicleId:String?=null
    /**
     * Set from the intent, then overwritten by vehicleResponse; the device health tab opens only
     * while it is non-empty.
     */
    private var vehicleIMEI:String?=null
    private var mPresenter: VehicleDetailPresenter?= null
    private var mDialog: TransparentProgressDialog?= null
    /**
     * Stays null until vehicleResponse runs, so tabs opened earlier are built with a null
     * response.
     */
    private var mData: ViewVehicleResponse?= null
    private var mImgBack: ImageView?= null
    private var mImgGen: ImageView?= null
    private var mImgTrack: ImageView?= null
    private var mImgAdditional: ImageView?= null
    private var mTvTrack: TextView?= null
    private var deviceHealthReport:DeviceHealthReport?=null
    private var mTvAdditional: TextView?= null
    private var mTvGen: TextView?= null
    private var mLlGeneral: LinearLayout?= null
    private var mLlTracking: LinearLayout?= null
    private var mLlAdditional: LinearLayout?= null
    private var deviceHealthReport_ll: LinearLayout?= null
    private var deviceHealthReport_iv: ImageView?= null
    private var deviceHealthReport_tv: TextView?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_detail)
        // The presenter and dialog must exist before intentData calls into mPresenter and before
        // any showProgress or hideProgress call, since those unwrap mDialog.isShowing with !!.
        mPresenter  = VehicleDetailPresenter(this,VehicleDetailInteractor())
        mDialog = TransparentProgressDialog(this@VehicleDetail)
        // initView has to come before initListener, which unwraps every view it binds.
        initView()
        initListener()
        intentData()
    }

    /**
     * Method to read the intent data
     */
    private fun intentData() {
        if(intent.hasExtra(Constants.VEHICLE_ID)){
            vehicleId = intent.getStringExtra(Constants.VEHICLE_ID)
        }
        if(intent.hasExtra(Constants.VEHICLE_IMEI)){
            vehicleIMEI = intent.getStringExtra(Constants.VEHICLE_IMEI)
        }
        // With no id nothing is requested, mData stays null and container_body stays empty until a
        // tab is tapped.
        if(!vehicleId.isNullOrEmpty())
            mPresenter!!.callVehicleDetailsApi(this, vehicleId!!)
    }
    /**
     * Method to intialize the views
     */
    override fun initView() {
        findViewById<TextView>(R.id.tv_title).setText(R.string.vehicle_details)
        mImgBack = findViewById(R.id.img_back)
        mLlGeneral = findViewById(R.id.ll_genral)
        deviceHealthReport_ll = findViewById(R.id.device_health_report_ll)
        mLlTracking = findViewById(R.id.ll_tracking)
        mLlAdditional = findViewById(R.id.ll_additional)
        mImgGen = findViewById(R.id.img_genral)
        mImgTrack = findViewById(R.id.img_tracking)
        mImgAdditional = findViewById(R.id.img_additional)
        mTvGen = findViewById(R.id.tv_genral)
        mTvTrack = findViewById(R.id.tv_tracking)
        mTvAdditional = findViewById(R.id.tv_additional)
        deviceHealthReport_iv = findViewById(R.id.device_health_report_iv)
        deviceHealthReport_tv = findViewById(R.id.device_health_report_tv)
    }
    /**
     * Method to intialize the view listeners
     */
    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
        mLlGeneral!!.setOnClickListener(this)
        deviceHealthReport_ll!!.setOnClickListener(this)
        mLlTracking!!.setOnClickListener(this)
        mLlAdditional!!.setOnClickListener(this)
        findViewById<View>(R.id.edit_vehicle_iv).setOnClickListener(this)
    }
    /**
     * Method to handle the click events
     *
     * @param view
     * the view
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> this.finish()
            // vehicleId is passed as is, so it is null here when the intent carried none.
            R.id.edit_vehicle_iv -> startActivity(android.content.Intent(this, EditVehicle::class.java).putExtra(Constants.VEHICLE_ID, vehicleId))
            R.id.ll_genral -> {
                replaceFragment(VehicleInfo(mData, 0), "Info")
                setSelection(0)
            }
            R.id.device_health_report_ll ->{
                // Without an IMEI the tap is ignored and the tab highlight stays unchanged.
                if(!vehicleIMEI.isNullOrEmpty()) {
                    deviceHealthReport = DeviceHealthReport()
                    // The IMEI reaches the fragment as an argument under the same key the intent
                    // uses.
                    var bundle = Bundle()
                    bundle.putString(Constants.VEHICLE_IMEI,vehicleIMEI)
                    deviceHealthReport?.arguments = bundle
                    replaceFragment(deviceHealthReport!!, "Device Health Report")
                    setSelection(1)
                }
            }

            R.id.ll_tracking -> {
                replaceFragment(VehicleInfo(mData, 1), "Track")
                setSelection(2)
            }
            R.id.ll_additional -> {
                replaceFragment(VehicleInfo(mData, 2), "Additional")
                setSelection(3)
            }
            else -> {
            }
        }
    }
    /**
     * Method to set the tab selection
     *
     * @param selectedTab
     * the index of the selected tab
     */
    private fun setSelection(selectedTab: Int) {
        // Each branch sets all four tabs: the selected one gets its active icon and white text,
        // and the rest get their plain or grey icons and light_text. This way no earlier highlight
        // survives. An index outside 0 to 3 changes nothing.
        when(selectedTab) {
            0 -> {
                mImgGen!!.setImageResource(R.drawable.general_active)
                mTvGen!!.setTextColor(resources.getColor(R.color.white))
                deviceHealthReport_iv!!.setImageResource(R.drawable.report_grey_icon)
                deviceHealthReport_tv!!.setTextColor(resources.getColor(R.color.light_text))
                mImgTrack!!.setImageResource(R.drawable.gps)
                mTvTrack!!.setTextColor(resources.getColor(R.color.light_text))
                mImgAdditional!!.setImageResource(R.drawable.plus)
                mTvAdditional!!.setTextColor(resources.getColor(R.color.light_text))
            }

            1 -> {
                mImgGen!!.setImageResource(R.drawable.general)
                mTvGen!!.setTextColor(resources.getColor(R.color.light_text))
                deviceHealthReport_iv!!.setImageResource(R.drawable.report_icon)
                deviceHealthReport_tv!!.setTextColor(resources.getColor(R.color.white))
                mImgTrack!!.setImageResource(R.drawable.gps)
                mTvTrack!!.setTextColor(resources.getColor(R.color.light_text))
                mImgAdditional!!.setImageResource(R.drawable.plus)
                mTvAdditional!!.setTextColor(resources.getColor(R.color.light_text))
            }
            2 -> {
                mImgGen!!.setImageResource(R.drawable.general)
                mTvGen!!.setTextColor(resources.getColor(R.color.light_text))
                deviceHealthReport_iv!!.setImageResource(R.drawable.report_grey_icon)
                deviceHealthReport_tv!!.setTextColor(resources.getColor(R.color.light_text))
                mImgTrack!!.setImageResource(R.drawable.gps_active)
                mTvTrack!!.setTextColor(resources.getColor(R.color.white))
                mImgAdditional!!.setImageResource(R.drawable.plus)
                mTvAdditional!!.setTextColor(resources.getColor(R.color.light_text))
            }
            3 -> {
                mImgGen!!.setImageResource(R.drawable.general)
                mTvGen!!.setTextColor(resources.getColor(R.color.light_text))
                deviceHealthReport_iv!!.setImageResource(R.drawable.report_grey_icon)
                deviceHealthReport_tv!!.setTextColor(resources.getColor(R.color.light_text))
                mImgTrack!!.setImageResource(R.drawable.gps)
                mTvTrack!!.setTextColor(resources.getColor(R.color.light_text))
                mImgAdditional!!.setImageResource(R.drawable.plus_active)
                mTvAdditional!!.setTextColor(resources.getColor(R.color.white))
            }
        }
    }
    /**
     * Method to replace the current fragment
     *
     * @param fragment
     * the fragment
     * @param tag
     * the tag
     */
    fun replaceFragment(fragment: Fragment, tag: String?) {
        try {
            // The fragment's class name is used as the back-stack name, so the three VehicleInfo
            // tabs all share one name.
            val className: String = fragment.javaClass.name
            val manager: FragmentManager = supportFragmentManager
            // With flag 0, popBackStackImmediate pops the entries above the one with this name and
            // keeps that entry. It returns true only if it popped something; otherwise a fresh
            // replace is committed below.
            val popped: Boolean = manager.popBackStackImmediate(className, 0)
            if (!popped) {
                val ft: FragmentTransaction = manager.beginTransaction()
                // replace removes whatever fragment sits in container_body, and this transaction
                // is not added to the back stack.
                ft.replace(R.id.container_body, fragment, tag)
                ft.commit()
            } else {
                // Queues the same pop again, which runs asynchronously.
                manager.popBackStack(className, 0)
            }
        } catch (ex: Exception) {
            // Any exception, such as committing after the activity state is saved, is printed and
            // otherwise ignored, leaving the current fragment in place.
            ex.printStackTrace()
        }
    }
    /**
     * Method to show the loader
     */
    override fun showProgress() {
        // The dialog is shown only when hidden, so repeated calls do not show it again.
        if(!mDialog?.isShowing!!){
            mDialog?.show()
        }
    }
    /**
     * Method to hide the loader
     */
    override fun hideProgress() {
        // The dialog is dismissed only while showing, so a hide without a matching show does
        // nothing.
        if(mDialog?.isShowing!!){
            mDialog?.dismiss()
        }
    }
    /**
     * Method to show the error message
     */
    override fun setError(message: String) {
        Utils.setErrorMessage(this,message)
    }
    /**
     * Method to handle the vehicle details response
     */
    override fun vehicleResponse(mResponse: ViewVehicleResponse) {
        mData = mResponse
        // The IMEI comes from the first list entry. An empty or missing list sets it to null,
        // which then blocks the device health tab.
        vehicleIMEI = mResponse.list?.firstOrNull()?.vehicle_imei
        // Opens the general tab without calling setSelection, so the tab bar colors are left as
        // they were.
        replaceFragment(VehicleInfo(mData, 0), "Info")
    }

}
