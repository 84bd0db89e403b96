/*
 * Lists bus assistants, showing each one's full name, mobile, email and profile picture on a
 * background that cycles through five drawables. Tapping a row passes that assistant's helper_id
 * to the communicator. Rows can be inserted or removed at a position, and each change redraws the
 * whole list with notifyDataSetChanged.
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
import com.torvobex.transportmanager.models.BusAssistantList
import com.torvobex.transportmanager.utils.UtilsLatest

class BusAssistantListAdapter(private val context: Context, private val mData: ArrayList<BusAssistantList>,
                              private val mListner: BusAssistantListAdapterCommunicator)
    : RecyclerView.Adapter<BusAssistantListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_bus_assistants_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The first name and last name are joined with a single space.
        holder.mTvName.text = mData[position].helper_name + " " + mData[position].helper_last_name
        holder.mTvDriverMob.text = mData[position].helper_mobile
        holder.mTvEmail.text = mData[position].helper_email

        UtilsLatest.setGlideImage(context, mData[position].helper_profile_pic, holder.mImgProfile, 1)

        // The background repeats every five rows; for example position 7 gives 7 % 5 = 2, so that
        // row gets arc_d3.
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


        holder.itemView.setOnClickListener {
            // The position is the one from bind time. It stays right because add and remove rebind
            // every row. A null helper_id throws here.
            mListner.onBusAssistantSelection(mData[position].helper_id!!)
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns null only for an empty list; on a non-empty list a position out of range still
     * throws.
     */
    fun getBusAssistant(position: Int): BusAssistantList? {

        return if (mData.isNotEmpty()) {
            mData[position]
        } else null
    }

    fun addBusAssistant(position: Int, busAssistantList: BusAssistantList) {
        mData.add(position, busAssistantList)
        notifyDataSetChanged()
    }

    fun removeBusAssistant(position: Int) {
        // Removing from an empty list is skipped, but on a non-empty list a position out of range
        // still throws.
        if (mData.isNotEmpty()) {
            mData.removeAt(position)
            notifyDataSetChanged()
        }

    }

    /**
     * The ID follows the position and not the assistant, so after an insert or removal the same ID
     * points to a different item.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }


    /**
     * Each position is its own view type, so a holder is only reused for the same position.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_driverName)
        val mTvEmail: TextView = itemView.findViewById(R.id.tv_email)
        val mLlDash: LinearLayout = itemView.findViewById(R.id.ll_dash)
        val mTvDriverMob: TextView = itemView.findViewById(R.id.tv_driverMob)
        val mImgProfile: ImageView = itemView.findViewById(R.id.profile_pic_civ)


    }

    interface BusAssistantListAdapterCommunicator {
        fun onBusAssistantSelection(busAssistantId: String)
    }

}
