/*
 * Supplies a spinner with one row per time zone, showing each entry's timezone_name in the
 * searchFullText TextView of the inflated layout. getView and getDropDownView take the same path:
 * reuse a recycled row with its tagged ViewHolder, or inflate the resource layout and attach a new
 * holder, then pass the holder to bindView. The resource id and the list are kept in this class's
 * own nullable fields as well as being passed to ArrayAdapter. Both are force-unwrapped on every
 * row, so they must stay non-null.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TimeZoneList

/**
 * mContext is forced non-null when it is handed to ArrayAdapter, so a null context throws during
 * construction.
 */
class TimeZoneSpinnerAdapter(
    var mContext: Context?,
    resource: Int,
    timeZoneLists: ArrayList<TimeZoneList>
) :
    ArrayAdapter<TimeZoneList>(mContext!!, resource, timeZoneLists) {
    var resource: Int?=resource
    var timeZoneLists: ArrayList<TimeZoneList>? = timeZoneLists

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder
        // A null convertView means there is no recycled row. The holder tagged onto a new row is
        // read back from the tag when that row is reused, so findViewById runs only once per row.
        if (convertView == null) {
            val inflater = LayoutInflater.from(getContext())
            convertView = inflater.inflate(this.resource!!, parent, false)
            holder = ViewHolder()
            holder.description = convertView.findViewById<View>(R.id.searchFullText) as TextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        bindView(holder, timeZoneLists!!, position)
        return convertView!!
    }
    /**
     * Drop-down rows use the same layout resource and binding as the closed spinner, so the open
     * list and the selected item look alike.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView = convertView
        var holder: ViewHolder
        if (convertView == null) {
            val inflater = LayoutInflater.from(context)
            convertView = inflater.inflate(resource!!, parent, false)
            holder = ViewHolder()
            holder.description = convertView.findViewById<View>(R.id.searchFullText) as TextView
            convertView.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
        }
        bindView(holder, timeZoneLists!!, position)
        return convertView!!
    }

    /**
     * Repeats the inflate-or-reuse steps of getView, but returns a nullable row.
     */
    private fun rowview(position: Int, convertView: View?, parent: ViewGroup): View? {
        var holder: ViewHolder? = null
        var rowview: View? = convertView
        if (rowview == null) {
            val inflater = LayoutInflater.from(context)
            rowview = inflater.inflate( resource!!, parent, false)
            holder = ViewHolder()
            holder.description = rowview.findViewById<View>(R.id.searchFullText) as TextView
            rowview.tag = holder
        } else {
            holder = rowview.tag as ViewHolder
        }
        bindView(holder, timeZoneLists!!, position)

        return rowview
    }
    private fun bindView(
        viewHolder: ViewHolder?,
        timeZoneLists: ArrayList<TimeZoneList>,
        position: Int
    ) {
        // The holder is forced non-null, and the text is set only when it has a description view.
        // position must fall inside timeZoneLists, or the lookup throws.
        if (viewHolder!!.description != null) viewHolder.description!!.text =
            timeZoneLists.get(position).timezone_name

    }
    internal class ViewHolder {
        var description: TextView? = null

    }
}
