/*
 * ArrayAdapter that feeds a spinner with PickUpPoints and shows each point's pickup_point_address.
 * The closed view and the drop-down rows are built the same way from the single layout mResource.
 * Reused rows carry a ViewHolder in their tag, so the text view is looked up only once per
 * inflated row.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.PickUpPoints

import java.util.ArrayList

class PredefinedPointsSpinnerAdapter(
    val mContext: Context,
    val mResource: Int,
    val pickUpPointsList: ArrayList<PickUpPoints>
) : ArrayAdapter<PickUpPoints>(
    mContext, mResource, pickUpPointsList
) {
    /**
     * mResource must contain a TextView with id searchFullText, because the cast on the lookup
     * fails otherwise.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            convertView =
                LayoutInflater.from(
                    context
                ).inflate(mResource, parent, false)
            holder.title = convertView!!.findViewById(R.id.searchFullText) as TextView
            convertView!!.tag = holder
        } else {
            // A reused view was built by this adapter, so its tag is always the ViewHolder set on
            // inflation.
            holder = convertView!!.tag as ViewHolder
        }
        val driverName =
            pickUpPointsList[position].pickup_point_address
        // When the address is null, bindView is skipped and the title keeps whatever text it
        // already had.
        if (driverName != null) {
            bindView(holder, driverName)
        }
        return convertView!!
    }

    /**
     * Works the same as getView, so the open drop-down list looks like the closed spinner.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder
        if (convertView == null) {
            holder = ViewHolder()
            convertView =
                LayoutInflater.from(
                    context
                ).inflate(mResource, parent, false)
            holder.title = convertView!!.findViewById(R.id.searchFullText) as TextView
            convertView!!.tag = holder
        } else {
            holder = convertView!!.tag as ViewHolder
        }
        val driverName =
            pickUpPointsList[position].pickup_point_address
        if (driverName != null) {
            bindView(holder, driverName)
        }
        return convertView!!
    }

    private fun bindView(viewHolder: ViewHolder, driverName: String) {
        if (null != viewHolder.title) {
            viewHolder.title!!.setText(driverName)
        }
    }

    /**
     * Caches the title view in the row's tag so each bind skips findViewById.
     */
    class ViewHolder {
        var title: TextView? = null
    }
}
