/*
 * Callbacks the driver presenter drives for progress, errors, loaded driver details and update
 * success.
 */
package com.torvobex.transportmanager.activities.edit_profile_driver

import com.torvobex.transportmanager.adapters.ViewDriver

interface EditProfileDriverView {

    fun showProgress()
    fun hideProgress()
    fun setDriverDetails(viewDriver: ViewDriver)
    fun setError(message: String)
    fun onUpdateDriverSuccess(message: String?)
}
