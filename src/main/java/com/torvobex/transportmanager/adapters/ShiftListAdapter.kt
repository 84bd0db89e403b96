/*
 * Lists shifts in a RecyclerView, showing each shift's id, name, start time and end time beside a
 * strip in one of five theme colours. Tapping a row passes its position and ShiftList to
 * OnshiftAdapterListener.onSelectedShift. The caller can then write new times back through
 * updateShiftList, which changes that entry in mData and redraws only its row. mData must be
 * non-null once the list is laid out, because getItemCount and the tap handler force-unwrap it.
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
import com.torvobex.transportmanager.models.ShiftList

class ShiftListAdapter(
    var context: Context?,
    var mData: ArrayList<ShiftList>?,
    var mLisitner: OnshiftAdapterListener?
) : RecyclerView.Adapter<ShiftListAdapter.ViewHolder>() {

    interface OnshiftAdapterListener {
        fun onSelectedShift(poition: Int, shiftList: ShiftList)
    }

    /**
     * Finds the five row views once, when the holder is built, so binding only sets text and
     * colour.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvId: TextView
        val mTvShiftName: TextView
        val mLlDash: LinearLayout
        val mTvStart: TextView
        val mTvEnd: TextView

        init {

            mTvId = itemView.findViewById(R.id.tv_id)
            mTvShiftName = itemView.findViewById(R.id.tv_shiftName)
            mLlDash = itemView.findViewById(R.id.ll_dash)
            mTvStart = itemView.findViewById(R.id.tv_startTime)
            mTvEnd = itemView.findViewById(R.id.tv_endTime)

        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.shift_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        holder.mTvId.setText(mData?.get(position)?.shift_id)
        holder.mTvShiftName.setText(mData?.get(position)?.shift_name)
        holder.mTvStart.setText(mData?.get(position)?.shift_start_time)
        holder.mTvEnd.setText(mData?.get(position)?.shift_end_time)

        // Position 9 gives 9 % 5 = 4, so dash_theme5; the colour is force-unwrapped, so a null
        // context throws here.
        when (position % 5) {
            0 -> holder.mLlDash.setBackgroundColor(context?.resources?.getColor(R.color.dash_theme1)!!)
            1 -> holder.mLlDash.setBackgroundColor(context?.resources?.getColor(R.color.dash_theme2)!!)
            2 -> holder.mLlDash.setBackgroundColor(context?.resources?.getColor(R.color.dash_theme3)!!)
            3 -> holder.mLlDash.setBackgroundColor(context?.resources?.getColor(R.color.dash_theme4)!!)
            4 -> holder.mLlDash.setBackgroundColor(context?.resources?.getColor(R.color.dash_theme5)!!)
        }

        holder.itemView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Uses the position captured at bind time and reads the entry from mData when the
                // row is tapped.
                mLisitner?.onSelectedShift(position, mData!!.get(position))
            }

        })

    }

    override fun getItemCount(): Int {
        return mData!!.size
    }

    /**
     * The id is the position itself, so an item's id changes if rows are inserted or removed
     * before it.
     */
    override fun getItemId(position: Int): Long {

        return position.toLong()

    }

    /**
     * Each position has its own view type, so RecyclerView reuses a holder only for the position
     * it was built for.
     */
    override fun getItemViewType(position: Int): Int {

        return position
    }


    /**
     * Changes the times on the existing ShiftList object; a position outside mData throws
     * IndexOutOfBoundsException.
     */
    fun updateShiftList(position: Int, startTime: String, endTime: String) {
        val shift: ShiftList = mData!!.get(position)
        shift.shift_start_time = startTime
        shift.shift_end_time = endTime
        mData?.set(position, shift)
        notifyItemChanged(position)


    }
}
