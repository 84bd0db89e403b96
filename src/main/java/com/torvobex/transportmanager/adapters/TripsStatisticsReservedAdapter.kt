/*
 * Shows the students of a trip as rows of item_trips_statistics_reserved, one StudentList per row,
 * with name, mobile, class, admission number and profile picture. It is display only: it takes no
 * callback and sets no click listeners. As in TripsStatisticsAdapter, each row's view type and id
 * equal its index.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.utils.UtilsLatest

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

class TripsStatisticsReservedAdapter(private val context: Context,
                                     private val mData: ArrayList<StudentList>) : RecyclerView.Adapter<TripsStatisticsReservedAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val adapterLayout =
            LayoutInflater.from(context).inflate(R.layout.item_trips_statistics_reserved, parent, false)
        return ViewHolder(adapterLayout)
    }

    /**
     * Each text field passes through UtilsLatest.checkNullOrEmpty. The picture is loaded with
     * UtilsLatest.setGlideImage into the CircleImageView.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.tvStudentName.text = UtilsLatest.checkNullOrEmpty(mData[position].student_name)
        holder.tvMobileNumber.text = UtilsLatest.checkNullOrEmpty(mData[position].student_mobile)
        holder.tvClass.text = UtilsLatest.checkNullOrEmpty(mData[position].student_class)
        holder.tvStudentAdmissionNo.text = UtilsLatest.checkNullOrEmpty(mData[position].student_admission_num)
        UtilsLatest.setGlideImage(context, mData[position].student_profilepicture, holder.studentPic_civ, 1)
    }


    override fun getItemCount(): Int {
        return mData.size
    }

    /**
     * Position-based ids change for any item shifted by an insert or removal.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    /**
     * A distinct type per position means holders are pooled per index and are never reused for
     * other rows.
     */
    override fun getItemViewType(position: Int): Int {
        return position
    }

    /**
     * The five views are looked up once at creation, so binding only sets their contents. A
     * missing id makes findViewById return null, and assigning it to these non-null properties
     * fails at creation.
     */
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val tvStudentName: TextView = itemView.findViewById(R.id.tvStudentName)
        val tvMobileNumber: TextView = itemView.findViewById(R.id.tvMobileNumber)
        val tvClass: TextView = itemView.findViewById(R.id.tvClass)
        val tvStudentAdmissionNo: TextView = itemView.findViewById(R.id.tvStudentAdmissionNo)
        val studentPic_civ: CircleImageView = itemView.findViewById(R.id.studentPic_civ)
    }
}
