/*
 * Shows student leave records in a RecyclerView, one row per TodaysLeaveList entry with the
 * student's name, leave start and end dates, profile picture and a coloured arc background. The
 * adapter reads all rows from mData, which it owns as a mutable reference. updateStudentList
 * either replaces mData or empties it, then calls notifyDataSetChanged so that every visible row
 * binds again. A tap on a row sends that row's record to the LeaveHistoryAdapterCommunicator given
 * at construction.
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

class LeaveHistoryAdapter(
    private val context: Context,
    private var mData: ArrayList<TodaysLeaveList>,
    private val mListner: LeaveHistoryAdapterCommunicator
) : RecyclerView.Adapter<LeaveHistoryAdapter.ViewHolder>() {
    /**
     * This is implemented by the screen that hosts the list. It receives the whole tapped record,
     * not only an id.
     */
    interface LeaveHistoryAdapterCommunicator {
        fun onStudentSelection(studentDetails: TodaysLeaveList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LeaveHistoryAdapter.ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_leave_history_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: LeaveHistoryAdapter.ViewHolder, position: Int) {
        holder.mTvName.text = mData[position].student_name
        holder.mTvStartDate.text = mData[position].leave_from_date
        holder.mTvEndDate.text = mData[position].leave_to_date
        UtilsLatest.setGlideImage(
            context,
            mData[position].student_profilepicture,
            holder.mImgProfile,
            1
        )

        // Cycle through the five arc backgrounds by row position
        when (position % 5) {
            // The five backgrounds repeat every five rows. For example, row 7 gives 7 % 5 = 2 and
            // gets arc_d3, and rows 0, 5 and 10 all get arc_d1.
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

        // The lambda captures the position from bind time and reads mData only when tapped, so it
        // reports whatever record sits at that index in the list held at that moment.
        holder.itemView.setOnClickListener {
            mListner.onStudentSelection(mData[position])
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_studentName)
        val mLlDash: LinearLayout = itemView.findViewById(R.id.ll_dash)
        val mTvStartDate: TextView = itemView.findViewById(R.id.tv_startDate)
        val mTvEndDate: TextView = itemView.findViewById(R.id.tv_endDate)
        val mImgProfile: ImageView = itemView.findViewById(R.id.profile_pic_civ)
    }

    /**
     * The id is the row index, so a row's id changes whenever records move within the list.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * Each position returns its own view type, and RecyclerView pools recycled holders by type.
     * Rows at different positions therefore never share a holder.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    fun updateStudentList(
        todaysLeaveList: java.util.ArrayList<TodaysLeaveList>
    ) {
        // A non-empty list becomes mData by reference. An empty list instead clears the list
        // object the adapter already holds, and that object is the one most recently passed in.
        if (!todaysLeaveList.isNullOrEmpty()) {
            mData = todaysLeaveList
        } else {
            mData.clear()
        }
        notifyDataSetChanged();

    }
}
