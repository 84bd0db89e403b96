/*
 * Shows one row per VehicleList entry with the driver's name, vehicle number, type, mobile, a
 * combined date and time, a coloured status and a profile image. Only running vehicles show the
 * speed row. Taps on the row, the call area and the message area go to the optional
 * VehicleListCommunicator with that row's entry or driver mobile. Rows are read from mData by
 * index at both bind and click time.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.interfaces.VehicleListCommunicator
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

/**
 * mListner may be null, and every click handler checks it first, so a list without a listener
 * shows rows but ignores taps.
 */
class AllVehicleListingAdapter(private val context: Context, private val mData: ArrayList<VehicleList>, private val mListner: VehicleListCommunicator?) :
    RecyclerView.Adapter<AllVehicleListingAdapter.ViewHolder>() {

    /**
     * Each view is looked up once when the row is inflated, so binding only sets values on the
     * cached references.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_driverName)
        val mTvVehNum: TextView = itemView.findViewById(R.id.tv_vehNum)
        val mTvVehType: TextView = itemView.findViewById(R.id.tv_vehType)
        val mTvDriverMob: TextView = itemView.findViewById(R.id.tv_driverMob)
        val mTvSpeed: TextView = itemView.findViewById(R.id.tv_speed)
        val mTvStatus: TextView = itemView.findViewById(R.id.tv_status)
        val mTvDate: TextView = itemView.findViewById(R.id.tv_date)
        val mRlDate: RelativeLayout = itemView.findViewById(R.id.rl_date)
        val mRlSpeed: RelativeLayout = itemView.findViewById(R.id.rl_speed)
        val mRlStatus: RelativeLayout = itemView.findViewById(R.id.rl_status)
        val mImgProfile: CircleImageView = itemView.findViewById(R.id.driver_profile_pic_civ)
        val call_ll: LinearLayout = itemView.findViewById(R.id.call_ll)
        val message_ll: LinearLayout = itemView.findViewById(R.id.messages_ll)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // Passing false attaches the inflated row to no parent, because RecyclerView adds it
        // itself.
        return ViewHolder(LayoutInflater.from(context).inflate(R.layout.all_vehicle_list, parent, false))
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes each row its own view type, so RecyclerView reuses a holder
     * only for the same position and never across rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mTvName.text = UtilsLatest.checkNullOrEmpty(mData[position].name)
        holder.mTvVehNum.text = UtilsLatest.checkNullOrEmpty(mData[position].vehicle_number)
        holder.mTvVehType.text = UtilsLatest.checkNullOrEmpty(mData[position].vehicle_type)
        holder.mTvDriverMob.text = UtilsLatest.checkNullOrEmpty(mData[position].driver_mobile)

        // Date and time are formatted separately from cur_date and cur_time, then joined into one
        // string for the date field.
        holder.mTvDate.text = UtilsLatest.combineDateTime(UtilsLatest.getDateDDMMYYYY(mData[position].cur_date), UtilsLatest.getTimeHMA(mData[position].cur_time))

        val status = mData[position].status
        // A vehicle with a null status is treated as not running. Only
        // running vehicles show the speed row, which is hidden again in the else branch.
        if (status != null && UtilsLatest.isRunning(status)) {
            holder.mRlSpeed.visibility = View.VISIBLE
            holder.mTvSpeed.text = mData[position].current_speed + " Km/h"
            // The status text colour is set in both branches, so a recycled row never keeps the
            // colour from an earlier entry.
            holder.mTvStatus.setTextColor(context.resources.getColor(R.color.running_vehicle_color))
        } else {
            holder.mRlSpeed.visibility = View.GONE
            holder.mTvStatus.setTextColor(context.resources.getColor(R.color.untracked_vehicle_color))
        }
        holder.mTvStatus.text = mData[position].status

        UtilsLatest.setGlideImage(context, mData[position].driver_profile_pic, holder.mImgProfile, 1)

        // The handler reads mData at the position captured when the row was bound.
        holder.itemView.setOnClickListener {
            if (mListner != null) {
                mListner.onVehiceSelection(mData[position])
            }
        }

        holder.call_ll.setOnClickListener {
            if (mListner != null) {
                // This requires driver_mobile to be non-null, and a null value throws when the
                // call area is tapped.
                val driver_mobile: String = mData[position].driver_mobile!!
                mListner.onCall(driver_mobile)
            }
        }
        holder.message_ll.setOnClickListener {
            if (mListner != null) {
                // The message tap has the same non-null requirement on driver_mobile as the call
                // tap.
                val driver_mobile: String = mData[position].driver_mobile!!
                mListner.onMessage(driver_mobile)
            }
        }
    }
}
