/*
 * Feeds a Spinner from a list of DriverList, showing only driver_name both in the closed spinner
 * and in its drop-down. Both views inflate the layout id given to the constructor, keep a
 * ViewHolder in the view's tag on first inflation and reuse it when Android hands back a recycled
 * view, so that layout must contain a TextView with id searchFullText.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.DriverList

class DriversSpinnerAdapter : ArrayAdapter<DriverList> {
    var mContext: Context?
    var resource: Int? = null
    /**
     * This is the same list handed to ArrayAdapter, so the count the spinner uses and the
     * positions asked for here come from one list.
     */
    var driversLists: ArrayList<DriverList>?

    constructor(
        mContext: Context,
        resource: Int,
        driversList: ArrayList<DriverList>
    ) : super(mContext, resource, driversList) {
        this.mContext = mContext
        this.resource = resource
        driversLists = driversList
    }

    /**
     * A recycled view is trusted to carry the ViewHolder this adapter put in its tag; the cast
     * fails for a view without it.
     */
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            val inflater: LayoutInflater = LayoutInflater.from(context)
            view = inflater.inflate(resource!!, parent, false)
            holder.title = view.findViewById<View>(R.id.searchFullText) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        // The list is set in the constructor, so the entry at the requested position is read
        // directly.
        val list = driversLists?.get(position) as DriverList
        val driverName: String = list.driver_name

        bindView(holder, driverName)
        return view
    }

    /**
     * Repeats getView's steps so drop-down rows look like the selected item.
     */
    override fun getDropDownView(
        position: Int,
        convertView: View?,
        parent: ViewGroup
    ): View {
        var holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            val inflater: LayoutInflater = LayoutInflater.from(context)
            view = inflater.inflate(resource!!, parent, false)
            holder.title = view.findViewById<View>(R.id.searchFullText) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        val list = driversLists?.get(position) as DriverList
        val driverName: String = list.driver_name

        bindView(holder, driverName)
        return view
    }

    /**
     * Writes nothing if the holder's title was never filled.
     */
    private fun bindView(
        viewHolder: ViewHolder,
        driverName: String
    ) {
        val title = viewHolder.title
        title?.text = driverName
    }


    class ViewHolder {
        var title: TextView? = null
    }
}
