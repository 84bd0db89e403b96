/*
 * Shows each VehicleList entry as a RecyclerView row with the driver name, vehicle number, vehicle
 * type, mobile number and profile picture. It also passes row taps, call taps and message taps to
 * the optional VehicleListCommunicator. Rows are read straight from the caller's mData list on
 * every bind, so that list owns the data and its size sets the row count. Before calling the
 * listener, call and message taps check the mobile number, and they show an error message instead
 * when it is null or empty.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.text.TextUtils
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

class VehicleListAdapter(private val context: Context, private val mData: ArrayList<VehicleList>, private val mListner: VehicleListCommunicator?) : RecyclerView.Adapter<VehicleListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_vehicle_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.mTvName.text = UtilsLatest.checkNullOrEmpty(mData.get(position).driver_name)
        holder.mTvVehNum.text = UtilsLatest.checkNullOrEmpty(mData.get(position).vehicle_number)
        holder.mTvVehType.text = UtilsLatest.checkNullOrEmpty(mData.get(position).vehicle_type)
        holder.mTvDriverMob.text = UtilsLatest.checkNullOrEmpty(mData.get(position).driver_mobile)
        UtilsLatest.setGlideImage(context, mData[position].driver_profile_pic, holder.mImgProfile, 1)


        // When mListner is null, every tap does nothing; the lambda reads mData at the position
        // captured during this bind.
        holder.itemView.setOnClickListener {
            mListner?.onVehiceSelection(mData.get(position))

        }

        holder.call_ll.setOnClickListener {
            // TextUtils.isEmpty is true for null as well as for an empty string, so the !! below
            // only runs on a non-empty number.
            if (TextUtils.isEmpty(mData.get(position).driver_mobile)) {
                Utils.setErrorMessage(context, context.resources?.getString(R.string.phone_number_not_available_txt))
            } else {
                mListner?.onCall(mData.get(position).driver_mobile!!)
            }
        }

        holder.message_ll.setOnClickListener {
            if (TextUtils.isEmpty(mData.get(position).driver_mobile)) {
                Utils.setErrorMessage(context, context.resources?.getString(R.string.phone_number_not_available_txt))

            } else {
                mListner?.onMessage(mData.get(position).driver_mobile!!)

            }
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Ids equal positions, so an id stays with the list slot, not with the vehicle in it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position gives each row its own view type, so a holder is only reused for the
     * same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName = itemView.findViewById<TextView>(R.id.tv_driverName)
        val mTvVehNum = itemView.findViewById<TextView>(R.id.tv_vehNum)
        val mTvVehType = itemView.findViewById<TextView>(R.id.tv_vehType)
        val mTvDriverMob = itemView.findViewById<TextView>(R.id.tv_driverMob)
        val mImgProfile = itemView.findViewById<CircleImageView>(R.id.driver_profile_pic_civ)
        val call_ll = itemView.findViewById<LinearLayout>(R.id.call_ll)
        val message_ll = itemView.findViewById<LinearLayout>(R.id.messages_ll)

    }
}
