/*
 * Shows vehicles with their trip statistics in a RecyclerView and lets the user re-sort them. The
 * host passes the list to setData, which keeps a reference in vehiclesList2 and builds a new
 * TripsStatisticsAdapter. Tapping the bottom bar opens SortDialogTripStatistics with that same
 * list. The dialog answers through sortedVehicleBy, which sorts the list in place and rebuilds the
 * adapter. Row callbacks from the adapter open the statistics activity for a vehicle or place a
 * phone call.
 */
package com.torvobex.transportmanager.fragments.pickup_drop

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.trips_statistics_count.TripsStatisticsCountActivity
import com.torvobex.transportmanager.adapters.TripsStatisticsAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.SortDialogTripStatistics
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.interfaces.VehicleListCommunicator
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest
import java.util.ArrayList

class PickupDrop  : BaseFragment(),View.OnClickListener, VehicleListCommunicator, SortDialogTripStatistics.SortDialogCommunicator{


    var sort_ll : LinearLayout? = null

    private var mDialog: TransparentProgressDialog? = null
    private var mRvVehicleList: RecyclerView? = null
    private var tripsStatisticsAdapter: TripsStatisticsAdapter? = null
    /**
     * This is the list last given to setData, held by reference. Sorting reorders this exact
     * instance, so each later sort starts from the previous order.
     */
    private var vehiclesList2: ArrayList<VehicleList>? = null


    private var tvStudentCount : TextView? = null
    private var tvDriver : TextView? = null
    private var tvVehicleNumber : TextView? = null
    private var tvTripTime : TextView? = null
    private var mContext: Context? = null

    var sortDialog: SortDialogTripStatistics? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = activity
        // The fragment registers itself as the dialog's communicator, so the chosen key comes back
        // through sortedVehicleBy.
        sortDialog = SortDialogTripStatistics(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_pickup_drop, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
        initListener()
        // The context captured in onCreate must still be non-null here, or this line throws.
        mDialog = TransparentProgressDialog(mContext!!)


    }

    override fun initView(view: View?) {
        if (view != null) {
            mRvVehicleList = view.findViewById(R.id.rv_vehicleList)
            tvStudentCount = view.findViewById(R.id.tvStudentCount)
            tvDriver = view.findViewById(R.id.tvDriver)
            tvVehicleNumber = view.findViewById(R.id.tvVehicleNumber)
            tvTripTime = view.findViewById(R.id.tvTripTime)
            sort_ll = view.findViewById(R.id.ll_bottom)
        }
    }

    override fun initListener() {
        // These views must already be found by initView. They are force-unwrapped, so a layout
        // without them throws here.
        tvStudentCount!!.setOnClickListener(this)
        tvDriver!!.setOnClickListener(this)
        tvVehicleNumber!!.setOnClickListener(this)
        tvTripTime!!.setOnClickListener(this)
        sort_ll?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {

            R.id.ll_bottom-> {
                // If no list has been set yet, or the list is empty, an error message is shown
                // instead of opening the sort dialog.
                if (!vehiclesList2.isNullOrEmpty()) {
                    sortDialog?.show(
                        requireFragmentManager(),
                        Constants.SORT_DIALOG,
                        vehiclesList2
                    )
                } else {
                    Utils.setErrorMessage(
                        mContext,
                        getString(R.string.no_vehicles_are_available_to_sort_at_the_moment_txt)
                    )
                }
            }
        }
    }


    /**
     * Call this only after onViewCreated, because setVehicleAdapter force-unwraps the RecyclerView
     * found in initView.
     */
    fun setData(vehicleList: ArrayList<VehicleList>) {
        setVehicleAdapter(vehicleList)
    }




    private fun setVehicleAdapter(vehiclesList: ArrayList<VehicleList>?) {
        // A null list is ignored, and the previous list and adapter stay in place.
        if (vehiclesList == null)
            return

        vehiclesList2=vehiclesList
        tripsStatisticsAdapter = TripsStatisticsAdapter(
            mContext!!,
            vehiclesList,
            this
        )
        mRvVehicleList!!.adapter = tripsStatisticsAdapter
    }



    private fun resetVehicleAdapter(vehiclesList: ArrayList<VehicleList>?, sortBy: String) {
        // Both a null list and an empty list leave the current adapter untouched.
        if (vehiclesList.isNullOrEmpty())
            return

        // Each key sorts ascending by one field. For example, names "B","A","C" become
        // "A","B","C". An unknown key leaves the order unchanged but still rebuilds the adapter.
        when (sortBy) {
            "name" -> {
                // With one element the order cannot change, so the sort is skipped.
                if (vehiclesList.size > 1)
                    vehiclesList.sortBy { it.name }
            }

            "vehicle_number" -> {
                if (vehiclesList.size > 1)
                    vehiclesList.sortBy { it.vehicle_number }
            }

            "studentCount" -> {
                if (vehiclesList.size > 1)
                    vehiclesList.sortBy { it.studentCount }
            }

            "trip_start_time" -> {
                if (vehiclesList.size > 1)
                    vehiclesList.sortBy { it.trip_start_time }
            }
        }
        // A new adapter is attached rather than notifying the old one, so the RecyclerView redraws
        // from the reordered list.
        tripsStatisticsAdapter = TripsStatisticsAdapter(mContext!!, vehiclesList, this)
        mRvVehicleList!!.adapter = tripsStatisticsAdapter
    }


    override fun onVehiceSelection(vehicleList: VehicleList) {
        val bundle = Bundle()
        // The whole vehicle is passed as a Serializable under the key "extras" for
        // TripsStatisticsCountActivity to read.
        bundle.putSerializable("extras", vehicleList)
        val intent = Intent(mContext, TripsStatisticsCountActivity::class.java)
        intent.putExtras(bundle)
        startActivity(intent)
    }

    override fun onMessage(mobileNumber: String?) {

    }

    override fun onCall(mobileNumber: String?) {
        // The call is placed only when the permission check returns true. Otherwise nothing
        // happens here.
        if (Permissions.checkPhoneCallPermission(requireContext()))
            UtilsLatest.callPhoneNumber(requireActivity(), mobileNumber)

    }

    override fun sortedVehicleBy(sortBy: String) {
        // The sortBy strings must match the keys handled in resetVehicleAdapter: name,
        // vehicle_number, studentCount and trip_start_time.
        resetVehicleAdapter(vehiclesList2, sortBy)
    }


}
