/*
 * Callbacks the presenter uses to drive the shift screen: progress display, error messages, a
 * loaded list and a confirmed time change.
 */
package com.torvobex.transportmanager.activities.shifts

import com.torvobex.transportmanager.models.ShiftList

import java.util.ArrayList

interface ShiftView {

    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onShiftList(shiftLists: ArrayList<ShiftList>)
    fun onUpdateShiftTimeSuccess(startTime:String, endTime:String, message: String)
}
