/*
 * Shows the dispatch trip list, reloading it each time the screen resumes, with this activity
 * acting as the view for a presenter that drives an interactor. The presenter shows the progress
 * dialog and later calls back setDispatchTripList or setError. Tapping a trip opens its detail
 * screen with the trip id, and the add icon opens the add screen. Call and message taps pass a
 * phone number from the list adapter. The number is stored so that a granted permission result can
 * still place the call.
 */
package com.torvobex.transportmanager.activities.dispatch_trip

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.add_dispatch_trip.AddDispatchTrip
import com.torvobex.transportmanager.activities.view_dispatch_trip.ViewDispatchTrip
import com.torvobex.transportmanager.adapters.DispatchTripListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.interfaces.TripListItemClickListener
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

class DispatchTrips : BaseActivity(), DispatchTripsView, View.OnClickListener, TripListItemClickListener {

    var mContext: Context? = null
    var mPresenter: DispatchTripsPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var navBack_iv: ImageView? = null
    var addTrip_iv: ImageView? = null
    var dispatchTripsList_rv: RecyclerView? = null
    /**
     * Holds the last list passed to setDispatchTripList and is replaced on each reload.
     */
    var mData: ArrayList<TripsList>? = null
    /**
     * Kept so onRequestPermissionsResult can dial the number chosen before the permission prompt.
     */
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dispatch_trips)

        mContext = this
        initView()
        initListener()


        mPresenter = DispatchTripsPresenter(this, DispatchTripsInteractor())
        // The presenter and dialog are created in onCreate, so both exist before onResume triggers
        // the first load.
        mDialog = TransparentProgressDialog(mContext)
    }

    override fun initView() {
        navBack_iv = findViewById(R.id.img_back)
        addTrip_iv = findViewById(R.id.add_trip_iv)
        dispatchTripsList_rv = findViewById(R.id.dispatch_trips_list_rv)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        addTrip_iv?.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning from the add or detail screen fetches the list again.
        // The non-null assertion relies on mContext having been set in onCreate.
        mPresenter?.callDispatchTripApi(mContext!!)
    }

    override fun showProgress() {
        // The isShowing check keeps repeated loads from showing the dialog twice. If mDialog is
        // null, nothing happens.
        mDialog?.let {
            if (!it.isShowing) {
                it.show()
            }
        }
    }

    override fun hideProgress() {
        mDialog?.let {
            if (it.isShowing) {
                it.dismiss()
            }
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun setDispatchTripList(tripsList: ArrayList<TripsList>) {
        mData = tripsList
        dispatchTripsList_rv?.let {
            // A new adapter is built for every result instead of updating the old one, so the
            // whole list is redrawn.
            it.adapter = DispatchTripListAdapter(mContext!!, tripsList, this)
        }
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.add_trip_iv -> {
                val intent = Intent(mContext, AddDispatchTrip::class.java)
                startActivity(intent)
            }
        }
    }

    override fun onSelectedTrip(tripId: String?) {
        val intent = Intent(mContext, ViewDispatchTrip::class.java)
        // The trip id is passed under Constants.TRIP_ID and may be null if the adapter supplies
        // null.
        intent.putExtra(Constants.TRIP_ID, tripId)
        startActivity(intent)
    }

    override fun onMessage(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        UtilsLatest.messagePhoneNumber(mContext!!, phoneNumber)
    }

    override fun onCall(phoneNumber: String?) {
        this.phoneNumber = phoneNumber
        // Dials at once only when the check returns true. Otherwise a call happens only if a later
        // result for MY_PERMISSIONS_REQUEST_PHONE_CALL grants the permission.
        if (Permissions.checkPhoneCallPermission(mContext!!)) {
            UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL) {
            // An empty grantResults array, as Android returns for an interrupted request, is
            // treated as not granted. Only the first entry is checked.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
            }
        }
    }
}
