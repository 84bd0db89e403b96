/*
 * Lists vehicles with their driver, number, registration, type, driver mobile, last tracked date
 * and time, and driver photo, one VehicleList per row of item_untracked_vehicles_list. A row tap
 * passes the item to onVehiceSelection. The message and call areas pass the driver mobile to
 * onMessage or onCall, or show an error message when it is null or empty. The list and context are
 * public nullable vars.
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
import com.torvobex.transportmanager.interfaces.VehicleListCommunicator
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

class UntrackedVehiclesAdapter(var mContext: Context?, var vehiclesList: List<VehicleList>?, vehiclesListCommunicator: VehicleListCommunicator) : RecyclerView.Adapter<UntrackedVehiclesAdapter.ViewHolder>() {

    /**
     * This is a nullable var, so it can be replaced or cleared later. When it is null, taps do
     * nothing, except that the missing-mobile error still shows.
     */
    var vehiclesListCommunicator: VehicleListCommunicator? = vehiclesListCommunicator

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout =
            LayoutInflater.from(mContext).inflate(R.layout.item_untracked_vehicles_list, parent, false)
        return ViewHolder(adapterLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The item is captured once per bind, so the listeners below use this item even if
        // vehiclesList changes before a tap.
        val disableRoute_pojo = vehiclesList?.get(position)
        holder.driverName_tv.text = UtilsLatest.checkNullOrEmpty(disableRoute_pojo?.name)
        holder.vehicleName_tv.text = UtilsLatest.checkNullOrEmpty(disableRoute_pojo?.vehicle_number)
        // vehicle_number fills the tv_vehname view and vehicle_reg_no fills tv_vehNum.
        holder.vehicleNumber_tv.text = UtilsLatest.checkNullOrEmpty(disableRoute_pojo?.vehicle_reg_no)
        holder.vehicleType_tv.text = UtilsLatest.checkNullOrEmpty(disableRoute_pojo?.vehicle_type)
        holder.driverNumber_tv.text = UtilsLatest.checkNullOrEmpty(disableRoute_pojo?.driver_mobile)
        // Date and time both come from last_tracked_time ("yyyy-MM-dd HH:mm:ss", as the info
        // window reads it), split into date and hour-minute text by the two formatters.
        holder.lastTrackDate_tv.text = UtilsLatest.getDateDDMMYYYY(disableRoute_pojo?.last_tracked_time)
        holder.lastTrackTime_tv.text = UtilsLatest.getDateTimeHMA(disableRoute_pojo?.last_tracked_time)
        UtilsLatest.setGlideImage(mContext,disableRoute_pojo?.driver_profile_pic,holder.driverProfilePic_civ,1)
        holder.itemView.setOnClickListener {
            // The !! throws if the list holds a null entry at this position.
            vehiclesListCommunicator?.onVehiceSelection(disableRoute_pojo!!)
        }

        // The safe call skips wiring when the layout has no messages_ll. This handler and the call
        // handler use the same null-or-empty check and differ only in which callback receives the
        // number.
        holder.messages_ll?.setOnClickListener {
            if (disableRoute_pojo?.driver_mobile.isNullOrEmpty()) {
                Utils.setErrorMessage(
                    mContext, mContext?.resources?.getString(R.string.phone_number_not_available_txt)
                )
            }else{
                vehiclesListCommunicator?.onMessage(disableRoute_pojo?.driver_mobile)
            }
        }
        holder.call_ll?.setOnClickListener {
            if (disableRoute_pojo?.driver_mobile.isNullOrEmpty()) {
                Utils.setErrorMessage(
                    mContext, mContext?.resources?.getString(R.string.phone_number_not_available_txt)
                )
            }else{
                vehiclesListCommunicator?.onCall(disableRoute_pojo?.driver_mobile)
            }
        }
    }

    override fun getItemCount(): Int {
        // vehiclesList must be set whenever RecyclerView asks for the count, because the !! throws
        // on null. An empty list simply shows no rows.
        return vehiclesList!!.size
    }

    /**
     * Only messages_ll and call_ll are nullable, so a layout may lack those two areas. Every other
     * view must exist, or init fails when assigning to its non-null property.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var driverName_tv: TextView
        var vehicleName_tv: TextView
        var vehicleNumber_tv: TextView
        var vehicleType_tv: TextView
        var driverNumber_tv: TextView
        var lastTrackDate_tv: TextView
        var lastTrackTime_tv: TextView
        var messages_ll: LinearLayout? = null
        var call_ll: LinearLayout? = null
        var driverProfilePic_civ: CircleImageView

        init {
            driverName_tv = itemView.findViewById(R.id.tv_driverName)
            vehicleName_tv = itemView.findViewById(R.id.tv_vehname)
            vehicleNumber_tv = itemView.findViewById(R.id.tv_vehNum)
            vehicleType_tv = itemView.findViewById(R.id.tv_vehType)
            driverNumber_tv = itemView.findViewById(R.id.tv_driverMob)
            lastTrackDate_tv = itemView.findViewById(R.id.last_tracked_date_tv)
            lastTrackTime_tv = itemView.findViewById(R.id.last_tracked_time_tv)
            messages_ll = itemView.findViewById(R.id.messages_ll)
            call_ll = itemView.findViewById(R.id.call_ll)
            driverProfilePic_civ = itemView.findViewById(R.id.driver_profile_pic)
        }
    }

}
