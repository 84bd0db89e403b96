/*
 * Supplies spinner rows for a list of VehicleList entries and shows each entry's vehicle_number in
 * both the closed spinner and its dropdown. For each new view, getView and getDropDownView inflate
 * mResource and store a ViewHolder in the view's tag. When a view is reused, they read the holder
 * back from convertView's tag, and bindView then writes the text.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleList

class VehicleSpinnerAdapter(
    mContext: Context,
    mResource: Int,
    vehicleLists: ArrayList<VehicleList>) : ArrayAdapter<VehicleList>(mContext, mResource, vehicleLists) {

    var mContext: Context? = mContext
    var mResource: Int? = mResource
    var vehicleLists: ArrayList<VehicleList>? = vehicleLists

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            // This a new view we inflate the new layout
            holder = ViewHolder()
            // The layout must contain R.id.searchFullText; if it does not, title stays null and
            // bindView sets no text.
            view = LayoutInflater.from(context).inflate(mResource!!, parent, false)
            holder.title = view.findViewById(R.id.searchFullText)
            view.tag = holder
        } else {
            view = convertView
            // This cast expects convertView to have been created here, with a ViewHolder in its
            // tag.
            holder = view.tag as ViewHolder
        }

        // The text comes from the vehicleLists field rather than the ArrayAdapter's own item, and
        // the cast throws if vehicleLists has been set to null.
        val colorStr = (vehicleLists?.get(position) as VehicleList).vehicle_number
        bindView(holder, colorStr)

        return view
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            // This a new view we inflate the new layout
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(mResource!!, parent, false)
            holder.title = view.findViewById(R.id.searchFullText)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as ViewHolder
        }

        val colorStr = (vehicleLists?.get(position) as VehicleList).vehicle_number
        bindView(holder, colorStr)

        return view
    }

    /**
     * Shows the vehicle number in the holder's title
     */
    private fun bindView(viewHolder: ViewHolder, driverName: String) {
        viewHolder.title?.text = driverName
    }


    class ViewHolder {
        var title: TextView? = null
    }
}
