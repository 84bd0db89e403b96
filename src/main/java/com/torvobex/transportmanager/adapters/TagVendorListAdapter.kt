/*
 * Shows tag vendors with full name, mobile, email and picture, cycling five arc backgrounds by
 * position, and reports the tapped vendor's tag_vendor_id. The host can also read, insert and
 * remove rows by position, and each change redraws all rows. Position serves as both item id and
 * view type, so a holder is only reused at the position it was made for.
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
import com.torvobex.transportmanager.models.TagVendorList
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Keeps a reference to the caller's list, so addTagVendor and removeTagVendor change that list.
 */
class TagVendorListAdapter(
    private val context: Context,
    private val mData: ArrayList<TagVendorList>,
    private val mListner: TagVendorListAdapterCommunicator
) :
    RecyclerView.Adapter<TagVendorListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_tag_vendor_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        holder.mTvName.text = mData[position].user_name + " " + mData[position].user_last_name
        holder.mTvMob.text = mData[position].user_mobile
        holder.mTvEmail.text = mData[position].user_email
        UtilsLatest.setGlideImage(context, mData[position].user_profile_pic, holder.mImgProfile, 1)
        // Position 5 wraps back to arc_d1, and position 9 gets arc_d5.
        when (position % 5) {
            0 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d1)
            1 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d2)
            2 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d3)
            3 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d4)
            4 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d5)
        }
        holder.itemView.setOnClickListener {
            // mData is read at tap time; after an add or remove, the full rebind gives this row a
            // listener for its new position.
            mListner.onTagVendorSelection(mData[position].tag_vendor_id)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns null only when the list is empty.
     */
    fun getTagVendor(position: Int): TagVendorList? {
        // On a non-empty list, a position outside 0 to size - 1 still throws
        // IndexOutOfBoundsException.
        return if (mData.isNotEmpty()) mData[position] else null
    }

    @SuppressLint("NotifyDataSetChanged")
    fun addTagVendor(position: Int, vendor: TagVendorList) {
        // ArrayList accepts 0 to size here and shifts later vendors down; with three vendors,
        // position 3 appends and position 0 puts the new vendor first.
        mData.add(position, vendor)
        notifyDataSetChanged()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun removeTagVendor(position: Int) {
        // On an empty list, removal does nothing instead of throwing; otherwise position must be 0
        // to size - 1.
        if (mData.isNotEmpty()) {
            mData.removeAt(position)
            notifyDataSetChanged()
        }
    }

    /**
     * Ids follow positions, so inserting at position 0 gives every existing vendor a new id.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_driverName)
        val mTvEmail: TextView = itemView.findViewById(R.id.tv_email)
        val mLlDash: LinearLayout = itemView.findViewById(R.id.ll_dash)
        val mTvMob: TextView = itemView.findViewById(R.id.tv_driverMob)
        val mImgProfile: ImageView = itemView.findViewById(R.id.profile_pic_civ)
    }

    /**
     * Implemented by the screen that hosts the list; it receives the id of the tapped vendor.
     */
    interface TagVendorListAdapterCommunicator {
        fun onTagVendorSelection(vendorId: String)
    }
}
