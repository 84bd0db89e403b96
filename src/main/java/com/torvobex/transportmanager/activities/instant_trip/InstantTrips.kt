/*
 * Shows the vehicles returned by the instant trip API and lets the user message or call a number
 * from a row. onCreate sets up the views, then hands loading to InstantTripsPresenter. The
 * presenter reports back through the InstantTripsView methods to toggle the progress dialog, show
 * errors or fill the RecyclerView. Row taps arrive through the adapter communicator. A call keeps
 * its number in phoneNumber so the permission result can dial it later.
 */
package com.torvobex.transportmanager.activities.instant_trip

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.InstantTripAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class InstantTrips : BaseActivity(),InstantTripsView, View.OnClickListener,InstantTripAdapter.InstantTripAdapterCommunicator {

    private var navBack_iv: ImageView? = null
    private var mContext:Context? = null
    private var mDialog:TransparentProgressDialog?=null
    private var mPresenter: InstantTripsPresenter?=null
    private var mRvVehicleList:RecyclerView?=null
    private var phoneNumber:String?=null
    private var mVehicleAdapter: InstantTripAdapter?=null
    private var mData:ArrayList<VehicleList>?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_instant_trip)
        // initView must run first because it sets mContext, which the dialog and the API call
        // below both read.
        initView()
        initListener()
        mPresenter = InstantTripsPresenter(this,InstantTripsInteractor())
        // The dialog has to exist before the API call, because the presenter calls showProgress,
        // which dereferences mDialog.
        mDialog = TransparentProgressDialog(mContext)
        mPresenter!!.callInstantTripApi(mContext!!)
    }

    override fun initView() {
        mContext = this
        navBack_iv = findViewById(R.id.img_back)
        mRvVehicleList = findViewById(R.id.rv_tripList)

    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
    }

    override fun onClick(p0: View?) {
        if(p0?.id == R.id.img_back){
            finish()
        }
    }

    override fun showProgress() {
        if (!mDialog!!.isShowing)
            mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing)
            mDialog!!.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun onInstantTripList(vehiclesList: ArrayList<VehicleList>) {
        mData = vehiclesList
        setTripListAdapter(vehiclesList)
    }

    /**
     * An empty list leaves the RecyclerView without an adapter and shows no message, so the screen
     * stays blank.
     */
    private fun setTripListAdapter(vehiclesList: ArrayList<VehicleList>) {
        if(vehiclesList.isNotEmpty()){
            mVehicleAdapter = InstantTripAdapter(mContext!!,vehiclesList,this)
            mRvVehicleList!!.adapter = mVehicleAdapter
        }
    }

    override fun onMessage(phonenumber: String?) {
        phoneNumber = phonenumber
        UtilsLatest.messagePhoneNumber(mContext!!, phoneNumber)
    }

    /**
     * The number is stored before the permission check. If the check fails, it is dialled only
     * when a later grant arrives in onRequestPermissionsResult.
     */
    override fun onCall(phonenumber: String?) {
        phoneNumber = phonenumber
        if(Permissions.checkPhoneCallPermission(mContext!!)){
            UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int,permissions: Array<String>,grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode,permissions,grantResults)
        when (requestCode) {
            // phone call permission request
            Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL -> {
                // An empty grantResults array means the request was cancelled, so the size check
                // has to come before reading index 0.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
                }
            }
        }
    }
}
