/*
 * Declares the calls the presenter makes on the screen: progress on and off, an error message, and
 * the loaded device health data.
 */
package com.torvobex.transportmanager.fragments.device_health_report

import com.torvobex.transportmanager.models.DeviceHealth

interface DeviceHealthReportView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setDeviceHealthReport(deviceHealth: DeviceHealth)
}
