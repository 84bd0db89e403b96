/*
 * A bottom sheet that offers three sort keys for a vehicle list and returns the sorted list
 * through a callback. A caller hands in the list with the three-argument show. onViewCreated then
 * wires the three labels to onClick, which runs the matching sort and dismisses the sheet. Each
 * sort replaces the stored list with a sorted copy and flips a flag for its key, so repeated picks
 * on the same instance alternate between ascending and descending. If no list was passed, or it is
 * empty, nothing is sent back.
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

class SortDialog(sortDialogCommunicator: SortDialogCommunicator?) : BottomSheetDialogFragment(),View.OnClickListener {

    // Used by the system when it re-creates the fragment; there is no list or communicator then,
    // so every sort is a no-op.
    constructor() : this(null)

    var vehicleType_tv: TextView? = null
    var driverName_tv: TextView? = null
    var vehicleNumber_tv: TextView? = null



    /**
     * Set by show. Each sort overwrites it with the newly sorted copy, so a later sort on another
     * key starts from the previous result.
     */
    var vehiclesList: List<VehicleList>? = null
    /**
     * Each flag records the direction of the last sort on its key, and false means the next sort
     * is ascending. For example, the first tap sorts ascending, the second descending and the
     * third ascending again.
     */
    var isVehicleTypeAsc: Boolean? = false
    var isDriverNameAsc: Boolean? = false
    var isVehicleNumberAsc: Boolean? = false

    /**
     * Receives the sorted list. When it is null, as after the no-argument constructor, the list is
     * still sorted but nothing is reported.
     */
    var sortDialogCommunicator: SortDialogCommunicator? = sortDialogCommunicator





    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        val view: View = inflater.inflate(R.layout.dialog_sort, container, false)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView(view)
        initListener()

    }


    private fun initView(view: View) {
        vehicleType_tv = view.findViewById(R.id.vehicle_type_tv)
        driverName_tv = view.findViewById(R.id.driver_tv)
        vehicleNumber_tv = view.findViewById(R.id.vehicle_number_tv)

    }



    private fun initListener() {
       vehicleType_tv?.setOnClickListener(this)
       driverName_tv?.setOnClickListener(this)
       vehicleNumber_tv?.setOnClickListener(this)

    }

    /**
     * Stores the list before showing the sheet, so the sort methods have data when a label is
     * tapped. Calling the inherited two-argument show leaves the list null, and every sort then
     * does nothing.
     */
    fun show(
        manager: FragmentManager,
        tag: String,
        vehiclesList: List<VehicleList>?
    ){
        this.vehiclesList = vehiclesList

        show(manager, tag)
    }



    /**
     * Each recognised label sorts first and dismisses afterwards, so the callback fires while the
     * sheet is still attached. Unmatched ids are ignored and the sheet stays open.
     */
    override fun onClick(view: View?) {
        when (view?.id){
            R.id.vehicle_type_tv ->{
                sortVehicleType()
                dismiss()
            }
            R.id.driver_tv -> {
                sortDriverName()
                dismiss()
            }
            R.id.vehicle_number_tv ->{
                sortVehicleNumber()
                dismiss()
            }

        }
    }

    /**
     * Uses sortedBy and sortedByDescending, which return a new list and keep elements with equal
     * keys in their prior order. Any exception, including one thrown by the callback, is printed
     * and not rethrown.
     */
    fun sortVehicleType(){
        try {
            if (vehiclesList?.isNotEmpty() == true){
                if (isVehicleTypeAsc!!){
                    vehiclesList = vehiclesList?.sortedByDescending { it.vehicle_type }
                    isVehicleTypeAsc = false
                }else{
                    vehiclesList = vehiclesList?.sortedBy { it.vehicle_type }
                    isVehicleTypeAsc = true
                }
                sortDialogCommunicator?.sortedVehicleList(vehiclesList!!)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Same toggle-and-report steps as sortVehicleType, keyed on name with its own flag.
     */
    fun sortDriverName(){
        try {
            if (vehiclesList?.isNotEmpty() == true){
                if (isDriverNameAsc!!){
                    vehiclesList = vehiclesList?.sortedByDescending { it.name }
                    isDriverNameAsc = false
                }else{
                    vehiclesList = vehiclesList?.sortedBy { it.name }
                    isDriverNameAsc = true
                }

                sortDialogCommunicator?.sortedVehicleList(vehiclesList!!)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    /**
     * Same toggle-and-report steps, keyed on vehicle_number with its own flag.
     */
    fun sortVehicleNumber(){
        try {
            if (vehiclesList?.isNotEmpty() == true){
                if (isVehicleNumberAsc!!){
                    vehiclesList = vehiclesList?.sortedByDescending { it.vehicle_number }
                    isVehicleNumberAsc = false
                }else{
                    vehiclesList = vehiclesList?.sortedBy { it.vehicle_number }
                    isVehicleNumberAsc = true
                }

                sortDialogCommunicator?.sortedVehicleList(vehiclesList!!)
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }


    /**
     * Implemented by the screen that shows the sheet. It receives the whole list in its new order,
     * not a description of the change.
     */
    interface SortDialogCommunicator {
        fun sortedVehicleList(
          vehiclesList: List<VehicleList>
        )
    }

}
