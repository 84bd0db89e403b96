/*
 * Binds an ArrayList of VehicleList records into instant_trip_list rows. Each row shows the driver
 * name, vehicle number and type, driver mobile, pickup and drop points, formatted pickup time,
 * passenger name and mobile, and the profile photo. Message and call taps pass the row's mobile
 * field to the nested InstantTripAdapterCommunicator, or show the "phone number not available"
 * string when it is empty. The context, list and listener are non-null constructor values. The
 * adapter reports every position as its own view type and uses the position as the item id.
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
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.checkNullOrEmpty
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.getTimeHMA
import com.torvobex.transportmanager.utils.UtilsLatest.Companion.setGlideImage

import java.util.ArrayList

class InstantTripAdapter(
    private val context: Context,
    private val mData: ArrayList<VehicleList>,
    private val mListner: InstantTripAdapterCommunicator
) : RecyclerView.Adapter<InstantTripAdapter.ViewHolder>() {

    /**
     * The host implements this interface. At both call sites below, the argument has already
     * passed the isNullOrEmpty check.
     */
    interface InstantTripAdapterCommunicator {
        fun onCall(phonenumber: String?)
        fun onMessage(phonenumber: String?)
    }

    // inflates the row layout from xml when needed
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // As with other rows, attachToRoot is false so RecyclerView attaches the inflated view
        // itself.
        val view = LayoutInflater.from(context).inflate(R.layout.instant_trip_list, parent, false)
        return ViewHolder(view)
    }

    // binds the data to the TextView in each row
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Each field is read again from mData by index rather than through a local copy of the
        // record.
        holder.mTvName.text = checkNullOrEmpty(mData[position].name)
        holder.mTvVehNum.text = checkNullOrEmpty(mData[position].vehicle_number)
        holder.mTvVehType.text = checkNullOrEmpty(mData[position].vehicle_type)
        holder.mTvPickPoint.text = checkNullOrEmpty(mData[position].pickup_point)
        // The mobile shown here is the same field that the message and call handlers check and
        // forward.
        holder.mTvDriverMob.text = checkNullOrEmpty(mData[position].mobile)
        holder.mTvPickUpTime.text = checkNullOrEmpty(getTimeHMA(mData[position].instant_pickup_pickup_time))
        holder.mTvDropPoint.text = checkNullOrEmpty(mData[position].drop_point)
        holder.mTvPassangerName.text = checkNullOrEmpty(mData[position].passenger_name)
        holder.mTvPassangerMob.text = checkNullOrEmpty(mData[position].passenger_mob)
        setGlideImage(context, mData[position].profile_pic, holder.mImgProfile,
            1)

        // The lambda keeps the bind-time position but reads mData[position] only when tapped. If
        // the list changes without a rebind, the tap acts on whatever record sits at that index
        // then.
        holder.messages_ll.setOnClickListener {
            if (!mData[position].mobile.isNullOrEmpty()) {
                mListner.onMessage(mData[position].mobile)
            } else {
                Utils.setErrorMessage(
                    context,
                    context.resources?.getString(R.string.phone_number_not_available_txt)
                )
            }
        }
        holder.call_ll.setOnClickListener {
            if (!mData[position].mobile.isNullOrEmpty()) {
                mListner.onCall(mData[position].mobile)
            } else {
                Utils.setErrorMessage(
                    context,
                    context.resources?.getString(R.string.phone_number_not_available_txt)
                )
            }
        }
    }

    // total number of rows
    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Ids equal the index, so an item's id changes whenever rows shift.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position makes every row its own view type, and onCreateViewHolder ignores
     * viewType. RecyclerView pools holders by type, so a holder made for row 5 is reused only for
     * row 5. Scrolling to row 12 inflates a fresh layout.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    // stores and recycles views as they are scrolled off screen
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_driverName)
        val mTvVehNum: TextView = itemView.findViewById(R.id.tv_vehNum)
        val mTvPickPoint: TextView = itemView.findViewById(R.id.tv_pickUp)
        val mTvVehType: TextView = itemView.findViewById(R.id.tv_vehType)
        val mTvDriverMob: TextView = itemView.findViewById(R.id.tv_driverMob)
        val mTvDropPoint: TextView = itemView.findViewById(R.id.tv_dropPoint)
        val mTvPassangerName: TextView = itemView.findViewById(R.id.tv_passengerName)
        val mTvPassangerMob: TextView = itemView.findViewById(R.id.tv_passengerNum)
        val mTvPickUpTime: TextView = itemView.findViewById(R.id.tv_pickTime)
        val messages_ll: LinearLayout = itemView.findViewById(R.id.messages_ll)
        val call_ll: LinearLayout = itemView.findViewById(R.id.call_ll)
        /**
         * Although named for a circle view, this is typed as a plain ImageView and is what
         * setGlideImage loads into.
         */
        val mImgProfile: ImageView = itemView.findViewById(R.id.driver_profile_pic_civ)
    }
}
