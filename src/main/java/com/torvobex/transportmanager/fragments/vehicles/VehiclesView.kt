/*
 * Callbacks the presenter uses to drive the vehicles screen's progress, errors and data.
 */
package com.torvobex.transportmanager.fragments.vehicles

import com.torvobex.transportmanager.models.HomeDataResponse

interface VehiclesView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun navigateToNextScreen(mResponse: HomeDataResponse?)
    fun onUpdateBusAssistanceStatus()
}
