/*
 * Binds a list of VehicleList trip records into item_pickup_list rows, showing driver, vehicle,
 * trip date, start time, shift, student count and the driver photo. Row taps and taps on the call
 * area go to an optional VehicleListCommunicator. A call tap with no driver mobile shows an error
 * message instead. Each row gets a view type and an id equal to its index.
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

import java.util.ArrayList

class TripsStatisticsAdapter(private val context: Context,
                             private val mData: ArrayList<VehicleList>,
                             private val mListner: VehicleListCommunicator?) : RecyclerView.Adapter<TripsStatisticsAdapter.ViewHolder>() {

    /**
     * viewType is ignored, so every row inflates the same layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout =
            LayoutInflater.from(context).inflate(R.layout.item_pickup_list, parent, false)
        return ViewHolder(adapterLayout)
    }

    /**
     * Every text field is passed through UtilsLatest.checkNullOrEmpty before display. Both
     * listeners are set again on each bind, so a holder keeps only the current item's handlers.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mTvName.text = UtilsLatest.checkNullOrEmpty(mData[position].name)
        holder.mTvVehNum.text =
            UtilsLatest.checkNullOrEmpty(mData[position].vehicle_number)
        holder.mTvVehType.text =
            UtilsLatest.checkNullOrEmpty(mData[position].vehicle_type)
        holder.mTvDate.text =
            UtilsLatest.checkNullOrEmpty(mData[position].trip_date)
        holder.mTvTime.text =
            UtilsLatest.checkNullOrEmpty(mData[position].trip_start_time)
        holder.mTvShift.text =
            UtilsLatest.checkNullOrEmpty(mData[position].shift_name)
        holder.mTvStudentCount.text =
            UtilsLatest.checkNullOrEmpty(mData[position].studentCount)
        UtilsLatest.setGlideImage(context, mData[position].driver_profile_pic, holder.mImgProfile, 1)
        // The lambda reads mData[position] when tapped, not when bound, so it uses whatever item
        // is at that index at that moment. When mListner is null the tap does nothing.
        holder.itemView.setOnClickListener {
            mListner?.onVehiceSelection(mData[position])
        }
        holder.call_ll.setOnClickListener {
            // A null or empty mobile shows phone_number_not_available_txt. Otherwise the !! below
            // holds, because the same index was just checked.
            if(mData[position].driver_mobile.isNullOrEmpty())
                Utils.setErrorMessage(context,context.resources?.getString(R.string.phone_number_not_available_txt)) else {
                mListner?.onCall(mData[position].driver_mobile!!)
            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Ids are row indexes, so an item's id changes whenever items are inserted or removed before
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each row gets its own view type, so RecyclerView reuses a holder only for the same index.
     * All rows still share one layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val mTvName: TextView = itemView.findViewById(R.id.tv_driverName)
        val mTvVehNum: TextView = itemView.findViewById(R.id.tv_vehNum)
        val mTvVehType: TextView = itemView.findViewById(R.id.tv_vehType)
        val mTvDate: TextView = itemView.findViewById(R.id.tv_date)
        val mTvTime: TextView = itemView.findViewById(R.id.tv_time)
        val mTvShift: TextView = itemView.findViewById(R.id.tv_shiftName)
        val mTvStudentCount: TextView = itemView.findViewById(R.id.tv_studentsCount)
        val mImgProfile: CircleImageView = itemView.findViewById(R.id.driver_profile_pic_civ)
        val call_ll: LinearLayout = itemView.findViewById(R.id.call_ll)
    }
}
