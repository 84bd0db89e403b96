/*
 * Callbacks the presenter uses to drive the screen: progress on or off, an error, or the trip
 * list.
 */
package com.torvobex.transportmanager.activities.scheduled_trip

import com.torvobex.transportmanager.models.TripsList

interface ScheduledTripsView {

    fun setError(message: String)

    fun showProgress()

    fun hideProgress()

    fun onScheduledTripList(tripsList: ArrayList<TripsList>)


}
