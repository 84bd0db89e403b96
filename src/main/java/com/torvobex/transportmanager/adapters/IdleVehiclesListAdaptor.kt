/*
 * Fills each row of item_idle_vehicles_list with one VehicleList record: driver name and mobile,
 * vehicle number and type, the logged date and time, the place, and the driver photo. A tap on the
 * row goes to VehicleListCommunicator as a vehicle selection. The message and call areas hand the
 * row's driver_mobile to the same communicator, but only when that number is non-empty. Otherwise
 * they show the "phone number not available" string through Utils.setErrorMessage. The constructor
 * stores the caller's list reference as given, so if it is changed or replaced, the adapter must
 * be notified, as with any RecyclerView adapter.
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
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.checkNullOrEmpty
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.getDateDDMMYYYY
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.getTimeHMA
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.setGlideImage

import de.hdodenhof.circleimageview.CircleImageView

class IdleVehiclesListAdaptor : RecyclerView.Adapter<IdleVehiclesListAdaptor.ViewHolder> {
    /**
     * All three fields are nullable and mutable. This context is passed to LayoutInflater.from,
     * setGlideImage and Utils.setErrorMessage, and it is read for the error string.
     */
    var context: Context?
    var vehiclesList: List<VehicleList>?
    var vehiclesListCommunicator: VehicleListCommunicator?

    constructor(
        context: Context?,
        vehiclesList: List<VehicleList>?,
        vehiclesListCommunicator: VehicleListCommunicator?
    ) {
        this.context = context
        this.vehiclesList = vehiclesList
        this.vehiclesListCommunicator = vehiclesListCommunicator
    }

    /**
     * Looks up each child view once per inflated row, so binding only sets values and listeners.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * A missing id here fails at construction, because a null platform value is assigned to a
         * non-null Kotlin type.
         */
        var driverName_tv: TextView
        var vehicleName_tv: TextView
        var vehicleType_tv: TextView
        var driverNumber_tv: TextView
        var date_tv: TextView
        var time_tv: TextView
        var place_tv: TextView
        /**
         * These two are nullable, so a layout without messages_ll or call_ll leaves them null.
         * Their listeners are then skipped by the safe calls in onBindViewHolder.
         */
        var messages_ll: LinearLayout?
        var call_ll: LinearLayout?
        var driverProfilePic_civ: CircleImageView

        init {
            driverName_tv = itemView.findViewById(R.id.tv_driverName)
            vehicleName_tv = itemView.findViewById(R.id.tv_vehNum)
            vehicleType_tv = itemView.findViewById(R.id.tv_vehType)
            driverNumber_tv = itemView.findViewById(R.id.tv_driverMob)
            date_tv = itemView.findViewById(R.id.tv_date)
            time_tv = itemView.findViewById(R.id.tv_time)
            place_tv = itemView.findViewById(R.id.tv_place)
            messages_ll = itemView.findViewById(R.id.messages_ll)
            call_ll = itemView.findViewById(R.id.call_ll)
            driverProfilePic_civ = itemView.findViewById(R.id.driver_profile_pic)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView adds the row itself; parent only supplies the
        // layout params.
        val view: View = LayoutInflater.from(context)
            .inflate(R.layout.item_idle_vehicles_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The safe call yields null when the list is null, and every text below then passes a null
        // field to checkNullOrEmpty.
        val vehicleList: VehicleList? = vehiclesList?.get(position)
        holder.driverName_tv.text = (checkNullOrEmpty(vehicleList?.name))
        holder.vehicleName_tv.text = (checkNullOrEmpty(vehicleList?.vehicle_number))
        holder.vehicleType_tv.text = (checkNullOrEmpty(vehicleList?.vehicle_type))
        holder.driverNumber_tv.text = (checkNullOrEmpty(vehicleList?.driver_mobile))
        // The raw logged_date and logged_time are formatted first, and the formatted result is
        // what checkNullOrEmpty receives.
        holder.date_tv.text = checkNullOrEmpty(getDateDDMMYYYY(vehicleList?.logged_date))
        holder.time_tv.text = checkNullOrEmpty(getTimeHMA(vehicleList?.logged_time))
        holder.place_tv.text = checkNullOrEmpty(vehicleList?.place)
        setGlideImage(
            context,
            vehicleList?.driver_profile_pic,
            holder.driverProfilePic_civ,
            1
        )

        //view on click
        holder.itemView.setOnClickListener {
            // Each bind replaces the listeners with ones that capture this bind's vehicleList. A
            // recycled holder therefore reports the record it was bound to last.
            vehiclesListCommunicator?.onVehiceSelection(vehicleList!!)
        }

        //messages on click
        holder.messages_ll?.setOnClickListener { view ->
            if (!vehicleList?.driver_mobile.isNullOrEmpty()) {
                // The check and the callback both use driver_mobile for this row.
                vehiclesListCommunicator?.onMessage(vehicleList?.driver_mobile)
            } else {
                // Message and call share this fallback, so an empty or null driver_mobile gives
                // the same error in both.
                Utils.setErrorMessage(
                    context,
                    context?.resources?.getString(R.string.phone_number_not_available_txt)
                )
            }
        }

        //call on click
        holder.call_ll?.setOnClickListener { view ->
            if (!vehicleList?.driver_mobile.isNullOrEmpty()) {
                vehiclesListCommunicator?.onCall(vehicleList?.driver_mobile)
            } else {
                Utils.setErrorMessage(
                    context,
                    context?.resources?.getString(R.string.phone_number_not_available_txt)
                )
            }
        }
    }

    /**
     * The row count follows the list size directly.
     */
    override fun getItemCount(): Int {
        return vehiclesList!!.size
    }
}
