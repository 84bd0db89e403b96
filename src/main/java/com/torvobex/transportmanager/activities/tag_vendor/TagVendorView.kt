/*
 * Callbacks the tag vendor presenter drives: progress, errors, the loaded vendor list and delete
 * outcomes.
 */
package com.torvobex.transportmanager.activities.tag_vendor

import com.torvobex.transportmanager.models.TagVendorList

import java.util.ArrayList

interface TagVendorView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)

    //TagVendor List
    fun onTagVendorList(list: ArrayList<TagVendorList>)

    //Delete TagVendor
    fun onDeleteTagVendorSuccess(message:String)
    /**
     * A failed delete returns the vendor's position and the vendor itself with the message.
     */
    fun onDeleteTagVendorError(position:Int,tagVendorList: TagVendorList,message:String)
}
