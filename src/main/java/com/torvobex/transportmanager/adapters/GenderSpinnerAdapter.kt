/*
 * Feeds a Spinner from a list of gender strings, showing the string at each position in both the
 * closed spinner and the drop-down. Both paths inflate the layout id given to the constructor,
 * keep a ViewHolder in the view's tag on first inflation and reuse it for recycled views, then
 * pass the adapter's list and position to bindView.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torvobex.transportmanager.R

class GenderSpinnerAdapter : ArrayAdapter<String> {
    var mContext: Context?
    var resource: Int? = null
    var genderList: ArrayList<String>?

    constructor(
        mContext: Context?,
        resource: Int,
        genderList: ArrayList<String>?
    ) : super(mContext!!, resource, genderList!!) {
        this.mContext = mContext
        this.resource = resource
        this.genderList = genderList
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var holder: ViewHolder
        val view: View
        if (convertView == null) {
            holder = ViewHolder()
            val inflater: LayoutInflater = LayoutInflater.from(context)
            view = inflater.inflate(resource!!, parent, false)
            holder.description = view.findViewById<View>(R.id.searchFullText) as TextView
            view.tag = holder
        } else {
            // A recycled view must carry the ViewHolder this adapter stored in its tag, or the
            // cast fails.
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        bindView(holder, genderList!!, position)
        return view
    }

    /**
     * Drop-down rows are built by rowview, which repeats getView's steps so both show the same
     * text.
     */
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return rowview(position, convertView, parent)
    }

    private fun rowview(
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
            holder.description = view.findViewById<View>(R.id.searchFullText) as TextView
            view.tag = holder
        } else {
            holder = convertView.tag as ViewHolder
            view = convertView
        }
        bindView(holder, genderList!!, position)
        return view
    }

    /**
     * Sets the row's text to the string at position, which must be a valid index into the list.
     */
    private fun bindView(
        viewHolder: ViewHolder,
        genderList: ArrayList<String>,
        position: Int
    ) {
        val description = viewHolder.description
        description?.text = genderList[position]
    }


    /**
     * Holds the row's TextView so a reused view needs no new lookup.
     */
    class ViewHolder {
        var description: TextView? = null
    }
}
