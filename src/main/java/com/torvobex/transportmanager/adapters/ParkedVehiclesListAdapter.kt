/*
 * Shows parked vehicles in a RecyclerView, one card per vehicle with the driver name, vehicle
 * number and type, mobile number, logged date and time, and a profile picture. onCreateViewHolder
 * inflates the row layout, ViewHolder looks up its views once, and onBindViewHolder fills them
 * from the vehicle at the given position. Taps on the row, the instant-trip card and the message
 * and call areas are not handled here. They are passed to the ParkedVehicleListCommunicator given
 * by the host, and message and call taps are passed on only when the vehicle has a mobile number.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

/**
 * Context, list and communicator are all nullable vars read at bind time. Reassigning vehiclesList
 * does not refresh rows already on screen until the RecyclerView is told to rebind.
 */
public class ParkedVehiclesListAdapter(
    var context: Context?,
    var vehiclesList: List<VehicleList>?,
    var parkedVehicleListCommunicator: ParkedVehicleListCommunicator?
) :
    RecyclerView.Adapter<ParkedVehiclesListAdapter.ViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(context).inflate(R.layout.item_parked_vehicles_list, parent, false)
        return ViewHolder(view);
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val vehicle = vehiclesList?.get(position);

        holder.driverName_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.name))
        holder.vehicleName_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.vehicle_number))
        holder.vehicleType_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.vehicle_type))
        holder.driverNumber_tv.setText(UtilsLatest.checkNullOrEmpty(vehicle?.mobile))

        val date = UtilsLatest.getDateDDMMYYYY(vehicle?.logged_date)
        val time = UtilsLatest.getTimeHMA(vehicle?.logged_time)
        holder.date_tv.setText(
            UtilsLatest.checkNullOrEmpty(
                UtilsLatest.combineDateTime(
                    date,
                    time
                )
            )
        )


        UtilsLatest.setGlideImage(context, vehicle?.profile_pic, holder.driverProfilePic_civ, 1)


        holder.itemView.setOnClickListener {

            // The listener is replaced on each bind, so a recycled row always reports the vehicle
            // it currently shows.
            parkedVehicleListCommunicator?.onVehiceSelection(vehicle!!)
        }


        // The safe call lets layouts without the cv_instant card skip this listener. Both ids are
        // passed as they are and may be null.
        holder.addInstantTrip_cv?.setOnClickListener {
            parkedVehicleListCommunicator?.addIntantTrip(
                vehicle?.vehicle_id,
                vehicle?.driver_id
            )
        }

        holder.messages_ll?.setOnClickListener {
            // A null or empty mobile shows the phone_number_not_available_txt error instead, so
            // this adapter hands onMessage only non-empty numbers.
            if (!vehicle?.mobile.isNullOrEmpty()) {
                parkedVehicleListCommunicator?.onMessage(vehicle?.mobile)
            } else {

                Utils.setErrorMessage(
                    context,
                    context?.resources?.getString(R.string.phone_number_not_available_txt)
                )

            }
        }

        /**
         * call
         * */
        holder.call_ll?.setOnClickListener {

            // This is the same check as for messages, so onCall is reached only with a non-empty
            // number.
            if (!vehicle?.mobile.isNullOrEmpty()) {
                parkedVehicleListCommunicator?.onCall(vehicle?.mobile)
            } else {

                Utils.setErrorMessage(
                    context,
                    context?.resources?.getString(R.string.phone_number_not_available_txt)
                )
            }

        }
    }

    override fun getItemCount(): Int {
        // vehiclesList must be set before the RecyclerView asks for the count, because a null list
        // throws here.
        return vehiclesList!!.size;
    }

    /**
     * Views are found once per holder and reused when the row is recycled. The instant-trip card
     * and the messages and call areas are typed nullable so the binding code tolerates their
     * absence.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        public var driverName_tv = itemView.findViewById<TextView>(R.id.tv_driverName);
        public var vehicleName_tv = itemView.findViewById<TextView>(R.id.tv_vehNum);
        public var vehicleType_tv = itemView.findViewById<TextView>(R.id.tv_vehType);

        public var driverNumber_tv = itemView.findViewById<TextView>(R.id.tv_driverMob);
        public var addInstantTrip_cv = itemView.findViewById<CardView?>(R.id.cv_instant);
        public var date_tv = itemView.findViewById<TextView>(R.id.tv_date);
        var messages_ll: LinearLayout? = itemView.findViewById(R.id.messages_ll)
        var call_ll: LinearLayout? = itemView.findViewById(R.id.call_ll)

        public var driverProfilePic_civ =
            itemView.findViewById<CircleImageView>(R.id.driver_profile_pic);

    }

    /**
     * Callbacks implemented by the host. The adapter does nothing on these taps beyond calling
     * them with the tapped vehicle, ids or number.
     */
    interface ParkedVehicleListCommunicator {
        public fun onVehiceSelection(vehicleList: VehicleList)
        public fun addIntantTrip(vehicleId: String?, driverId: String?)
        fun onMessage(mobileNumber: String?)
        fun onCall(mobileNumber: String?)
    }
}
