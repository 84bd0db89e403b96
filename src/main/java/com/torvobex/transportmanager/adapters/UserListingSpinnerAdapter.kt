/*
 * Supplies a spinner with user rows, each showing the user's name, role and profile picture loaded
 * through UtilsLatest.setGlideImage. The closed spinner view and the drop-down entries are both
 * built by the same private method, so they look identical.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ImageView
import android.widget.TextView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.utils.UtilsLatest

class UserListingSpinnerAdapter(mContext:Context, userLists: List<UserList>) : ArrayAdapter<UserList>(mContext, R.layout.item_user, userLists){
    var mContext : Context
    var userLists : List<UserList>?

    init {
        this.userLists = userLists
        this.mContext = mContext
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getCustomView(position, convertView, parent)
    }

    /**
     * Inflates a fresh item_user view on every call, passing parent only for layout params since
     * attachToRoot is false, then fills its name, role and picture from the user at position.
     */
    private fun getCustomView(position: Int, convertView: View?, parent: ViewGroup): View {
        val list = userLists?.get(position)
        var inflater : LayoutInflater = LayoutInflater.from(mContext)
        val view : View = inflater.inflate(R.layout.item_user, parent, false)
        val userNameTv : TextView = view.findViewById(R.id.user_name_tv)
        val userRoleTv : TextView = view.findViewById(R.id.user_role_tv)
        val userProfilePic : ImageView = view.findViewById(R.id.user_profile_pic)
        userNameTv.text = list?.name
        userRoleTv.text = list?.user_role

        UtilsLatest.setGlideImage(mContext, list?.profile_image, userProfilePic, 1)

        return view
    }


}
