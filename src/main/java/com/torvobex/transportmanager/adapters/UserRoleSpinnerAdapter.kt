/*
 * Supplies a spinner with plain role strings, drawing each in an item_user_role layout. getView
 * and getDropDownView both delegate to one builder, so the selected value and the open list share
 * one look.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import com.torvobex.transportmanager.R

class UserRoleSpinnerAdapter(mContext:Context, userList: List<String>) : ArrayAdapter<String>(mContext, R.layout.item_user_role, userList){
    var mContext : Context
    var userRoleList : List<String>?

    init {
        this.userRoleList = userList
        this.mContext = mContext
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    /**
     * Inflates a new row on each call with attachToRoot false, so the spinner adds the view
     * itself, and sets its text to the role string at position.
     */
    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        var inflater : LayoutInflater = LayoutInflater.from(mContext)
        val view : View = inflater.inflate(R.layout.item_user_role, parent, false)
        val userRoleTv : TextView = view.findViewById(R.id.user_role_tv)
        userRoleTv.text = userRoleList?.get(position)
        return view
    }


}
