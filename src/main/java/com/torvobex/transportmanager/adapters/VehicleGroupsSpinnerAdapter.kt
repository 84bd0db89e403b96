/*
 * Supplies the rows of a spinner that lists vehicle groups by group_name. The constructor hands
 * the list and the layout id to the ArrayAdapter base, which gives the item count, and init copies
 * them into fields that the row builders read. Each row builder reuses a row when one is given, or
 * else inflates the layout and keeps its searchFullText TextView in a ViewHolder stored in the
 * tag. bindView then writes the group name for the position.
 */
package com.torvobex.transportmanager.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleGroup

class VehicleGroupsSpinnerAdapter(context: Context, resource:Int, vehicleGroupList: ArrayList<VehicleGroup>)
    : ArrayAdapter<VehicleGroup>(context,resource,vehicleGroupList){

    var mContext: Context=context
    /**
     * Set in init and read with !! when a row is inflated; it holds the layout id passed to the
     * constructor.
     */
    var resource:Int?=null
    /**
     * The same list object the base adapter counts, so positions given by the spinner index into
     * it.
     */
    var vehicleGroupList: ArrayList<VehicleGroup>? = null

    init {
        this.vehicleGroupList = vehicleGroupList
        this.resource = resource
    }
    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder

        var newConvertView = convertView
        // New row: attachToRoot is false, so the row takes layout params from parent but the
        // spinner attaches it.
        if (convertView == null) {
            holder = ViewHolder()

            val inflater = LayoutInflater.from(context)
            newConvertView =     inflater.inflate(resource!!, parent, false)
            val title = newConvertView.findViewById(R.id.searchFullText) as TextView
            holder.title = title
            newConvertView.tag = holder
        } else {
            // Reused rows were inflated by this adapter, so the tag is a ViewHolder and no new
            // lookup is needed.
            holder = newConvertView!!.tag as ViewHolder
        }
        val viewHolder=holder
        bindView(viewHolder,vehicleGroupList!!,position)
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
        bindView(holder,vehicleGroupList!!,position)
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
        bindView(holder,vehicleGroupList!!,position)
        return newconvertView

    }

    /**
     * For a list of [A, B], position 1 shows B's group_name; an index outside the list throws
     * IndexOutOfBoundsException.
     */
    private fun bindView(
        viewHolder: VehicleGroupsSpinnerAdapter.ViewHolder, vehicleGroupList: ArrayList<VehicleGroup>,
        position: Int
    ) {

        // Nullable only by the holder's type; rows built here always have it set.
        val title:TextView? = viewHolder.title

        // Populate the data into the template view using the data object
        title?.text = vehicleGroupList[position].group_name
    }

    class ViewHolder {
        var title: TextView?=null
    }

}
