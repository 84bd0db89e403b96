/*
 * Two success notifications: one carries the selected orders, the other reports a dispatch trip
 * added.
 */
package com.torvobex.transportmanager.interfaces

import com.torvobex.transportmanager.models.OrderList

interface AddDispatchTripsCallback {
    fun onAddOrderDetailsSuccess(selectedOrderList: ArrayList<OrderList>)
    fun onAddDispatchTripSuccess()
}
