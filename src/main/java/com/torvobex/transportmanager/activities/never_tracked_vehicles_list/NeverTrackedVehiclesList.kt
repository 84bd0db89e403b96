/*
 * Shows the vehicles that have never been tracked in a RecyclerView and lets the user sort them,
 * message a driver or call one. onCreate passes this activity as the view to a presenter built
 * with a new interactor, then asks the presenter to fetch the list. The presenter answers through
 * showProgress, hideProgress, setError and setNeverTrackedVehiclesList. Both that list and the
 * sorted list returned by SortDialog go to vehiclesList and are rebound through setAdapter. The
 * number passed to onCall is kept so that onRequestPermissionsResult can still place the call
 * after the user grants permission.
 */
package com.torvobex.transportmanager.activities.never_tracked_vehicles_list

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.NeverTrackedVehiclesListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.SortDialog
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class NeverTrackedVehiclesList : BaseActivity(), NeverTrackedVehiclesListView, View.OnClickListener,
    NeverTrackedVehiclesListAdapter.NeverTrackedAdapterCommunicator, SortDialog.SortDialogCommunicator {

    var mDialog: TransparentProgressDialog? = null
    var mContext: Context? = null

    var backNav_iv: ImageView? = null
    var neverTrackedVehicles_rv: RecyclerView? = null
    var sort_ll: LinearLayout? = null

    var mPresenter: NeverTrackedVehiclesListPresenter? = null
    var sortDialog : SortDialog? = null

    /**
     * Last list shown, or null until the first successful response; the sort dialog reads it.
     */
    var vehiclesList : List<VehicleList>? = null
    /**
     * Number from the latest row action, used again once a call permission result arrives.
     */
    var phoneNumber : String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_never_tracked_vehicles_list)

        initView()
        initListener()

        mPresenter = NeverTrackedVehiclesListPresenter(this,NeverTrackedVehiclesListInteractor())

        // The dialog must exist before the fetch, because the presenter calls showProgress at once
        // and a null mDialog would show nothing.
        mDialog = TransparentProgressDialog(this)
        mPresenter?.callNeverTrackedVehiclesList(this)

        sortDialog = SortDialog(this)
    }

    override fun initView() {

        mContext = this@NeverTrackedVehiclesList

        backNav_iv = findViewById(R.id.img_back)
        neverTrackedVehicles_rv = findViewById(R.id.rv_vehicleList)
        sort_ll = findViewById(R.id.ll_bottom)
    }

    override fun initListener() {
        backNav_iv?.setOnClickListener(this)
        sort_ll?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> finish()
            R.id.ll_bottom -> {
                // Sorting needs loaded rows; before the response arrives, or after an error, the
                // list is null and only a message is shown.
                if (vehiclesList != null && vehiclesList!!.isNotEmpty()) {
                    sortDialog?.show(
                        supportFragmentManager, Constants.SORT_DIALOG,vehiclesList
                    )
                } else{
                    Utils.setErrorMessage(this,getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt))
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
        Utils.setErrorMessage(this,message)
    }

    override fun setNeverTrackedVehiclesList(vehiclesList: List<VehicleList>) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    /**
     * A new adapter is built for each list, so both the first load and every sort redraw all the
     * rows.
     */
    fun setAdapter(vehiclesList: List<VehicleList>) {
        val adapter = NeverTrackedVehiclesListAdapter(this@NeverTrackedVehiclesList,vehiclesList,this)
        neverTrackedVehicles_rv?.adapter = adapter
    }

    override fun onMessage(mobileNumber: String?) {
        phoneNumber = mobileNumber
        UtilsLatest.messagePhoneNumber(this@NeverTrackedVehiclesList, mobileNumber)
    }

    override fun onCall(mobileNumber: String?) {
        phoneNumber = mobileNumber

        // mContext is set in initView during onCreate, and row clicks can only come later. When
        // the check fails, no call is made here.
        if (Permissions.checkPhoneCallPermission(mContext!!)) {
            UtilsLatest.callPhoneNumber(this@NeverTrackedVehiclesList, phoneNumber)
        }
    }

    override fun sortedVehicleList(vehiclesList: List<VehicleList>) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Place the pending call once the call permission has been granted
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL) {
            // An empty grantResults means no answer was given, so the call is placed only on an
            // explicit grant.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                UtilsLatest.callPhoneNumber(this@NeverTrackedVehiclesList, phoneNumber)
            }
        }
    }
}
