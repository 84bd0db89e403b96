/*
 * Callbacks the presenter drives: progress around each request, then profile details, an update
 * confirmation, or error text.
 */
package com.torvobex.transportmanager.activities.edit_transport_manager

import com.torvobex.transportmanager.models.ViewTransportManager

interface EditTransportManagerView {
    fun hideProgress()
    fun showProgress()
    fun setError(message : String)
    fun setTransportManagerDetails(viewTransportManager : ViewTransportManager)
    fun onUpdateTransportManagerSuccess(message: String)
}
