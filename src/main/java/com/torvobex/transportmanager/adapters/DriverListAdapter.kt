/*
 * Shows drivers in a RecyclerView, one row per DriverList entry with full name, mobile, email and
 * profile picture, and reports the id of a tapped row through DriverListAdapterCommunicator. The
 * adapter holds the caller's own ArrayList, so addDriver and removeDriver change that same list
 * and then rebind every row with notifyDataSetChanged.
 */
package com.torvobex.transportmanager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.DriverList
import com.torvobex.transportmanager.utils.UtilsLatest

class DriverListAdapter(
    private val context: Context,
    private val mData: ArrayList<DriverList>,
    private val mListner: DriverListAdapterCommunicator
) :
    RecyclerView.Adapter<DriverListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v =
            LayoutInflater.from(context).inflate(R.layout.item_drivers_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // First and last name are joined by one space, so "Ana" and "Ruiz" show as "Ana Ruiz".
        holder.mTvName.text =
            mData[position].driver_name + " " + mData[position].driver_last_name
        holder.mTvDriverMob.text = mData[position].driver_mobile
        holder.mTvEmail.text = mData[position].driver_email
        UtilsLatest.setGlideImage(context,
            mData[position].driver_profile_pic,
            holder.mImgProfile,
            1)
        // The strip background cycles through five drawables by position: rows 0 and 5 share
        // arc_d1, and row 7 (7 % 5 = 2) gets arc_d3.
        when (position % 5) {
            0 -> {
                holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d1)
            }
            1 -> {
                holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d2)

            }

            2 -> {
                holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d3)

            }
            3 -> {
                holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d4)

            }
            4 -> {
                holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d5)

            }

        }

        // The listener reads the list at the position this row was bound with and passes that
        // entry's id to the host.
        holder.itemView.setOnClickListener {
            val id = mData[position].id
            mListner.onDriverSelection(id)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getDriver(position: Int): DriverList? {
        return if (mData.isNotEmpty()) {
            mData[position]
        } else
            null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addDriver(position: Int, driverList: DriverList) {

        mData.add(position, driverList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeDriver(position: Int) {
        if (mData.isNotEmpty()) {
            mData.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the row index itself, so it changes whenever rows are added or removed ahead
        // of it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so RecyclerView only reuses a holder for a row at
        // the same position.
        return position

    }

    /**
     * Finds the row's views once when the holder is created, so binding does not search the layout
     * again.
     */
    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_driverName)
        val mTvEmail: TextView = itemView.findViewById(R.id.tv_email)
        val mLlDash: LinearLayout = itemView.findViewById(R.id.ll_dash)
        val mTvDriverMob: TextView = itemView.findViewById(R.id.tv_driverMob)
        val mImgProfile: ImageView = itemView.findViewById(R.id.profile_pic_civ)

    }


    interface DriverListAdapterCommunicator {
        fun onDriverSelection(driverId: String)

    }
}
