package com.torvobex.transportmanager.activities.edit_tag_vendor

import com.torvobex.transportmanager.models.ViewTagVendor

/**
 * Screen callbacks the tag vendor presenter uses for progress, errors, showing the loaded vendor
 * and update success.
 */
interface EditTagVendorView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setTagVendorDetails(viewTagVendor: ViewTagVendor)
    fun onUpdateTagVendorSuccess(message: String)
}
