/*
 * Contract the dispatch trips screen implements so the presenter can toggle progress and show
 * results or errors.
 */
package com.torvobex.transportmanager.activities.dispatch_trip

import com.torvobex.transportmanager.models.TripsList

import java.util.ArrayList

interface DispatchTripsView {
    fun showProgress()

    fun hideProgress()

    fun setError(message: String)

    fun setDispatchTripList(tripsList: ArrayList<TripsList>)
}
