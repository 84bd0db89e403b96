/*
 * Lists transport managers in a RecyclerView, showing each one's full name, mobile number, email
 * and profile picture. Each row is tinted with one of five arc backgrounds chosen by position. A
 * tap reports the manager's id to the TransportManagerListAdapterCommunicator. The backing list is
 * shared with the caller. addTransportManager and removeTransportManager edit it in place and
 * redraw every row, and getTransportManager reads from it. getItemViewType returns the position,
 * so each row is its own view type.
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
import com.torvobex.transportmanager.models.TransportManagerList
import com.torvobex.transportmanager.utils.UtilsLatest

class TransportManagerListAdapter(
    private val context: Context,
    private val mData: ArrayList<TransportManagerList>,
    private val mListner: TransportManagerListAdapterCommunicator
) :
    RecyclerView.Adapter<TransportManagerListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater =
            LayoutInflater.from(context).inflate(R.layout.item_transport_managers_list, parent, false)

        return ViewHolder(inflater)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {


        // First and last name are joined with one space. Kotlin string concatenation turns a null
        // part into the text "null".
        holder.mTvName.text = mData[position].user_name + " " + mData[position].user_last_name

        holder.mTvFleetManagerMob.text = mData[position].user_mobile
        holder.mTvEmail.text = mData[position].user_email
        UtilsLatest.setGlideImage(  context,
            mData[position].user_profile_pic, holder.mImgProfile, 1)



        // position % 5 picks the background, so rows 0 and 5 both get arc_d1, and row 6 gets
        // arc_d2.
        when (position % 5) {

            0 -> {
                holder.mLlDash.setBackground(context.resources.getDrawable(R.drawable.arc_d1))

            }
            1 -> {
                holder.mLlDash.setBackground(context.resources.getDrawable(R.drawable.arc_d2))

            }
            2 -> {
                holder.mLlDash.setBackground(context.resources.getDrawable(R.drawable.arc_d3))

            }
            3 -> {
                holder.mLlDash.setBackground(context.resources.getDrawable(R.drawable.arc_d4))

            }
            4 -> {
                holder.mLlDash.setBackground(context.resources.getDrawable(R.drawable.arc_d5))
            }

        }

        holder.itemView.setOnClickListener {
            // The id is forced non-null, so tapping a row whose manager has a null id throws.
            mListner.onTransportManagerSelection(mData[position].id!!)
        }

    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Returns null only when the list is empty. Any other position outside the list still throws
     * from the index lookup.
     */
    fun getTransportManager(position: Int):TransportManagerList?{
        if (!mData.isEmpty()) {
            return mData[position]
        }
        return null
    }

    /**
     * Inserts at the given index and shifts later entries down. The index may range from 0 to the
     * current size, and the list throws outside that range.
     */
    fun addTransportManager(position: Int,transportManagerList: TransportManagerList){
        mData.add(position,transportManagerList)
        notifyDataSetChanged()
    }

    /**
     * The empty check skips removal when there is nothing to remove. A position past the end of a
     * non-empty list still throws.
     */
    fun removeTransportManager(position: Int){
        if (!mData.isEmpty()) {
            mData.removeAt(position)
            notifyDataSetChanged()
        }
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName = itemView.findViewById(R.id.name_tv) as TextView
        val mTvEmail = itemView.findViewById(R.id.email_tv) as TextView
        val mLlDash = itemView.findViewById(R.id.ll_dash) as LinearLayout
        val mTvFleetManagerMob = itemView.findViewById(R.id.number_tv) as TextView
        val mImgProfile = itemView.findViewById(R.id.profile_pic_civ) as ImageView

    }

    interface TransportManagerListAdapterCommunicator {
        fun onTransportManagerSelection(transportManagerId:String)
    }

    /**
     * Ids equal positions, so removing or inserting an entry changes the ids of every entry after
     * it.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position is its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
