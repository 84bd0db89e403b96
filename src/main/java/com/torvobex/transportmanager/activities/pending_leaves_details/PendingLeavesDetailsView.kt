/*
 * Callbacks the presenter uses for progress, errors and approve-or-reject success.
 */
package com.torvobex.transportmanager.activities.pending_leaves_details

interface PendingLeavesDetailsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onApproveSuccess(message: String)

}
