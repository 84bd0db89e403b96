/*
 * Screen that lists the user's vehicles in a view–presenter–interactor setup. onResume asks
 * VehicleListingPresenter to load the list, and the presenter drives the progress dialog and
 * reports back through the VehicleListingView callbacks. A non-empty result is bound to the
 * RecyclerView through VehicleListAdapter. Row actions come back through VehicleListCommunicator
 * to open the detail screen, send a message or place a call. The last number chosen for a message
 * or call is kept, so a call can still be placed once the phone-call permission is granted.
 */
package com.torvobex.transportmanager.activities.vehicle_listing

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.vehicle_detail.VehicleDetail
import com.torvobex.transportmanager.adapters.VehicleListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.interfaces.VehicleListCommunicator
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class VehicleListing : BaseActivity(), View.OnClickListener, VehicleListingView, VehicleListCommunicator {

    private lateinit var mContext: Context
    private lateinit var mDialog : TransparentProgressDialog
    private lateinit var mPresenter : VehicleListingPresenter
    private lateinit var mImgBack : ImageView
    private lateinit var addVehicle_iv:ImageView
    private lateinit var mRvVehicleList : RecyclerView
    /**
     * Kept between onCall and onRequestPermissionsResult, because the permission result arrives in
     * a separate callback that carries no number.
     */
    private var phoneNumber:String? = null
    private lateinit var mAllVehicleAdapter:VehicleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vehicle_listing)
        mContext = this@VehicleListing
        mDialog = TransparentProgressDialog(mContext)
        // The presenter holds this activity as its view, and it is built here so that it exists
        // before onResume starts the first load.
        mPresenter = VehicleListingPresenter(this,VehicleListingInteractor())
        initView()
        initListener()
    }

    override fun initView() {
        mImgBack = findViewById(R.id.img_back)
        addVehicle_iv = findViewById(R.id.add_vehicle_iv)
        mRvVehicleList = findViewById(R.id.rv_vehicleList)
        // Only the layout manager is set up front; the adapter is attached later, once a non-empty
        // list arrives.
        mRvVehicleList.layoutManager = LinearLayoutManager(mContext)
    }

    override fun initListener() {
        mImgBack.setOnClickListener(this@VehicleListing)
        addVehicle_iv.setOnClickListener(this@VehicleListing)
    }

    override fun onClick(view: View) {
        when(view.id){
            R.id.img_back ->{
                finish()
            }
            R.id.add_vehicle_iv -> startActivity(Intent(this, com.torvobex.transportmanager.activities.add_vehicle.AddVehicle::class.java))
        }
    }

    override fun onResume() {
        super.onResume()
        // Loading here rather than in onCreate fetches the list again each time the screen comes
        // back to the foreground, for example after returning from AddVehicle.
        mPresenter.callVehicleListApi(mContext)
    }

    override fun showProgress() {
        // The isShowing checks let showProgress and hideProgress be called more than once without
        // showing the dialog twice or dismissing it while it is hidden.
        if (!mDialog.isShowing) {
            mDialog.show()
        }
    }

    override fun hideProgress() {
        if (mDialog.isShowing) {
            mDialog.dismiss()
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext, message)
    }

    override fun onVehiclesList(vehiclesList: ArrayList<VehicleList>?) {
        setVehicleAdapter(vehiclesList)
    }

    private fun setVehicleAdapter(vehiclesList: ArrayList<VehicleList>?) {
        // A null or empty list leaves whatever adapter was attached before, so the RecyclerView
        // keeps its previous rows, or stays empty on the first load.
        if (!vehiclesList.isNullOrEmpty()){
            // A new adapter is built on each non-empty load, with this activity passed as the
            // receiver of row actions.
            mAllVehicleAdapter = VehicleListAdapter(mContext,vehiclesList,this@VehicleListing)
            mRvVehicleList.adapter = mAllVehicleAdapter
        }
    }

    override fun onVehiceSelection(vehicleList: VehicleList) {
        val vehicleIntent = Intent(mContext,VehicleDetail::class.java)
        // Only the vehicle id is passed on, under the Constants.VEHICLE_ID key.
        vehicleIntent.putExtra(Constants.VEHICLE_ID,vehicleList.vehicle_id)
        startActivity(vehicleIntent)
    }

    override fun onMessage(mobileNumber: String?) {
        phoneNumber = mobileNumber
        UtilsLatest.messagePhoneNumber(this,phoneNumber)
    }

    override fun onCall(mobileNumber: String?) {
        phoneNumber = mobileNumber
        // If the check fails, no call is made here, and the number stays in phoneNumber for the
        // grant path in onRequestPermissionsResult.
        if (Permissions.checkPhoneCallPermission(mContext)){
            UtilsLatest.callPhoneNumber(this,phoneNumber)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        Log.e("checking","Request Code : $requestCode")
        Log.e("checking","My Request Code : 1005")
        Log.e("checking","grantResults : ${grantResults.getOrNull(0)}")
        Log.e("checking","Permission Granted : 0")
        Log.e("checking","Phone number : $phoneNumber")

        // grantResults is empty when the permission request was interrupted
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
            // Uses the number that onCall stored, since this callback only carries the request
            // code and the grant results.
            UtilsLatest.callPhoneNumber(this, phoneNumber)
        }
    }
}
