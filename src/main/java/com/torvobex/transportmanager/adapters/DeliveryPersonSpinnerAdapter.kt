/*
 * Shows delivery persons in a spinner with one custom row for both the closed spinner and its
 * dropdown: getView and getDropDownView each hand off to getCustomView, which fills the row for
 * the person at that position.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.DeliveryPersonList

/**
 * Spinner of available delivery persons; the row layout (item_places) shows the full name in
 * searchFullText, both closed and in the dropdown.
 */
class DeliveryPersonSpinnerAdapter(
    mContext: Context,
    private val resource: Int,
    private val deliveryPersonsList: ArrayList<DeliveryPersonList>
) : ArrayAdapter<DeliveryPersonList>(mContext, resource, deliveryPersonsList) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        // A recycled row is reused as it is; a new one is inflated from the constructor's layout
        // without being attached, because the spinner adds it to the parent itself.
        val view = convertView ?: LayoutInflater.from(context).inflate(resource, parent, false)
        val person = deliveryPersonsList[position]
        // listOfNotNull drops a missing name part, so a person with no last name shows just the
        // first name with no trailing space; the safe call leaves a row without searchFullText
        // untouched.
        view.findViewById<TextView>(R.id.searchFullText)?.text =
            listOfNotNull(person.delivery_person_name, person.delivery_person_last_name).joinToString(" ")
        return view
    }
}
