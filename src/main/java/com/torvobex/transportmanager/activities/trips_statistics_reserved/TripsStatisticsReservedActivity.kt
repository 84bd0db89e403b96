/*
 * Shows the riders of one trip that fall in a single statistics category (reserved, seating,
 * present, absent or leave). The trip and the category arrive in the starting intent. Each time
 * the screen resumes, the presenter is asked for that category's list. The view callbacks then
 * show or hide the progress dialog, report errors, and fill the header and the RecyclerView. The
 * back arrow is the only click this screen handles.
 */
package com.torvobex.transportmanager.activities.trips_statistics_reserved

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.TripsStatisticsReservedAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class TripsStatisticsReservedActivity : BaseActivity(), View.OnClickListener,
    TripsStatisticsReservedView {
    /**
     * Holds this activity itself; it is set in onCreate before any method that dereferences it
     * runs.
     */
    private var mContext: Context? = null
    private var mPresenter: TripsStatisticsReservedPresenter? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mImgBack: ImageView? = null
    private var vehicle: VehicleList? = null
    /**
     * If the intent has no "type", getStringExtra returns null and toString() turns it into the
     * text "null". That matches no constant, so onResume sends no request.
     */
    private var type: String = ""
    private lateinit var tvTitle: TextView
    private lateinit var rvStudentList: RecyclerView
    private lateinit var studentAdapter: TripsStatisticsReservedAdapter
    private lateinit var tvTripDetails: TextView
    private lateinit var tvVehicle: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trips_statistics_reserved)
        // This must run before initView, because initView writes type into the title.
        getExtraData()
        mContext = this
        mDialog = TransparentProgressDialog(mContext!!)
        mPresenter = TripsStatisticsReservedPresenter(this, TripsStatisticsReservedInteractor())
        initView()
        initListener()
    }

    private fun getExtraData(){
        // A caller must put a serializable VehicleList under "extras"; with no extras bundle at
        // all, the !! throws.
        vehicle = intent.extras!!.getSerializable("extras") as VehicleList
        type = intent.getStringExtra("type").toString()
    }

    /**
     * This runs on every resume, so coming back to the screen fetches the list again. The type
     * string picks one of five endpoints, and each receives the trip's tripId.
     */
    override fun onResume() {
        super.onResume()
        vehicle?.let {
            when (type) {
                Constants.RESERVED -> {
                    mPresenter!!.callTripStatisticsReservedApi(mContext!!, vehicle!!.tripId)
                }
                Constants.SEATING -> {
                    mPresenter!!.callTripStatisticsSeatingApi(mContext!!, vehicle!!.tripId)
                }
                Constants.PRESENT -> {
                    mPresenter!!.callTripStatisticsPresentApi(mContext!!, vehicle!!.tripId)
                }
                Constants.ABSENT -> {
                    mPresenter!!.callTripStatisticsAbsentApi(mContext!!, vehicle!!.tripId)
                }
                Constants.LEAVE -> {
                    mPresenter!!.callTripStatisticsLeaveApi(mContext!!, vehicle!!.tripId)
                }
            }
        }
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        tvTitle = findViewById(R.id.tvTitle)
        rvStudentList = findViewById(R.id.rvStudentList)
        tvVehicle = findViewById(R.id.tvVehicle)
        tvTripDetails = findViewById(R.id.tvTripDetails)
        // The title is the trips_statistics string, then " - ", then the type exactly as it was
        // passed in.
        tvTitle.text = resources.getString(R.string.trips_statistics) + " - $type"
    }

    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> {
                finish()
            }
        }
    }

    /**
     * The isShowing check means repeated calls open only one dialog.
     */
    override fun showProgress() {
        if (mDialog != null) {
            if (!mDialog!!.isShowing) {
                mDialog!!.show()
            }
        }
    }

    /**
     * Only a showing dialog is dismissed, so an extra call does nothing.
     */
    override fun hideProgress() {
        if (mDialog != null) {
            if (mDialog!!.isShowing) {
                mDialog!!.dismiss()
            }
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * The header is refreshed from the intent's vehicle on every response. A null list leaves
     * whatever adapter the RecyclerView already had.
     */
    override fun onStudentList(studentList: ArrayList<StudentList>?) {
        vehicle?.let {
            tvVehicle.text = vehicle!!.vehicle_number
            // The first line holds the shift name, " - " and the trip type; the start time goes on
            // a second line.
            tvTripDetails.text = vehicle!!.shift_name + " - " + vehicle!!.tripType + " \n" + vehicle!!.trip_start_time
        }
        if (studentList != null){
            // Each non-null response builds a fresh adapter instead of updating the old one.
            studentAdapter = TripsStatisticsReservedAdapter(mContext!!, studentList)
            rvStudentList.adapter = studentAdapter
        }
    }
}
