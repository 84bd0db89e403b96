/*
 * Callbacks the add-tag-vendor presenter uses to show progress, success and errors.
 */
package com.torvobex.transportmanager.activities.add_tag_vendor

interface AddTagVendorView {
    fun showProgress()
    fun hideProgress()
    fun onAddTagVendorSuccess(message: String?)
    fun setError(message: String)
}
