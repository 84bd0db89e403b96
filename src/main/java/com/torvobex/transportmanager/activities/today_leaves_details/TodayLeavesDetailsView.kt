/*
 * Callbacks the presenter uses to drive the leave details screen.
 */
package com.torvobex.transportmanager.activities.today_leaves_details

interface TodayLeavesDetailsView{
    fun showProgress()
    fun hideProgress()
    fun setError(message:String)
    fun onApproveSuccess(message:String)
}
