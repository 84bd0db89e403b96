/*
 * Lists students on leave today, each row showing the name, class, admission number and profile
 * picture over one of five rotating background arcs. The host passes a mutable list and a
 * communicator. onBindViewHolder reads rows straight from that list and reports a tapped row back
 * through onStudentSelection. updateStudentList swaps or empties the list and then redraws every
 * row.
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
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.utils.UtilsLatest

import java.util.ArrayList

class PendingLeavesAdapter(
    private val context: Context,
    private var mData: ArrayList<TodaysLeaveList>,
    private val mListner: PendingLeavesAdapter.PendingLeavesAdapterCommunicator
) : RecyclerView.Adapter<PendingLeavesAdapter.ViewHolder>() {
    interface PendingLeavesAdapterCommunicator {
        fun onStudentSelection(studentDetails: TodaysLeaveList)
    }

    /**
     * Item ids equal positions, so an id names a slot, not a student. After updateStudentList the
     * same id can belong to a different leave entry.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Returning the position as the view type gives each position its own type. RecyclerView then
     * never reuses a holder from one position for another and creates a separate holder per row.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    //called when created by LayoutManager
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        //inflates the item layout
        //and returns the holder
        val v: View =
            LayoutInflater.from(context).inflate(R.layout.item_todays_leave_list, parent, false)
        return ViewHolder(
            v
        )
    }

    //called by LayoutManager
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.mTvName.text = mData!![position].student_name
        holder.tvStudentClassText.text = mData!![position].student_class
        holder.mTvStudentAdmNo.text = mData!![position].student_admission_num
        UtilsLatest.setGlideImage(context, mData[position].student_profilepicture, holder.mImgProfile, 1)
        // Backgrounds cycle every five rows by position. For example, position 7 gives 7 % 5 = 2,
        // which selects arc_d3.
        when (position % 5) {
            0 -> holder.mLlDash.background =
                context.resources.getDrawable(R.drawable.arc_d1)
            1 -> holder.mLlDash.background =
                context.resources.getDrawable(R.drawable.arc_d2)
            2 -> holder.mLlDash.background =
                context.resources.getDrawable(R.drawable.arc_d3)
            3 -> holder.mLlDash.background =
                context.resources.getDrawable(R.drawable.arc_d4)
            4 -> holder.mLlDash.background =
                context.resources.getDrawable(R.drawable.arc_d5)
        }
        // The position is captured at bind time, so a tap reports whatever entry sits at that
        // index in mData when tapped.
        holder.itemView.setOnClickListener {
            mListner.onStudentSelection(
                mData!![position]
            )
        }
    }

    //called by LayoutManager to find the size of data set
    override fun getItemCount(): Int {
        return mData!!.size
    }

    fun updateStudentList(todaysLeaveList: java.util.ArrayList<TodaysLeaveList>) {
        // A non-empty list replaces the reference. An empty one instead clears the current list in
        // place, which also empties the list object the caller handed in earlier.
        if (todaysLeaveList.isNotEmpty()) {
            mData = todaysLeaveList
        } else {
            mData.clear()
        }
        // Every row is rebound, since no finer-grained change notification is sent.
        notifyDataSetChanged()
    }


    //to hold the view
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        val mTvName: TextView = v.findViewById(R.id.tv_studentName)
        val mLlDash: LinearLayout = v.findViewById(R.id.ll_dash)
        val mTvStudentAdmNo: TextView = v.findViewById(R.id.tv_studentAdmissionNo)
        val mImgProfile: ImageView = v.findViewById(R.id.profile_pic_civ)
        val tvStudentClassText: TextView = v.findViewById(R.id.tv_studentClass)
    }

}
