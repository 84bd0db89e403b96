/*
 * Binds each TeacherList to the reused row, choosing one of five arc backgrounds by position, and
 * hands the tapped teacher's id to TeachersListAdapterCommunicator as a String. The adapter has no
 * method that changes mData, so whoever owns the list must notify the adapter after changing it.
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
import com.torvobex.transportmanager.models.TeacherList
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Lists teachers and reports the id of the tapped one. There is no teacher row of its own: the
 * transport-manager row (name, number, email, picture) fits and is reused.
 */
class TeachersListAdapter(
    private val context: Context,
    private val mData: ArrayList<TeacherList>,
    private val mListner: TeachersListAdapterCommunicator
) :
    RecyclerView.Adapter<TeachersListAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_transport_managers_list, parent, false)
        return ViewHolder(v)
    }

    /**
     * The teacher's name, mobile and email go to the manager row's name_tv, number_tv and
     * email_tv.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val teacher = mData[position]
        holder.mTvName.text = teacher.name
        holder.mTvMob.text = teacher.teacher_mobile
        holder.mTvEmail.text = teacher.teacher_email
        UtilsLatest.setGlideImage(context, teacher.profile_image, holder.mImgProfile, 1)
        // Position 3 gives arc_d4, and position 8 gives it again, since 8 % 5 = 3.
        when (position % 5) {
            0 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d1)
            1 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d2)
            2 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d3)
            3 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d4)
            4 -> holder.mLlDash.background = context.resources.getDrawable(R.drawable.arc_d5)
        }
        holder.itemView.setOnClickListener {
            // The id is looked up in mData at tap time and turned into the String that the
            // callback takes.
            mListner.onTeacherSelection(mData[position].teacher_id.toString())
        }
    }

    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * These ids belong to item_transport_managers_list, so changes to that layout affect this
     * adapter too.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val mTvName: TextView = itemView.findViewById(R.id.name_tv)
        val mTvEmail: TextView = itemView.findViewById(R.id.email_tv)
        val mTvMob: TextView = itemView.findViewById(R.id.number_tv)
        val mLlDash: LinearLayout = itemView.findViewById(R.id.ll_dash)
        val mImgProfile: ImageView = itemView.findViewById(R.id.profile_pic_civ)
    }

    /**
     * Implemented by the screen that hosts the list; it receives the tapped teacher's id, already
     * converted to text.
     */
    interface TeachersListAdapterCommunicator {
        fun onTeacherSelection(teacherId: String)
    }
}
