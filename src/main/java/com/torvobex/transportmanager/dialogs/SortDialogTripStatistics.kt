/*
 * A bottom sheet that lets the user pick one of four sort keys for trip statistics and reports the
 * choice by name, without sorting anything itself. onViewCreated finds the four labels and routes
 * their taps to onClick. onClick sends a fixed key string to the communicator and then dismisses
 * the sheet. The receiver does the ordering, so it must recognise exactly these strings.
 */
package com.torvobex.transportmanager.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleList

import java.util.ArrayList

class SortDialogTripStatistics(sortDialogCommunicator: SortDialogCommunicator?) : BottomSheetDialogFragment(),View.OnClickListener {

    // Used by the system when it re-creates the fragment; there is no communicator then.
    constructor() : this(null)

    var studentCount_tv: TextView? = null
    var tripStartTime_tv: TextView? = null
    var driverName_tv: TextView? = null
    var vehicleNumber_tv: TextView? = null



    var vehiclesList: List<VehicleList>? = null
    var isVehicleTypeAsc: Boolean? = false
    var isDriverNameAsc: Boolean? = false
    var isVehicleNumberAsc: Boolean? = false

    /**
     * Null after the no-argument constructor, in which case a tap only dismisses the sheet.
     */
    var sortDialogCommunicator: SortDialogCommunicator? = sortDialogCommunicator





    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_sort_trip_statistics, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initListener()

    }


    private fun initView(view: View) {
        studentCount_tv = view.findViewById(R.id.student_count_tv)
        tripStartTime_tv = view.findViewById(R.id.trip_start_time_tv)
        driverName_tv = view.findViewById(R.id.driver_tv)
        vehicleNumber_tv = view.findViewById(R.id.vehicle_number_tv)

    }



    private fun initListener() {
        tripStartTime_tv?.setOnClickListener(this)
        driverName_tv?.setOnClickListener(this)
        vehicleNumber_tv?.setOnClickListener(this)
        studentCount_tv?.setOnClickListener(this)

    }

    /**
     * Keeps the given list in vehiclesList and shows the sheet; the tap handling below does not
     * read it.
     */
    fun show(
        manager: FragmentManager,
        tag: String,
        vehiclesList: ArrayList<VehicleList>?
    ){
        this.vehiclesList = vehiclesList

        show(manager, tag)
    }



    /**
     * The keys mix naming styles, such as "studentCount" and "trip_start_time", so a receiver must
     * compare against them exactly as written. An unmatched view id does nothing and the sheet
     * stays open.
     */
    override fun onClick(view: View?) {
        when (view?.id){
            R.id.student_count_tv ->{
                sortDialogCommunicator?.sortedVehicleBy("studentCount")
                dismiss()
            }
            R.id.trip_start_time_tv ->{
                sortDialogCommunicator?.sortedVehicleBy("trip_start_time")
                dismiss()
            }
            R.id.driver_tv -> {
                sortDialogCommunicator?.sortedVehicleBy("name")
                dismiss()
            }
            R.id.vehicle_number_tv ->{
                sortDialogCommunicator?.sortedVehicleBy("vehicle_number")
                dismiss()
            }

        }
    }




    /**
     * Carries only the key name; the direction and the sorting itself are left to the implementer.
     */
    interface SortDialogCommunicator {
        fun sortedVehicleBy(
            sortBy: String
        )
    }

}
