/*
 * Callbacks the presenter drives: progress on and off, then one success or error message.
 */
package com.torvobex.transportmanager.activities.add_bus_assistant

interface AddBusAssistantView {
    fun showProgress()
    fun hideProgress()
    fun onAddBusAssistantSuccess(message: String)
    fun setError(message: String)
}
