/*
 * Lists vehicles that have never been tracked. Each row shows the driver name, vehicle number,
 * vehicle type code and mobile number, each passed through UtilsLatest.checkNullOrEmpty, plus the
 * driver's picture. Each row has a message button and a call button. Both check the record's
 * mobile field and then either pass the number to the optional NeverTrackedAdapterCommunicator or
 * show the phone_number_not_available_txt string through Utils.setErrorMessage. vehiclesList must
 * be non-null when getItemCount runs.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

class NeverTrackedVehiclesListAdapter(var context: Context?,var vehiclesList: List<VehicleList>?,var neverTrackedAdapterCommunicator: NeverTrackedAdapterCommunicator?) :
    RecyclerView.Adapter<NeverTrackedVehiclesListAdapter.ViewHolder>() {

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var driverName_tv = itemView.findViewById<TextView>(R.id.tv_driverName)
        var vehicleName_tv = itemView.findViewById<TextView>(R.id.tv_vehNum)
        var vehicleType_tv = itemView.findViewById<TextView>(R.id.tv_vehType)
        var driverNumber_tv = itemView.findViewById<TextView>(R.id.tv_driverMob)
        var messages_ll = itemView.findViewById<LinearLayout>(R.id.messages_ll)
        var call_ll = itemView.findViewById<LinearLayout>(R.id.call_ll)
        var driverProfilePic_civ = itemView.findViewById<CircleImageView>(R.id.driver_profile_pic)



    }
    /**
     * Both methods take a nullable String, but this adapter calls them only after confirming that
     * mobile is not null or empty.
     */
    interface NeverTrackedAdapterCommunicator{
        fun onMessage(mobileNumber:String?)
        fun onCall(mobileNumber:String?)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_never_tracked_vehicles_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The record is fetched once per bind and captured by both click lambdas. Taps therefore
        // act on the bound record and do not read the list again by position.
        val vehiclesListResponse = vehiclesList?.get(position)
        holder.driverName_tv.text = UtilsLatest.checkNullOrEmpty(vehiclesListResponse?.user_name)
        holder.vehicleName_tv.text = UtilsLatest.checkNullOrEmpty(vehiclesListResponse?.vehicle_number)
        holder.vehicleType_tv.text = UtilsLatest.checkNullOrEmpty(vehiclesListResponse?.vehicle_type_code)
        holder.driverNumber_tv.text = UtilsLatest.checkNullOrEmpty(vehiclesListResponse?.mobile)
        UtilsLatest.setGlideImage(context,vehiclesListResponse?.user_profile_pic,holder.driverProfilePic_civ,1)

        holder.messages_ll?.setOnClickListener(View.OnClickListener {
            // The check reads mobile, the same field as the shown number.
            if(!vehiclesListResponse?.mobile.isNullOrEmpty()){
                // If no communicator is set, a tap on a row that has a number does nothing, and no
                // error is shown either.
                neverTrackedAdapterCommunicator?.onMessage(vehiclesListResponse?.mobile)
            }
            else{
                // The error text is resolved from context on each tap. When context is null,
                // message is null.
                val message = context?.resources?.getString(R.string.phone_number_not_available_txt)
                Utils.setErrorMessage(context,message)
            }
        })
        // Calling uses the same mobile rule as messaging, so both buttons succeed or fail
        // together.
        holder.call_ll?.setOnClickListener(View.OnClickListener {
            if(!vehiclesListResponse?.mobile.isNullOrEmpty()){
                neverTrackedAdapterCommunicator?.onCall(vehiclesListResponse?.mobile)
            }
            else{
                val message = context?.resources?.getString(R.string.phone_number_not_available_txt)
                Utils.setErrorMessage(context,message)
            }
        })



    }

    override fun getItemCount(): Int {
        // The !! operator throws NullPointerException while vehiclesList is null.
        return vehiclesList!!.size
    }


}
