/*
 * Lists the calls TransportManagersPresenter makes on its screen: progress on and off, errors, the
 * loaded list, and delete success or failure. A delete failure returns the removed item and its
 * position so the view can restore it.
 */
package com.torvobex.transportmanager.activities.transport_managers

import com.torvobex.transportmanager.models.TransportManagerList
import java.util.ArrayList

interface TransportManagersView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun onTransportManagerList(list: ArrayList<TransportManagerList>)
    fun onDeleteTransportManagerSuccess(message: String?)
    fun onDeleteTransportManagerError(
        position: Int,
        transportManagerList: TransportManagerList,
        message: String?
    )
}
