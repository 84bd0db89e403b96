/*
 * Callbacks the order presenter drives: progress toggling, error messages, and the pending orders
 * list, which may be null.
 */
package com.torvobex.transportmanager.fragments.add_order_details

import com.torvobex.transportmanager.models.OrderList

interface AddOrderDetailsView {
    fun showProgress()
    fun hideProgress()

    fun setError(message: String?)
    fun setPendingOrdersList(ordersList: java.util.ArrayList<OrderList>?)
}
