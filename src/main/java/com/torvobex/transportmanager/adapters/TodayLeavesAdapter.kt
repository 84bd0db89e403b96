/*
 * Shows today's leave entries in a RecyclerView, with one row per TodaysLeaveList. Each row shows
 * the student's name, class and admission number, plus a profile picture loaded through
 * UtilsLatest.setGlideImage. Rows cycle through five arc backgrounds by position. A tap hands that
 * row's entry to the TodayLeavesAdapterCommunicator supplied by the caller. updateStudentList
 * swaps in or empties the backing list and redraws every row. getItemViewType returns the position
 * itself, so each row is its own view type, and RecyclerView never reuses a holder for a different
 * position.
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
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.utils.UtilsLatest

class TodayLeavesAdapter(
    private val context: Context,
    private var mData: ArrayList<TodaysLeaveList>,
    private val mListner: TodayLeavesAdapterCommunicator
) :
    RecyclerView.Adapter<TodayLeavesAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(context).inflate(R.layout.item_todays_leave_list, parent, false)
        return ViewHolder(inflater)
    }

    @SuppressLint("ResourceAsColor")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {



        holder.mTvName.text = mData[position].student_name
        holder.tvStudentClassText.text = mData[position].student_class
        holder.mTvStudentAdmNo.text = mData[position].student_admission_num
        UtilsLatest.setGlideImage(context, mData[position].student_profilepicture, holder.mImgProfile, 1)

        // The remainder picks one of five backgrounds, and the pattern repeats every five rows.
        // For example, position 7 gives 7 % 5 = 2, which selects arc_d3.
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

        // The listener captures the position at bind time. It reads mData only when the row is
        // tapped, so it reports whatever entry sits at that index at that moment.
        holder.itemView.setOnClickListener {
            mListner.onStudentSelection(mData[position])
        }



    }

    override fun getItemCount(): Int {
        return mData.size
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName = itemView.findViewById(R.id.tv_studentName) as TextView
        val mLlDash = itemView.findViewById(R.id.ll_dash) as LinearLayout
        val mTvStudentAdmNo = itemView.findViewById(R.id.tv_studentAdmissionNo) as TextView
        val mImgProfile = itemView.findViewById(R.id.profile_pic_civ) as ImageView
        val tvStudentClassText = itemView.findViewById(R.id.tv_studentClass) as TextView

    }

    interface TodayLeavesAdapterCommunicator {
        fun onStudentSelection(studentDetails:TodaysLeaveList)
    }

    /**
     * A non-empty list replaces mData by reference, so later changes the caller makes to that list
     * show up here. An empty list instead clears the current list in place, which also empties the
     * list that was handed in earlier.
     */
    fun updateStudentList(todaysLeaveList: java.util.ArrayList<TodaysLeaveList>){
            if(!todaysLeaveList.isEmpty()){
                mData=todaysLeaveList

            }else{
                mData.clear();
            }
        // Called in both branches, so every visible row is rebound against the new contents.
        notifyDataSetChanged()
    }

    /**
     * Item ids are just positions, so an entry's id changes whenever the entries before it change.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    // Every position is its own view type
    override fun getItemViewType(position: Int): Int {
        return position
    }
}
