/*
 * Activity that lists the parked vehicles returned by ParkedVehiclesListPresenter and lets the
 * user sort them, open a vehicle on VehiclesPositionMarker, create an instant trip, or message or
 * call a contact. The presenter pushes the vehicle list and the parking slots into fields. The
 * list is kept for the sort dialog, and the slots are forwarded with the selected vehicle. Row
 * actions arrive through the adapter communicator, sort results through SortDialog, and trip
 * creation through AddInstantTripDialog, which goes back to the presenter. The dialled number is
 * stored so that a call can still be placed after the phone permission is granted.
 */
package com.torvobex.transportmanager.activities.parked_vehicles_list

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
import com.torvobex.transportmanager.adapters.ParkedVehiclesListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.AddInstantTripDialog
import com.torvobex.transportmanager.dialogs.SortDialog
import com.torvobex.transportmanager.models.AddInstantRequest
import com.torvobex.transportmanager.models.ParkingSlots
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

class ParkedVehiclesList : BaseActivity(), ParkedVehiclesListView, View.OnClickListener,
        ParkedVehiclesListAdapter.ParkedVehicleListCommunicator, SortDialog.SortDialogCommunicator,
        AddInstantTripDialog.AssignTripDialogListener {
    var backNav_iv: ImageView? = null
    var parkedVehicles_rv: RecyclerView? = null
    var mDialog: TransparentProgressDialog? = null
    var sort_ll: LinearLayout? = null
    var mPresenter: ParkedVehiclesListPresenter? = null
    var mContext: Context? = null
    /**
     * Holds the list currently displayed. The presenter or the sort dialog replaces it, and it
     * stays null until the first load arrives.
     */
    var vehiclesList: List<VehicleList>? = null
    /**
     * Stays null until the presenter delivers the slots. Whatever value it holds at selection time
     * is put into the intent.
     */
    var parkingSlots: ArrayList<ParkingSlots>? = null
    /**
     * Kept so that onRequestPermissionsResult can dial the number once the permission result comes
     * back.
     */
    var phoneNumber: String? = null

    var sortDialog: SortDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_parked_vehicles_list)

        // Views must be looked up before listeners are attached to them.
        initView()
        initListener()

        mPresenter = ParkedVehiclesListPresenter(this, ParkedVehiclesListInteractor())
        // Created before the list request is made so that showProgress has a dialog to show.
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

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }
            R.id.ll_bottom -> {
                // Sorting is offered only after a non-empty list has loaded. Otherwise the user
                // gets an error message instead.
                if (vehiclesList != null && !vehiclesList?.isEmpty()!!) {
                    sortDialog?.show(
                            supportFragmentManager,
                            Constants.SORT_DIALOG,
                            vehiclesList
                    )
                } else {
                    Utils.setErrorMessage(this, getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt))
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

    override fun setParkedVehiclesList(vehiclesList: List<VehicleList>) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    override fun setParkingSlotsList(parkingSlotsList: ArrayList<ParkingSlots>) {
        this.parkingSlots = parkingSlotsList
    }

    override fun onAddInstantTrip(message: String?) {
        Utils.setSuccessMessage(this, message)
    }

    /**
     * A new adapter is built on every load or sort, with this activity passed as the communicator
     * for row actions.
     */
    fun setAdapter(vehiclesList: List<VehicleList>) {
        val adapter = ParkedVehiclesListAdapter(this, vehiclesList, this)
        parkedVehicles_rv?.adapter = adapter
    }

    override fun onVehiceSelection(vehicleList: VehicleList) {
        // Sets the passed vehicle's status to PARKED before it is sent, so the marker screen
        // receives the parked status in both extras.
        vehicleList?.status = Constants.PARKED
        val intent = Intent(this, VehiclesPositionMarker::class.java)
        intent.putExtra(Constants.VEHICLE_STATUS, vehicleList?.status)
        intent.putExtra(Constants.VEHICLE_POSITION_DETAILS, vehicleList)
        intent.putExtra(Constants.VEHICLE_PARKING_SLOTS, parkingSlots)
        startActivity(intent)
    }

    /**
     * The dialog reports a confirmed trip back through onCreateAssignTrip on this activity.
     */
    override fun addIntantTrip(vehicleId: String?, driverId: String?) {
        val addInstantTripDialog = AddInstantTripDialog(
                this,
                vehicleId,
                driverId,
                this
        )
        addInstantTripDialog.show()
    }

    override fun onMessage(mobileNumber: String?) {
        phoneNumber = mobileNumber
        UtilsLatest.messagePhoneNumber(this, mobileNumber)
    }

    override fun onCall(mobileNumber: String?) {
        phoneNumber = mobileNumber
        // The call is placed here only when the permission check passes. Otherwise dialling
        // happens in onRequestPermissionsResult, using the stored phoneNumber.
        if (Permissions.checkPhoneCallPermission(this))
            UtilsLatest.callPhoneNumber(this, phoneNumber)
    }

    /**
     * Replacing the stored list means the next sort starts from this sorted order.
     */
    override fun sortedVehicleList(vehiclesList: List<VehicleList>) {
        this.vehiclesList = vehiclesList
        setAdapter(vehiclesList)
    }

    /**
     * The presenter sends the trip, and its outcome comes back through onAddInstantTrip or
     * setError.
     */
    override fun onCreateAssignTrip(addInstantRequest: AddInstantRequest) {
        mPresenter?.addInstantTrip(this, addInstantRequest)
    }

    override fun onRequestPermissionsResult(
            requestCode: Int,
            permissions: Array<out String>,
            grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Results for any other request code are ignored.
        when (requestCode) {
            Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL -> {
                // If request is cancelled, the result arrays are empty.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    UtilsLatest.callPhoneNumber(this, phoneNumber)
                }
            }
        }
    }
}
