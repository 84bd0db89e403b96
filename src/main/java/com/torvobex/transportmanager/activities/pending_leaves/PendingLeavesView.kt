/*
 * Callbacks the pending-leaves presenter uses for progress, error messages and the fetched leave
 * list.
 */
package com.torvobex.transportmanager.activities.pending_leaves

import com.torvobex.transportmanager.models.TodaysLeaveList

interface PendingLeavesView {

    fun showProgress()
    fun hideProgress()
    fun setError(message: String)

    fun setPendingLeave(todaysLeave : ArrayList<TodaysLeaveList>)
}
