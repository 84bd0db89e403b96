/*
 * RecyclerView adapter for a list of running vehicles. Each row shows driver and vehicle details,
 * the logged date and time, speed, distance, running time, address and the driver's photo. Taps
 * are handed to an optional RunningVehiclesListCommunicator: a row tap selects the vehicle, and
 * the call and message buttons pass on the driver's mobile number. If the number is null or empty,
 * an error message is shown instead and the communicator is not called.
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

class RunningVehiclesListAdapter(
    var context: Context?, var vehiclesList: List<VehicleList>?,
    runningVehiclesListCommunicator: RunningVehiclesListCommunicator
) : RecyclerView.Adapter<RunningVehiclesListAdapter.ViewHolder>() {

    /**
     * Nullable and mutable, so every click handler checks it before calling.
     */
    var runningVehiclesListCommunicator: RunningVehiclesListCommunicator? = runningVehiclesListCommunicator

    interface RunningVehiclesListCommunicator {
        fun onVehiceSelection(vehicleList: VehicleList)
        fun onCall(mobileNumber: String?)
        fun onMessage(mobileNumber: String?)
    }

    /**
     * The view lookups are non-null, so item_running_vehicles_list must contain every one of these
     * ids.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var driverName_tv: TextView = v.findViewById(R.id.tv_driverName)
        var vehicleNumber_tv: TextView = v.findViewById(R.id.tv_vehNum)
        var vehicleType_tv: TextView = v.findViewById(R.id.tv_vehType)
        var driverNumber_tv: TextView = v.findViewById(R.id.tv_driverMob)
        var date_tv: TextView = v.findViewById(R.id.tv_date)
        val speed_tv: TextView = v.findViewById(R.id.tv_speed)
        var travelDistance_tv: TextView = v.findViewById(R.id.tv_travel)
        var runningTime_tv: TextView = v.findViewById(R.id.tv_running)
        var location_tv: TextView = v.findViewById(R.id.tv_location)
        var messages_ll: LinearLayout = v.findViewById(R.id.messages_ll)
        var call_ll: LinearLayout = v.findViewById(R.id.call_ll)
        var driverProfilePic_civ: CircleImageView = v.findViewById(R.id.driver_profile_pic)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewLayout = LayoutInflater.from(context)
            .inflate(R.layout.item_running_vehicles_list, parent, false)
        return ViewHolder(viewLayout)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicle = vehiclesList?.get(position)
        // Text fields pass through UtilsLatest.checkNullOrEmpty before display.
        holder.driverName_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.name))
        holder.vehicleNumber_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.vehicle_number))
        holder.vehicleType_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.vehicle_type))
        holder.driverNumber_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.driver_mobile))
        // The date and time are formatted separately and then joined, and the joined result goes
        // through the same null-or-empty check.
        holder.date_tv.setText(
            UtilsLatest.checkNullOrEmpty(
                UtilsLatest.combineDateTime(
                    UtilsLatest.getDateDDMMYYYY(vehicle?.logged_date),
                    UtilsLatest.getTimeHMA(vehicle?.logged_time)
                )
            )
        )
        // Numeric fields are put into templates directly, e.g. current_speed 42 is shown as "42
        // Km/h".
        holder.speed_tv.setText("${vehicle?.current_speed} Km/h")
        holder.travelDistance_tv.setText("${vehicle?.total_distance_traveled} Km")
        holder.runningTime_tv.setText("${vehicle?.running_time} Mins")
        holder.location_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.curr_address))
        UtilsLatest.setGlideImage(
            context,
            vehicle?.driver_profile_pic, holder.driverProfilePic_civ, 1
        )
        // The vehicle captured at bind time is the one passed on selection.
        holder.itemView.setOnClickListener {
            if(null!=runningVehiclesListCommunicator){
                runningVehiclesListCommunicator!!.onVehiceSelection(vehicle!!)
            }
        }

        holder.messages_ll.setOnClickListener {
            // An empty or missing number shows an error instead of calling the communicator; the
            // same check guards the call button below.
            if(vehicle?.driver_mobile.isNullOrEmpty()){
                Utils.setErrorMessage(context,context?.resources?.getString(R.string.phone_number_not_available_txt))
            }else {
                if (null != runningVehiclesListCommunicator) {
                    runningVehiclesListCommunicator!!.onMessage(vehicle?.driver_mobile)
                }
            }
        }

        holder.call_ll.setOnClickListener {
            if(vehicle?.driver_mobile.isNullOrEmpty()){
                Utils.setErrorMessage(context,context?.resources?.getString(R.string.phone_number_not_available_txt))

            }else {
                if (null != runningVehiclesListCommunicator) {
                    runningVehiclesListCommunicator!!.onCall(vehicle?.driver_mobile)
                }
            }
        }

    }

    /**
     * vehiclesList must be non-null by the time the RecyclerView asks for the count, because the
     * !! throws otherwise.
     */
    override fun getItemCount(): Int {
        return vehiclesList!!.size
    }
}
