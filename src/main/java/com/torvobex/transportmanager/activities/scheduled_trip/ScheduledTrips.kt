/*
 * Shows the scheduled trips in a list and reloads them from the server through the presenter each
 * time the screen resumes. The activity acts as the presenter's view: the presenter calls
 * showProgress, hideProgress, setError and onScheduledTripList back on it, and each delivered list
 * gets a fresh adapter. The adapter reports row actions through the item click listener methods,
 * which open a trip's details, message a number or place a call. A number picked for calling is
 * kept so the call can still be placed once the phone call permission result comes back.
 */
package com.torvobex.transportmanager.activities.scheduled_trip

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.add_scheduled_trip.AddScheduledScheduledTrip
import com.torvobex.transportmanager.activities.view_schedule_trip.ViewScheduledTrip
import com.torvobex.transportmanager.adapters.ScheduledTripListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.interfaces.TripListItemClickListener
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class ScheduledTrips : BaseActivity(),View.OnClickListener, ScheduledTripsView,
    TripListItemClickListener {

    private var mRvVehicleList: RecyclerView? = null

    private lateinit var mContext: Context
    private var mPresenter: ScheduledTripsPresenter? = null
    private var navBack_iv: ImageView? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mVehicleAdapterScheduled: ScheduledTripListAdapter? = null
    private var addTrip_iv: ImageView? = null
    private var mData: ArrayList<TripsList>? = null
    /**
     * Number from the latest onMessage or onCall, read again in onRequestPermissionsResult to
     * place a call that the permission check held back.
     */
    private var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scheduled_trips)
        initView()
        initListener()

        // The presenter is created in onCreate, before onResume first uses it through a non-null
        // assertion, so it must not be moved later than that.
        mPresenter = ScheduledTripsPresenter(this, ScheduledTripsInteractor())
        mDialog = TransparentProgressDialog(mContext)
    }

    override fun initView() {
        // mContext is lateinit and is set here first, because onCreate builds the progress dialog
        // from it right after initView returns.
        mContext = this
        navBack_iv = findViewById(R.id.img_back)
        mRvVehicleList = findViewById(R.id.rv_tripList)
        addTrip_iv = findViewById(R.id.add_trip_iv)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        addTrip_iv?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the first, so coming back from adding or viewing a trip
        // reloads the list.
        mPresenter!!.callScheduleTripApi(mContext)
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.img_back -> finish()
            R.id.add_trip_iv -> startActivity(Intent(mContext, AddScheduledScheduledTrip::class.java))
        }
    }

    override fun showProgress() {
        mDialog?.apply {
            // The isShowing check stops repeated calls from showing the dialog again while it is
            // already up.
            if (!isShowing) show()
        }
    }

    override fun hideProgress() {
        mDialog?.apply {
            if (isShowing) dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun onScheduledTripList(tripsList: ArrayList<TripsList>) {
        mData = tripsList
        setTripListAdapter(tripsList)
    }

    private fun setTripListAdapter(tripsList: ArrayList<TripsList>) {
        // Each load builds a new adapter and swaps it in rather than updating the existing one.
        mVehicleAdapterScheduled =  ScheduledTripListAdapter(mContext, tripsList, this)
        mRvVehicleList!!.adapter = mVehicleAdapterScheduled
    }

    override fun onSelectedTrip(tripId: String?) {
        val intent = Intent(mContext, ViewScheduledTrip::class.java).putExtra(Constants.TRIP_ID, tripId)
        startActivity(intent)
    }

    override fun onMessage(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        UtilsLatest.messagePhoneNumber(mContext, phoneNumber)
    }

    override fun onCall(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        // When the check returns false, no call is placed here; the stored number is used instead
        // if a granted phone call permission result arrives later.
        if (Permissions.checkPhoneCallPermission(mContext))
            UtilsLatest.callPhoneNumber(mContext, phoneNumber)
    }

    // Places the pending call once the phone call permission has been granted.
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // grantResults can be empty when a permission request is interrupted, so its size is
        // checked before reading the first entry.
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL && grantResults.isNotEmpty() && grantResults[0] ==  PackageManager.PERMISSION_GRANTED) {
            UtilsLatest.callPhoneNumber(mContext, phoneNumber)
        }
    }




}
