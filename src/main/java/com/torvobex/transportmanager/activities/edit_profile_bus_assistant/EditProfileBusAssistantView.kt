/*
 * Callbacks the bus assistant presenter drives: progress on and off, error text, loaded details
 * and update success.
 */
package com.torvobex.transportmanager.activities.edit_profile_bus_assistant

import com.torvobex.transportmanager.models.VehicleAssistantList

interface EditProfileBusAssistantView {

    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setVehicleAssistantDetails(vehicleAssistantList: VehicleAssistantList)
    fun onUpdateVehicleAssistantSuccess(message: String?)
}
