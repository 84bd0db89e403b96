/*
 * Callbacks the presenter uses to show and hide progress, report errors and deliver today's leave
 * list.
 */
package com.torvobex.transportmanager.activities.today_leaves

import com.torvobex.transportmanager.models.TodaysLeaveList

interface TodayLeavesView {

    fun showProgress()
    fun hideProgress()

    fun setError(message: String)

    fun setTodaysLeave(todaysLeave: ArrayList<TodaysLeaveList>)
}
