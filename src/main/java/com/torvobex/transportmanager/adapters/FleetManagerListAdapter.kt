/*
 * Shows fleet managers in a RecyclerView, one row per FleetManagerList entry with full name,
 * mobile, email and profile picture, and reports the id of a tapped row through
 * FleetManagerListAdapterCommunicator. The adapter holds the caller's own ArrayList, so
 * addFleetManager and removeFleetManager change that same list and then rebind every row with
 * notifyDataSetChanged.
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
import com.torvobex.transportmanager.models.FleetManagerList
import com.torvobex.transportmanager.utils.UtilsLatest

class FleetManagerListAdapter(
    private val context: Context,
    private val mData: ArrayList<FleetManagerList>,
    private val mListner: FleetManagerListAdapterCommunicator
) :
    RecyclerView.Adapter<FleetManagerListAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val v =
            LayoutInflater.from(context).inflate(R.layout.item_fleet_managers_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        // First and last name are joined by one space, so "Sam" and "Lee" show as "Sam Lee".
        holder.mTvName.text = mData[position].user_name + " " + mData[position].user_last_name
        holder.mTvFleetManagerMob.text = mData[position].user_mobile
        holder.mTvEmail.text = mData[position].user_email
        UtilsLatest.setGlideImage(context,
            mData[position].user_profile_pic,
            holder.mImgProfile,
            1)
        // The strip background cycles through five drawables by position: rows 1 and 6 share
        // arc_d2, and row 9 (9 % 5 = 4) gets arc_d5.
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

        // Reads the entry at the position this row was bound with; if its id is null, the !!
        // throws NullPointerException on the click instead of calling the listener.
        holder.itemView.setOnClickListener {
            val id = mData[position].id
            mListner.onFleetManagerSelection(id!!)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun getFleetManager(position: Int): FleetManagerList? {
        return if (mData.isNotEmpty()) {
            mData[position]
        } else
            null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addFleetManager(position: Int, fleetManagerList: FleetManagerList) {

        mData.add(position, fleetManagerList)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeFleetManager(position: Int) {
        if (mData.isNotEmpty()) {
            mData.removeAt(position)
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        // The id is the row index, so it does not stay with a fleet manager when rows ahead of it
        // change.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // Each position is its own view type, so a holder is only reused for a row at the same
        // position.
        return position

    }

    /**
     * Finds the row's views once at creation so each bind only sets text and images.
     */
    class ViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.name_tv)
        val mTvEmail: TextView = itemView.findViewById(R.id.email_tv)
        val mLlDash: LinearLayout = itemView.findViewById(R.id.ll_dash)
        val mTvFleetManagerMob: TextView = itemView.findViewById(R.id.number_tv)
        val mImgProfile: ImageView = itemView.findViewById(R.id.profile_pic_civ)

    }


    interface FleetManagerListAdapterCommunicator {
        fun onFleetManagerSelection(fleetManagerId: String)

    }
}
