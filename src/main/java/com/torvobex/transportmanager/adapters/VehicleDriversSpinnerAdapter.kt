/*
 * Supplies the rows of a spinner that lists vehicle drivers by driver_name. The constructor passes
 * the list and the layout id to the ArrayAdapter base and also keeps them in fields. getView,
 * getDropDownView and rowview follow the same steps: inflate the layout only when no row is given
 * for reuse, keep the searchFullText TextView in a ViewHolder stored in the row's tag, and then
 * let bindView set the text for the given position.
 */
package com.torvobex.transportmanager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleDrivers

class VehicleDriversSpinnerAdapter(context: Context, resource:Int, vehicleDriversList: ArrayList<VehicleDrivers>)
    : ArrayAdapter<VehicleDrivers>(context,resource,vehicleDriversList){

    var mContext: Context=context
    /**
     * Starts as null and is set in init; getView and getDropDownView read it with !!, which holds
     * once construction is done.
     */
    var vehicleDriversList: ArrayList<VehicleDrivers>? = null
    /**
     * The layout id used for every inflated row; it is also set in init.
     */
    var resource:Int?=null

    init {
        this.vehicleDriversList = vehicleDriversList;
        this.resource = resource
        // Logs the list size at construction; an empty list gives a spinner with no rows.
        Log.e("checking","vehicleDriversList.size : "+vehicleDriversList.size)
    }



    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder

        var newConvertView = convertView
        Log.e("checking","kkkkkkkkkkkkkkkkkkkkkkkkkk")
        // A new row is built only when there is none to reuse; attachToRoot is false, so the
        // adapter view adds the row itself.
        if (convertView == null) {
            holder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            newConvertView =     inflater.inflate(resource!!, parent, false)
            val title = newConvertView.findViewById(R.id.searchFullText) as TextView
            holder.title = title
            newConvertView.tag = holder
        } else {
            // A reused row was inflated here, so its tag is the ViewHolder set above.
            holder = newConvertView!!.tag as ViewHolder
        }

        // The row's text comes from the list at this position, so a reused row shows the driver
        // for its new position.
        bindView(holder,vehicleDriversList!!,position)
        return newConvertView
    }


    @SuppressLint("ViewHolder")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder

        var newconvertView : View? = convertView
        if (convertView == null) {
            holder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            newconvertView =     inflater.inflate(resource!!, parent, false)
            val title = newconvertView.findViewById(R.id.searchFullText) as TextView
            holder.title = title
            newconvertView.tag = holder
        } else {
            holder = newconvertView!!.tag as ViewHolder
        }
        bindView(holder,vehicleDriversList!!,position)
        return newconvertView
    }

    @SuppressLint("InflateParams")
    private fun rowview(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder

        var newconvertView : View? = convertView
        if (convertView == null) {
            holder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            newconvertView =     inflater.inflate(resource!!, parent, false)
            val title = newconvertView.findViewById(R.id.searchFullText) as TextView
            holder.title = title
            newconvertView.tag = holder

        } else {
            holder = newconvertView!!.tag as ViewHolder
        }
        bindView(holder,vehicleDriversList!!,position)
        return newconvertView

    }

    /**
     * position must lie within the list: with two drivers only 0 and 1 are valid, and any other
     * index throws IndexOutOfBoundsException.
     */
    private fun bindView(
            viewHolder: ViewHolder, vehicleDrivers: ArrayList<VehicleDrivers>,
            position: Int
    ) {

        val title:TextView? = viewHolder.title

        // Populate the data into the template view using the data object

        title?.text = vehicleDrivers[position].driver_name


    }

    class ViewHolder {
        var title:TextView?=null
    }


}
