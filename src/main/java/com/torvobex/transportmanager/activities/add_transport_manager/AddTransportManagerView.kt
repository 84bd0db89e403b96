/*
 * Callbacks the add-transport-manager presenter uses to show progress, success and errors.
 */
package com.torvobex.transportmanager.activities.add_transport_manager

interface AddTransportManagerView {
    fun showProgress()
    fun hideProgress()
    fun onAddTransportManagerSuccess(message: String?)
    fun setError(message: String)
}
