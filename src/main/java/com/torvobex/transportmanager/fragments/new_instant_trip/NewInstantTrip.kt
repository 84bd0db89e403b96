/*
 * Shows the vehicles returned by the "api/pickup/assigned" request in a RecyclerView and lets the
 * user text or call a vehicle's phone number. onViewCreated builds a presenter with a new
 * interactor, creates the progress dialog and starts the request. The presenter calls back into
 * showProgress, hideProgress, setError and onInstantTripList. The adapter reports taps through
 * onMessage and onCall. The number from onCall is kept in a field, so the call can still be placed
 * once the phone permission is granted.
 */
package com.torvobex.transportmanager.fragments.new_instant_trip

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.InstantTripAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class NewInstantTrip : BaseFragment(), NewInstantTripView, InstantTripAdapter.InstantTripAdapterCommunicator {

    private var mRvVehicleList: RecyclerView? = null
    private var navBack_iv: ImageView? = null
    private var mContext: Context? = null
    private var mPresenter: NewInstantTripPresentor? = null
    /**
     * Holds the last number tapped, so onRequestPermissionsResult can dial it once permission
     * arrives.
     */
    private var phoneNumber: String? = null
    private var mVehicleAdapter: InstantTripAdapter? = null
    private var mDialog: TransparentProgressDialog? = null
    private var mData: ArrayList<VehicleList>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The hosting activity, kept as the context that later methods force-unwrap.
        mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_new_instants_trip, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        mPresenter=NewInstantTripPresentor(this,NewInstantTripInteractor())
        // The dialog must exist before the next line, because the request calls showProgress,
        // which force-unwraps mDialog.
        mDialog= TransparentProgressDialog(mContext)
        mPresenter!!.callInstantTripApi(mContext!!)
    }

    override fun initView(view: View) {
        navBack_iv = view.findViewById(R.id.img_back)
        mRvVehicleList = view.findViewById(R.id.rv_tripList)
    }

    override fun initListener() {
    }

    override fun showProgress() {
        // Checking isShowing first stops the same dialog being shown twice, or dismissed when it
        // is not showing.
        if (!mDialog?.isShowing!!)
            mDialog!!.show()
    }

    override fun hideProgress() {
        if (mDialog?.isShowing!!)
            mDialog!!.dismiss()
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext,message)
    }

    override fun onInstantTripList(vehiclesList: java.util.ArrayList<VehicleList>) {
        mData=vehiclesList
        setTripListAdapter(vehiclesList)
    }

    private fun setTripListAdapter(vehiclesList: java.util.ArrayList<VehicleList>) {
        // An empty list leaves any earlier adapter in place, so the screen keeps its previous
        // contents.
        if (!vehiclesList.isNullOrEmpty()){
            mVehicleAdapter= InstantTripAdapter(mContext!!,vehiclesList,this)
            mRvVehicleList!!.adapter=mVehicleAdapter
        }
    }

    override fun onMessage(phonenumber: String?) {
        phoneNumber=phonenumber
        UtilsLatest.messagePhoneNumber(mContext!!, phoneNumber)
    }

    override fun onCall(phonenumber: String?) {
        phoneNumber=phonenumber
        // If the permission is not yet held, no call is made here, and the dial happens later in
        // onRequestPermissionsResult.
        if (Permissions.checkPhoneCallPermission(mContext!!, this))
            UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // 1005: phone call permission request
        if (requestCode == Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL && grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            // Dials the number saved by onCall before the permission prompt appeared.
            UtilsLatest.callPhoneNumber(mContext!!, phoneNumber)
        }
    }
}
