/*
 * Screen listing vehicles that are not tracked. onCreate binds the views and listeners, then
 * builds a presenter with a new interactor and requests the list. The presenter answers through
 * setUntrackedVehiclesList, which stores the list and shows it, and through setParkingSlotsList.
 * The sort dialog works from the stored list, and its result replaces both the list and the
 * adapter. Picking a vehicle opens the position marker screen with the vehicle marked untracked
 * and the parking slots attached. Call and message actions place a call or send a message to the
 * given number, and a call waits on phone permission.
 */
package com.torvobex.transportmanager.activities.untracked_vehicles_list

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.vehicles_position_marker.VehiclesPositionMarker
import com.torvobex.transportmanager.adapters.UntrackedVehiclesAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.SortDialog
import com.torvobex.transportmanager.interfaces.VehicleListCommunicator
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import java.io.Serializable
import java.util.ArrayList

class UntrackedVehiclesList : BaseActivity(), UntrackedVehiclesListView,
    VehicleListCommunicator, View.OnClickListener,
    SortDialog.SortDialogCommunicator {

    var mContext: Context? = null
    var backNav_iv: ImageView? = null
    var untrackedTrackedVehicles_rv: RecyclerView? = null
    var mPresenter: UntrackedVehiclesListPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var vehiclesList: List<VehicleList>? = null
    var parkingSlots: ArrayList<ParkingSlots>? = null
    var sort_ll: LinearLayout? = null
    var sortDialog: SortDialog? = null
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_untracked_vehicles_list)
        initView()
        initListener()
        mPresenter =
            UntrackedVehiclesListPresenter(this, UntrackedVehiclesListInteractor())
        // The dialog has to exist before the next line, because the presenter calls showProgress
        // synchronously during the request and a null dialog would show no progress.
        mDialog = TransparentProgressDialog(this)
        mPresenter?.callUntrackedVehiclesList(this)
        sortDialog = SortDialog(this)
    }

    override fun initView() {
        backNav_iv = findViewById<View>(R.id.img_back) as ImageView
        untrackedTrackedVehicles_rv = findViewById<View>(R.id.rv_vehicleList) as RecyclerView
        sort_ll = findViewById<View>(R.id.ll_bottom) as LinearLayout

    }

    override fun initListener() {
        backNav_iv?.setOnClickListener(this)
        sort_ll?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.ll_bottom -> {
                // Sorting is offered only after a non-empty list has arrived; before the first
                // response, or when the list is empty, the user gets a message instead.
                if (vehiclesList != null && vehiclesList?.isNotEmpty() == true) {
                    sortDialog?.show(supportFragmentManager, Constants.SORT_DIALOG, vehiclesList)
                } else {
                    Utils.setErrorMessage(
                        this,
                        getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt)
                    )
                }
            }
        }
    }

    override fun showProgress() {
        mDialog?.show()
    }

    override fun hideProgress() {
        mDialog?.dismiss()
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(this, message)
    }

    /**
     * Each delivery replaces the stored list, which later sorting starts from.
     */
    override fun setUntrackedVehiclesList(vehiclesList: List<VehicleList>?) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    /**
     * Stays null when a response carried no parking slots, because the presenter calls this only
     * for a non-null value.
     */
    override fun setParkingSlotsList(parkingSlotsList: ArrayList<ParkingSlots>) {
        parkingSlots = parkingSlotsList
    }

    /**
     * Puts a new adapter over the given list on the RecyclerView, both for the first load and
     * after every sort.
     */
    fun setAdapter(vehiclesList: List<VehicleList>?) {
        val adapter =
            UntrackedVehiclesAdapter(this, vehiclesList, this)
        untrackedTrackedVehicles_rv?.adapter = adapter
    }

    override fun onVehiceSelection(vehicleList: VehicleList) {
        // The status is overwritten on the selected object itself, so the status extra and the
        // serialized vehicle both carry UNTRACKED.
        vehicleList.status = Constants.UNTRACKED
        val mIntent = Intent(this, VehiclesPositionMarker::class.java)
        mIntent.putExtra(Constants.VEHICLE_STATUS, vehicleList.status)
        mIntent.putExtra(Constants.VEHICLE_POSITION_DETAILS, vehicleList as Serializable)
        // The nullable cast lets a null slots list through when none has been received yet.
        mIntent.putExtra(Constants.VEHICLE_PARKING_SLOTS, parkingSlots as Serializable?)
        startActivity(mIntent)
    }

    override fun sortedVehicleList(vehiclesList: List<VehicleList>) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    /**
     * The number is kept in a field as well; onCall needs it later for the permission callback.
     */
    override fun onMessage(mobileNumber: String?) {
        phoneNumber = mobileNumber
        UtilsLatest.messagePhoneNumber(this, phoneNumber)
    }

    override fun onCall(mobileNumber: String?) {
        // Stored so that onRequestPermissionsResult can place the call after permission is
        // granted.
        phoneNumber = mobileNumber
        // When the check fails, no call is placed here; the call happens only in
        // onRequestPermissionsResult, using the stored number.
        if (Permissions.checkPhoneCallPermission(this))
            UtilsLatest.callPhoneNumber(this, phoneNumber)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Result of the phone call permission request
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL) {
            // grantResults can be empty when the permission request is interrupted, so its size is
            // checked before index 0 is read.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UtilsLatest.callPhoneNumber(this, phoneNumber)
            }
        }
    }
}
