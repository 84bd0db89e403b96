/*
 * Shows the account's idle vehicles in a list and lets the user sort it, open a vehicle's
 * position, or call or message its contact. On creation the activity builds an
 * IdleVehiclesListPresenter over an IdleVehiclesListInteractor and asks it for the list. The
 * presenter answers through the IdleVehiclesListView methods, which store the vehicles and parking
 * slots and build the adapter. The stored vehiclesList feeds the sort dialog, and a sorted list
 * comes back to replace it, while parkingSlots goes along with each vehicle opened on the map.
 */
package com.torvobex.transportmanager.activities.idle_vehicles_list

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.activities.vehicles_position_marker.VehiclesPositionMarker
import com.torvobex.transportmanager.adapters.IdleVehiclesListAdaptor
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.SortDialog
import com.torvobex.transportmanager.interfaces.VehicleListCommunicator
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class IdleVehiclesList : BaseActivity(), IdleVehiclesListView, View.OnClickListener, VehicleListCommunicator, SortDialog.SortDialogCommunicator {
    // members..
    var mContext: Context? = null
    var backNav_iv: ImageView? = null
    var parkedVehicles_rv: RecyclerView? = null
    var mDialog: TransparentProgressDialog? = null
    var mPresenter: IdleVehiclesListPresenter? = null
    var vehiclesList: List<VehicleList>? = null
    var parkingSlots: ArrayList<ParkingSlots>? = null
    var sort_ll: LinearLayout? = null
    var sortDialog: SortDialog? = null
    var phoneNumber: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_idle_vehicles_list)

        // Views are looked up before listeners are attached, since initListener uses the fields
        // that initView fills.
        initView()
        initListener()
        mPresenter = IdleVehiclesListPresenter(this, IdleVehiclesListInteractor())
        // The dialog must exist before the request starts, because the presenter calls
        // showProgress at once and the safe call would otherwise show nothing.
        mDialog = TransparentProgressDialog(this)
        mPresenter?.callParkedVehiclesList(this)
        sortDialog = SortDialog(this)
    }

    override fun initView() {
        backNav_iv = findViewById(R.id.img_back)
        parkedVehicles_rv = findViewById(R.id.rv_vehicleList)
        sort_ll = findViewById(R.id.ll_bottom)
    }

    override fun initListener() {
        backNav_iv?.setOnClickListener(this)
        sort_ll?.setOnClickListener(this)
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

    override fun setIdleVehiclesList(vehiclesList: List<VehicleList>) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    override fun setParkingSlotsList(parkingSlotsList: ArrayList<ParkingSlots>) {
        this.parkingSlots = parkingSlotsList
    }

    /**
     * A new adapter is built on every call, so the rows shown match the latest list passed in,
     * whether it came from the presenter or the sort dialog.
     */
    fun setAdapter(vehiclesList: List<VehicleList>) {
        val adaptor = IdleVehiclesListAdaptor(this, vehiclesList, this)
        parkedVehicles_rv?.adapter = adaptor
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.ll_bottom -> {
                // Sorting is refused while no response has arrived yet or the response held no
                // vehicles.
                if (null == vehiclesList || vehiclesList!!.isEmpty()) {
                    Utils.setErrorMessage(this, getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt))
                } else {
                    sortDialog?.show(supportFragmentManager, Constants.SORT_DIALOG, vehiclesList!!)
                }

            }
        }
    }

    override fun onVehiceSelection(vehicleList: VehicleList) {
        // The status is overwritten on the passed object itself before it goes into the intent, so
        // the position screen receives the idle status.
        vehicleList.status = Constants.IDLE
        val intent = Intent(this, VehiclesPositionMarker::class.java)
        intent.putExtra(Constants.VEHICLE_STATUS, vehicleList.status)
        intent.putExtra(Constants.VEHICLE_POSITION_DETAILS, vehicleList)
        // parkingSlots is still null here when the response carried no slots, and then the extra
        // holds null.
        intent.putExtra(Constants.VEHICLE_PARKING_SLOTS, parkingSlots)
        startActivity(intent)
    }

    override fun onMessage(mobileNumber: String?) {
        // The number is kept so that the permission callback below can reuse it.
        phoneNumber = mobileNumber
        UtilsLatest.messagePhoneNumber(this, mobileNumber)
    }

    override fun onCall(mobileNumber: String?) {
        phoneNumber = mobileNumber
        UtilsLatest.callPhoneNumber(this, phoneNumber)
    }

    override fun sortedVehicleList(vehiclesList: List<VehicleList>) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1005 is the phone call permission request code
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL && Permissions.isPhoneCallPermission(this))
            UtilsLatest.callPhoneNumber(this, phoneNumber)
    }

}
