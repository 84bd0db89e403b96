/*
 * Callbacks a presenter uses to drive the bus assistant screen: progress display, errors, the
 * loaded list, and the outcome of a delete.
 */
package com.torvobex.transportmanager.activities.bus_assistants

import com.torvobex.transportmanager.models.BusAssistantList

import java.util.ArrayList

interface BusAssistantView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun onBusAssistantList(busAssistantLists: ArrayList<BusAssistantList>)
    fun onDeleteBusAssistantSuccess(message: String?)
    fun onDeleteBusAssistantError(position: Int, busAssistantList: BusAssistantList, message: String?)
}
