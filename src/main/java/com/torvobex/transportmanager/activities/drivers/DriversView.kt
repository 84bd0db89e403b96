/*
 * Callbacks through which DriversPresenter drives the drivers screen: progress, errors, the loaded
 * list, and delete outcomes, with failed deletes carrying the row to restore.
 */
package com.torvobex.transportmanager.activities.drivers

import com.torvobex.transportmanager.models.DriverList

interface DriversView {
    fun showProgress()

    fun hideProgress()

    fun setError(message: String?)

    fun onDriversList(list: ArrayList<DriverList>)

    fun onDeleteDriverSuccess(message: String?)

    fun onDeleteDriverError(position: Int, driverList: DriverList, message: String?)

}
