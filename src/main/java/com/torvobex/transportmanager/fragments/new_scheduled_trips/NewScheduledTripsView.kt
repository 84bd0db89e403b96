/*
 * Callbacks the presenter uses to drive the screen: the progress dialog, the error state, the trip
 * list and the trip counts.
 */
package com.torvobex.transportmanager.fragments.new_scheduled_trips

import com.torvobex.transportmanager.models.TripsList

interface NewScheduledTripsView {

    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setTripsList(tripsList: ArrayList<TripsList>)
    fun setTripsCount(scheduledTripsCount: String?, instantTripCount: String?, upcomingTripsCount: String?)
}
