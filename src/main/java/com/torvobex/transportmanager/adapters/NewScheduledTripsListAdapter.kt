/*
 * Shows a list of scheduled trips in a RecyclerView. Each row is inflated from
 * item_new_scheduled_trips, and its views are looked up once in ViewHolder. onBindViewHolder then
 * copies one TripsList entry's vehicle, trip, time and schools text into those views. The adapter
 * only reads the list it is given and never changes it, so the caller owns any updates and the
 * matching notify calls.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TripsList
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

class NewScheduledTripsListAdapter(val mContext : Context, val list : ArrayList<TripsList>, val mListener : NewScheduledTripListAdapterCommunicator
): RecyclerView.Adapter<NewScheduledTripsListAdapter.ViewHolder>() {

    /**
     * Callback contract that carries a phone number for call and message actions; the caller
     * supplies the implementation as mListener.
     */
    interface NewScheduledTripListAdapterCommunicator{
        fun onCall(phoneNumber: String)
        fun onMessage(phoneNumber: String)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NewScheduledTripsListAdapter.ViewHolder {
        return ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_new_scheduled_trips, parent, false))
    }

    override fun onBindViewHolder(holder: NewScheduledTripsListAdapter.ViewHolder, position: Int) {

        // The local name shadows the list property, so inside this method list means the single
        // TripsList at position.
        val list = list[position]
        // Any exception while binding is printed and swallowed. Fields set before the failure keep
        // their new text, and the rest keep whatever a recycled row last showed.
        try{
            holder.vehicleNumber_tv.text = list.vehicle_number
            holder.vehicleType_tv.text = list.vehicle_type
            holder.tripName_tv.text = list.trip_name
            holder.tripType_tv.text = list.trip_type
            holder.startTime_tv.text = UtilsLatest.getTimeHMA(list.trip_start_time)
            holder.endTime_tv.text = UtilsLatest.getTimeHMA(list.trip_end_time)
            holder.companies_tv.text = list.schools
        }catch (e : Exception){
            e.printStackTrace()
        }
    }

    override fun getItemCount(): Int {
        return list.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView){
        val vehicleNumber_tv: TextView = itemView.findViewById(R.id.tv_vehNum)
        val vehicleType_tv: TextView = itemView.findViewById(R.id.tv_vehType)
        val tripName_tv: TextView = itemView.findViewById(R.id.tv_routeName)
        val tripType_tv: TextView = itemView.findViewById(R.id.trip_type_tv)
        val startTime_tv: TextView = itemView.findViewById(R.id.tv_pickTime)
        val endTime_tv: TextView = itemView.findViewById(R.id.end_time_tv)
        val companies_tv: TextView = itemView.findViewById(R.id.companies_tv)
        val mImgProfile: ImageView = itemView.findViewById(R.id.driver_profile_pic_civ)
        val messages_ll: LinearLayout = itemView.findViewById(R.id.messages_ll)
        val call_ll: LinearLayout = itemView.findViewById(R.id.call_ll)

    }
}
