package com.torvobex.transportmanager.fragments.all_vehicles_listing

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.vehicle_detail.VehicleDetail
import com.torvobex.transportmanager.adapters.AllVehicleListingAdapter
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.VehicleListCommunicator
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * List page of the Home pager: every vehicle of the all-vehicles call, refreshed on each poll.
 * Home may hand over the list before this page's view exists, so the list is kept here and shown
 * once the view is created.
 */
class AllVehicleListing : BaseFragment(), VehicleListCommunicator {

    /**
     * The adapter gets this same list, so it is only changed in place with clear and addAll, never
     * reassigned.
     */
    private val vehicleList = ArrayList<VehicleList>()
    private var rv_vehicleList: RecyclerView? = null
    private var mAdapter: AllVehicleListingAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_all_vehicle_listing, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
    }

    override fun initView(rootView: View) {
        rv_vehicleList = rootView.findViewById(R.id.rv_vehicleList)
        // requireContext works here because initView runs from onViewCreated.
        rv_vehicleList?.layoutManager = LinearLayoutManager(requireContext())
        // Built after the view exists; a list stored earlier is shown straight away.
        mAdapter = AllVehicleListingAdapter(requireContext(), vehicleList, this)
        rv_vehicleList?.adapter = mAdapter
    }

    override fun initListener() {
    }

    fun setVehicleList(list: ArrayList<VehicleList>) {
        updateVehicleList(list)
    }

    /**
     * Replaces the shown vehicles with the new poll result.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateVehicleList(list: ArrayList<VehicleList>) {
        // Clear then addAll replaces the whole list, so vehicles missing from the new poll drop
        // out.
        vehicleList.clear()
        vehicleList.addAll(list)
        // Before onViewCreated the adapter is null, so only the list is replaced; it appears once
        // initView builds the adapter.
        mAdapter?.notifyDataSetChanged()
    }

    override fun onVehiceSelection(vehicleList: VehicleList) {
        val vehicleIntent = Intent(requireContext(), VehicleDetail::class.java)
        // Only the id is passed; the detail screen gets nothing else of the row.
        vehicleIntent.putExtra(Constants.VEHICLE_ID, vehicleList.vehicle_id)
        startActivity(vehicleIntent)
    }

    override fun onCall(mobileNumber: String?) {
        // Without the phone permission it is asked for, and the user taps again once granted.
        if (Permissions.checkPhoneCallPermission(requireContext(), this))
            UtilsLatest.callPhoneNumber(requireActivity(), mobileNumber)
    }

    override fun onMessage(mobileNumber: String?) {
        // No permission check here, unlike onCall.
        UtilsLatest.messagePhoneNumber(requireActivity(), mobileNumber)
    }
}
