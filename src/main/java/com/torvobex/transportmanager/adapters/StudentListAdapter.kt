/*
 * Binds each StudentList to an item_student_list row showing name, class, mobile, email and
 * picture, with a background chosen by position, and passes the tapped student to the
 * communicator. clearStudentList empties the list and updateStudentList swaps in another one; both
 * then call notifyDataSetChanged so every visible row is bound again.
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
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Lists the students of one class and hands the tapped student to the communicator.
 */
class StudentListAdapter(
    private val context: Context,
    private var mData: ArrayList<StudentList>,
    private val mListner: StudentListAdapterCommunicator
) :
    RecyclerView.Adapter<StudentListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_student_list, parent, false)
        return ViewHolder(v)
    }

    /**
     * The click handler indexes mData when the tap happens, not when the row is bound, so it reads
     * whatever list mData holds at that moment; the annotation silences lint's warning about using
     * position inside a listener.
     */
    override fun onBindViewHolder(holder: ViewHolder, @SuppressLint("RecyclerView") position: Int) {
        val student = mData[position]
        holder.mTvName.text = student.student_name
        holder.mTvClass.text = student.student_class
        holder.mTvMob.text = student.student_mobile
        holder.mTvEmail.text = student.student_email
        UtilsLatest.setGlideImage(context, student.student_profilepicture, holder.mImgProfile, 1)
        // Cycles five arc backgrounds by position, like the other people lists.
        when (position % 5) {
            // Position 6 gives 6 % 5 = 1 and so arc_d2; row 11 gets it again.
            0 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d1)
            1 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d2)
            2 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d3)
            3 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d4)
            4 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d5)
        }
        holder.itemView.setOnClickListener {
            mListner.onStudentSelection(mData[position])
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun clearStudentList() {
        // This empties the list object itself, which may be the caller's list from the constructor
        // or from updateStudentList, so the caller sees it empty too.
        mData.clear()
        notifyDataSetChanged()
    }

    /**
     * Shows the given list in place of the current one (the reference is kept, not copied).
     */
    @SuppressLint("NotifyDataSetChanged")
    fun updateStudentList(studentList: ArrayList<StudentList>) {
        mData = studentList
        // Without this call, rows already on screen would keep showing students from the old list.
        notifyDataSetChanged()
    }

    /**
     * Finds the row's views once, when it is inflated.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.tv_studentName)
        val mTvClass: TextView = itemView.findViewById(R.id.tv_studentClass)
        val mTvMob: TextView = itemView.findViewById(R.id.tv_studentMob)
        val mTvEmail: TextView = itemView.findViewById(R.id.tv_email)
        val mLlDash: LinearLayout = itemView.findViewById(R.id.ll_dash)
        val mImgProfile: ImageView = itemView.findViewById(R.id.profile_pic_civ)
    }

    /**
     * Implemented by the screen that hosts the list; it receives the tapped student.
     */
    interface StudentListAdapterCommunicator {
        fun onStudentSelection(studentDetails: StudentList)
    }
}
