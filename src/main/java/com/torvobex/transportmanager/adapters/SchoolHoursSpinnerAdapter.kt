/*
 * Shows each SchoolHoursList entry's shift_name as one spinner row, in the TextView searchFullText
 * of the layout passed as mResource. getView draws the closed spinner and getDropDownView draws
 * the open list, and both follow the same path. A null convertView means a new row is inflated and
 * its ViewHolder is kept in the row's tag. A recycled row gives its holder back from that tag, and
 * bindView then writes the name.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.SchoolHoursList

class SchoolHoursSpinnerAdapter(mContext: Context, mResource: Int, schoolHoursList: ArrayList<SchoolHoursList>) : ArrayAdapter<SchoolHoursList>(mContext, mResource, schoolHoursList) {

    var mContext: Context? = mContext

    /**
     * Layout inflated for both closed and drop-down rows; it must contain a TextView with id
     * searchFullText or the cast below throws.
     */
    var mResource: Int? = mResource

    var schoolHoursList: ArrayList<SchoolHoursList>? = schoolHoursList

    /**
     * Caches the row's TextView so a recycled row skips findViewById.
     */
    class ViewHolder {
        var title: TextView? = null
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        val listViewItem: View

        if (convertView == null) {
            holder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            listViewItem = inflater.inflate(mResource!!, parent, false)
            holder.title = listViewItem.findViewById(R.id.searchFullText) as TextView
            listViewItem.tag=holder

        }
        else
        {
            listViewItem = convertView
            holder = listViewItem.tag as ViewHolder
        }
        // The entry's shift_name is force-unwrapped below, so an entry with a null name throws
        // when its row is drawn.
        val   schoolHourList = schoolHoursList?.get(position) as SchoolHoursList
        val  schoolHoursName =  schoolHourList.shift_name

        bindView(holder, schoolHoursName!!)

        return listViewItem as View
    }

    /**
     * Uses the same layout and binding as getView, so open and closed rows look alike.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {

        val holder: ViewHolder
        val listViewItem: View
        if (convertView == null) {
            holder = ViewHolder()
            val inflater = LayoutInflater.from(context)
            listViewItem = inflater.inflate(mResource!!, parent, false)
            holder.title = listViewItem.findViewById(R.id.searchFullText) as TextView
            listViewItem.tag=holder

        }
        else
        {
            listViewItem = convertView
            holder = listViewItem.tag as ViewHolder
        }
        val   schoolHourList = schoolHoursList?.get(position) as SchoolHoursList
        val  schoolHoursName =  schoolHourList.shift_name

        bindView(holder, schoolHoursName!!)

        return listViewItem as View

    }

    private fun bindView(viewHolder: ViewHolder, schoolHoursName: String) {
        viewHolder.title?.text = schoolHoursName
    }
}
