/*
 * Runs the running-vehicles screen. onCreate builds a presenter around a new interactor and starts
 * the load, and the presenter answers through the view methods to show or hide the progress
 * dialog, report an error or hand over the list. The received list is kept in vehiclesList for the
 * sort dialog, while the adapter is rebuilt for both the loaded and the sorted list. Row callbacks
 * open a vehicle, send a message or place a call, and phoneNumber is held so a call can still go
 * out when the permission result arrives. onDestroy clears the presenter's view and the
 * interactor's context.
 */
package com.torvobex.transportmanager.activities.running_vehicles_list

import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.RunningVehiclesListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.SortDialog
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class RunningVehiclesList : BaseActivity(), RunningVehiclesListView,
    RunningVehiclesListAdapter.RunningVehiclesListCommunicator, View.OnClickListener,
    SortDialog.SortDialogCommunicator {

    var mPresenter: RunningVehiclesListPresenter? = null
    var backNav_iv: ImageView? = null
    var runningVehicles_rv: RecyclerView? = null
    var sort_ll: LinearLayout? = null
    var mDialog: TransparentProgressDialog? = null
    var sortDialog: SortDialog? = null
    var vehiclesList: List<VehicleList>? = null
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_running_vehicles_list)
        initView()
        initListener()
        mPresenter = RunningVehiclesListPresenter(
            this,
            RunningVehiclesListInteractor()
        )
        // This must exist before the load call below, because the presenter calls showProgress at
        // once there, and through a null mDialog no dialog would appear.
        mDialog = TransparentProgressDialog(this)
        mPresenter?.callRunningVehiclesList(this)
        sortDialog = SortDialog(this)
    }

    override fun initView() {
        backNav_iv = findViewById(R.id.img_back)
        runningVehicles_rv = findViewById(R.id.rv_vehicleList)
        sort_ll = findViewById(R.id.ll_bottom)
    }

    override fun initListener() {
        backNav_iv?.setOnClickListener(this)
        sort_ll?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        if (view?.id == R.id.img_back) {
            finish()
        } else if (view?.id == R.id.ll_bottom) {
            // Sorting is offered only once a non-empty list has arrived. Before the first reply,
            // or after an empty one, the user gets a message instead.
            if (!vehiclesList.isNullOrEmpty()) {
                sortDialog?.show(supportFragmentManager, Constants.SORT_DIALOG, vehiclesList)
            } else {
                Utils.setErrorMessage(
                    this,
                    getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt)
                )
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

    override fun setRunningVehiclesList(vehiclesList: List<VehicleList>) {
        // The server's list is kept here so the sort dialog always works from it. Sorted results
        // from sortedVehicleList only rebuild the adapter and leave this field as it is.
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }


    /**
     * A new adapter is built on every call rather than the old one being updated, so the
     * RecyclerView redraws from exactly the list it is given.
     */
    fun setAdapter(vehiclesList: List<VehicleList>) {
        val adapter = RunningVehiclesListAdapter(this, vehiclesList, this)
        runningVehicles_rv?.adapter = adapter
    }


    override fun onVehiceSelection(vehicleList: VehicleList) {
        UtilsLatest.openRunningVehicles(this, vehicleList.vehicle_id, vehicleList.vehicle_type)
    }

    override fun sortedVehicleList(vehiclesList: List<VehicleList>) {
        setAdapter(vehiclesList)
    }

    override fun onMessage(mobileNumber: String?) {
        // The number is stored here too, so phoneNumber always holds the last number picked from a
        // row.
        phoneNumber = mobileNumber
        UtilsLatest.messagePhoneNumber(this, phoneNumber = phoneNumber)
    }

    override fun onCall(mobileNumber: String?) {
        phoneNumber = mobileNumber
        // Without the permission nothing is dialled here. The number stays in phoneNumber, and
        // onRequestPermissionsResult places the call if a grant for the phone-call request code
        // arrives.
        if (Permissions.checkPhoneCallPermission(context = this)) {
            UtilsLatest.callPhoneNumber(this, phoneNumber)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1005 is the request code of the phone call permission
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL) {
            // An empty grantResults, as from a cancelled request, counts as denied, so no call is
            // made.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UtilsLatest.callPhoneNumber(this, phoneNumber)
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // ApiService keeps the interactor until another screen calls; it then holds no destroyed
        // screen, and a late reply reaches none.
        mPresenter?.mView = null
        mPresenter?.mInteractor?.context = null
    }
}
