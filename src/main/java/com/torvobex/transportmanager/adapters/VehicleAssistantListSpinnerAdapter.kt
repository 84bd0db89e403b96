/*
 * Supplies the rows of a spinner that lists bus assistants by their helper_name. getView builds
 * the closed spinner row and getDropDownView builds each opened-list row in the same way: it
 * inflates the layout in mResource, finds the TextView with id searchFullText, and caches it in a
 * ViewHolder kept in the row's tag. The same list goes to the ArrayAdapter base and to
 * busAssistantLists, so the base's item count and this adapter's position lookups read one list.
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
import com.torvobex.transportmanager.models.BusAssistantList

class VehicleAssistantListSpinnerAdapter(mContext: Context,mResource:Int,busAssistantLists: ArrayList<BusAssistantList>)
    : ArrayAdapter<BusAssistantList>(mContext,mResource,busAssistantLists) {

    var mContext: Context= mContext
    /**
     * Nullable, but it is always set from the non-null constructor argument, so the !! at
     * inflation holds.
     */
    var mResource:Int?=mResource
    var busAssistantLists: ArrayList<BusAssistantList>? = busAssistantLists

    @SuppressLint("ViewHolder")
    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder

        var newConvertView = convertView
        // No row to reuse, so a new one is inflated; attachToRoot is false, so parent only
        // supplies layout params and the adapter view adds the row itself.
        if (convertView == null) {
            holder = ViewHolder()

            val inflater = LayoutInflater.from(context)
            newConvertView =     inflater.inflate(mResource!!, parent, false)
            val title = newConvertView.findViewById(R.id.searchFullText) as TextView
            holder.title = title
            newConvertView.tag = holder
        } else {
            // A reused row is one this adapter inflated, so its tag holds the ViewHolder and
            // findViewById is skipped.
            holder = newConvertView!!.tag as ViewHolder
        }

        // position is taken from the adapter's count over the same list, so for three assistants
        // it runs 0 to 2.
        val data: BusAssistantList? = busAssistantLists?.get(position)

        val viewHolder = holder
        val driverName:String = data!!.helper_name

        bindView(viewHolder, driverName)

        return newConvertView
    }

    @SuppressLint("ViewHolder")
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder

        var newConvertView = convertView
        if (convertView == null) {
            holder = ViewHolder()

            val inflater = LayoutInflater.from(context)
            newConvertView =     inflater.inflate(mResource!!, parent, false)
            val title = newConvertView.findViewById(R.id.searchFullText) as TextView
            holder.title = title
            newConvertView.tag = holder
        } else {
            holder = newConvertView!!.tag as ViewHolder
        }

        val data: BusAssistantList? = busAssistantLists?.get(position)

        val viewHolder = holder
        val driverName:String = data!!.helper_name

        bindView(viewHolder, driverName)

        return newConvertView
    }

    /**
     * Only the text is changed; a reused row keeps its other view state.
     */
    private fun bindView(viewHolder: ViewHolder, driverName:String) {
        val title = viewHolder.title
        // Populate the data into the template view using the data object
        title?.text  = driverName
    }

    class ViewHolder {
        var title: TextView? = null
    }
}
