/*
 * Screen callbacks that the presenter drives for one add-driver request.
 */
package com.torvobex.transportmanager.activities.add_driver

interface AddDriverView {
    fun onAddDriverSuccess(message: String)

    fun setError(message: String)

    fun showProgress()

    fun hideProgress()
}
