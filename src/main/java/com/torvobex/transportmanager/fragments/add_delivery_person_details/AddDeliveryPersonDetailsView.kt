/*
 * Callbacks the delivery-person presenter drives: progress toggling, general and list-specific
 * errors, the distinct vehicle-type choices, the filtered delivery persons, and the message shown
 * after a trip is added.
 */
package com.torvobex.transportmanager.fragments.add_delivery_person_details

import com.torvobex.transportmanager.models.DeliveryPersonList

interface AddDeliveryPersonDetailsView {
    fun showProgress()
    fun hideProgress()

    fun setError(errorMessage: String)
    fun setAvailableDeliveryPersonsError(errorMessage: String)
    fun setVehicleTypesList(vehicleTypesList: java.util.ArrayList<String>)
    fun setDeliveryPersonList(deliveryPersonsList: java.util.ArrayList<DeliveryPersonList>)
    fun onAddDispatchTripSuccess(message: String)

}
