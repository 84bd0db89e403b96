/*
 * Spinner adapter that shows the helper_name of each BusAssistantList. getView and getDropDownView
 * use the same steps: inflate mResource the first time, cache its searchFullText TextView in a
 * ViewHolder kept in the view's tag, then bind the name at that position. helperList holds the
 * same list given to ArrayAdapter, so the item count from the base class matches the positions
 * read here.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.BusAssistantList

public class HelperSpinnerAdapter(
    mContext: Context,
    mResource: Int,
    helperList: ArrayList<BusAssistantList>
) : ArrayAdapter<BusAssistantList>(
    mContext, mResource, helperList
) {
    var mContext: Context? = mContext
    /**
     * Set in init; getView and getDropDownView dereference it with !!, which depends on that
     * assignment.
     */
    var mResource: Int? = null
    var helperList: ArrayList<BusAssistantList>?

    init {
        this.mResource = mResource
        this.helperList = helperList
    }


    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(mResource!!, parent, false)
            holder.title = view.findViewById<View>(R.id.searchFullText) as TextView
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        // position must lie within helperList. The cast fails if helperList or the element at that
        // position is null.
        val holidays_vocations = helperList?.get(position) as BusAssistantList
        val helper_name = holidays_vocations.helper_name
        bindView(holder, helper_name)
        return view
    }

    /**
     * Uses the same layout and binding as getView, so the closed spinner and its dropdown rows
     * look the same.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        val holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            view = LayoutInflater.from(context).inflate(mResource!!, parent, false)
            holder.title = view.findViewById<View>(R.id.searchFullText) as TextView
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }

        val holidays_vocations = helperList?.get(position) as BusAssistantList
        val helper_name = holidays_vocations.helper_name
        bindView(holder, helper_name)
        return view
    }

    /**
     * A null title view leaves the row unchanged.
     */
    private fun bindView(viewHolder: ViewHolder, helper_name: String) {
        val title = viewHolder.title
        title?.text = helper_name
    }

    class ViewHolder {
        var title: TextView? = null
    }

}
