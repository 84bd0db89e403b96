/*
 * Shows the passenger counts (reserved, seating, present, absent, leave) for one vehicle's trip,
 * where the vehicle arrives serialized under "extras" in the launching intent. Each time the
 * screen resumes it asks the presenter to fetch counts for the vehicle's trip id, and the
 * presenter answers through the view callbacks: showProgress, hideProgress, setError and
 * onStatisticsCount. The last fetched counts are kept so that tapping a row opens
 * TripsStatisticsReservedActivity with the same vehicle and a type constant, but only when that
 * row's count is above zero. In onCreate, views must be bound before listeners are attached.
 */
package com.torvobex.transportmanager.activities.trips_statistics_count

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.trips_statistics_reserved.TripsStatisticsReservedActivity
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.TripsStatisticsCount
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class TripsStatisticsCountActivity : BaseActivity(), View.OnClickListener, TripsStatisticsCountView {

    /**
     * Holds this activity itself; it is assigned in onCreate before the dialog and presenter that
     * use it are created.
     */
    private lateinit var mContext: Context
    private var mImgBack: ImageView? = null
    private lateinit var tvVehicle : TextView
    private lateinit var tvTripDetails : TextView
    private lateinit var tvReserved : TextView
    private lateinit var tvSeating : TextView
    private lateinit var tvPresent : TextView
    private lateinit var tvAbsent : TextView
    private lateinit var tvLeave : TextView
    private lateinit var llReserved : LinearLayout
    private lateinit var llSeating : LinearLayout
    private lateinit var llPresent : LinearLayout
    private lateinit var llAbsent : LinearLayout
    private lateinit var llLeave  : LinearLayout
    /**
     * Filled from the intent in getExtraData; supplies the trip id, the header text, and the extra
     * forwarded unchanged to the detail screen.
     */
    private var vehicle: VehicleList?=null
    private var mDialog: TransparentProgressDialog? = null
    private var mPresenter: TripsStatisticsCountPresenter? = null
    /**
     * Starts as a default instance so click gating works before any response arrives; a null field
     * counts as 0, so the row stays inert until real data replaces it.
     */
    private var tripsStatisticsCount: TripsStatisticsCount = TripsStatisticsCount()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_trips_statistics_count)
        // Runs first so vehicle is set before anything reads it; the `!!` throws when the intent
        // has no extras, and the cast throws when "extras" is absent or holds another type.
        getExtraData()
        mContext = this@TripsStatisticsCountActivity
        mDialog = TransparentProgressDialog(mContext)
        // The presenter keeps this activity as its view and calls back into it from the
        // interactor's API result.
        mPresenter = TripsStatisticsCountPresenter(this, TripsStatisticsCountInteractor())
        // initView must come before initListener, because registering listeners reads the lateinit
        // views and would throw UninitializedPropertyAccessException if they were still unbound.
        initView()
        initListener()
    }

    private fun getExtraData() {
        val bundle = intent.extras!!
        vehicle = bundle.getSerializable("extras") as VehicleList
    }

    override fun onResume() {
        super.onResume()
        // Fetching here rather than in onCreate reloads the counts every time the screen returns
        // to the foreground, for example after coming back from the detail screen.
        if(vehicle!=null) mPresenter!!.callTripStatisticsCountApi(mContext, vehicle!!.getTripId())
    }

    override fun initView() {
        mImgBack=findViewById(R.id.img_back)
        tvVehicle=findViewById(R.id.tvVehicle)
        tvTripDetails=findViewById(R.id.tvTripDetails)
        tvReserved=findViewById(R.id.tvReserved)
        tvSeating=findViewById(R.id.tvSeating)
        tvPresent=findViewById(R.id.tvPresent)
        tvAbsent=findViewById(R.id.tvAbsent)
        tvLeave=findViewById(R.id.tvLeave)
        llReserved=findViewById(R.id.llReserved)
        llSeating=findViewById(R.id.llSeating)
        llPresent=findViewById(R.id.llPresent)
        llAbsent=findViewById(R.id.llAbsent)
        llLeave=findViewById(R.id.llLeave)
    }

    override fun initListener() {
        mImgBack!!.setOnClickListener(this)
        llReserved.setOnClickListener(this)
        llSeating.setOnClickListener(this)
        llPresent.setOnClickListener(this)
        llAbsent.setOnClickListener(this)
        llLeave.setOnClickListener(this)
    }

    /**
     * Every row opens the same detail activity and differs only in the "type" constant; for
     * example, reserved = 3 opens it with Constants.RESERVED, while reserved null or 0 does
     * nothing.
     */
    override fun onClick(view: View) {
        when (view.id){
            R.id.img_back -> finish()
            R.id.llReserved -> {
                if((tripsStatisticsCount.reserved ?: 0)>0) {
                    val intent = Intent(mContext, TripsStatisticsReservedActivity::class.java)
                    val bundle=Bundle()
                    // The vehicle goes to the detail screen under the same "extras" key this
                    // activity reads it from.
                    bundle.putSerializable("extras", vehicle)
                    intent.putExtra("type", Constants.RESERVED)
                    intent.putExtras(bundle)
                    startActivity(intent)
                }
            }
            R.id.llSeating -> {
                if((tripsStatisticsCount.seating ?: 0)>0) {
                val intent = Intent(mContext, TripsStatisticsReservedActivity::class.java)
                val bundle=Bundle()
                bundle.putSerializable("extras", vehicle)
                intent.putExtra("type", Constants.SEATING)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            }
            R.id.llPresent -> {
                if((tripsStatisticsCount.present ?: 0)>0) {
                val intent = Intent(mContext, TripsStatisticsReservedActivity::class.java)
                val bundle=Bundle()
                bundle.putSerializable("extras", vehicle)
                intent.putExtra("type", Constants.PRESENT)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            }
            R.id.llAbsent -> {
                if((tripsStatisticsCount.absent ?: 0)>0) {
                val intent = Intent(mContext, TripsStatisticsReservedActivity::class.java)
                val bundle=Bundle()
                bundle.putSerializable("extras", vehicle)
                intent.putExtra("type", Constants.ABSENT)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            }
            R.id.llLeave -> {
                if((tripsStatisticsCount.leave ?: 0)>0) {
                val intent = Intent(mContext, TripsStatisticsReservedActivity::class.java)
                val bundle=Bundle()
                bundle.putSerializable("extras", vehicle)
                intent.putExtra("type", Constants.LEAVE)
                intent.putExtras(bundle)
                startActivity(intent)
            }
            }
        }
    }

    /**
     * The isShowing check keeps a second progress request from calling show on a dialog that is
     * already visible.
     */
    override fun showProgress() {
        if (mDialog != null)
            if (!mDialog!!.isShowing) mDialog!!.show()
    }

    /**
     * Dismisses only a visible dialog, so an error path that hides progress again is harmless.
     */
    override fun hideProgress() {
        if (mDialog != null)
            if (mDialog!!.isShowing) mDialog!!.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * The header is filled from the vehicle whether or not counts came back; it shows the vehicle
     * number, then "shift - trip type" with the start time on the next line.
     */
    override fun onStatisticsCount(count: TripsStatisticsCount?) {
        if(vehicle!=null){
            tvVehicle.text=vehicle!!.getVehicle_number()
            val shiftName = vehicle!!.getShift_name()
            val tripType = vehicle!!.getTripType()
            tvTripDetails.text = "$shiftName - $tripType \n${vehicle!!.getTrip_start_time()}"
        }
        // A null count leaves the previous numbers and click gating unchanged.
        if(count!=null){
            // Storing the counts here is what enables the row clicks handled in onClick.
            tripsStatisticsCount=count
            tvReserved.text=count.reserved.toString()
            tvSeating.text=count.seating.toString()
            tvPresent.text=count.present.toString()
            tvAbsent.text=count.absent.toString()
            tvLeave.text=count.leave.toString()
        }
    }
}
