/*
 * These are the calls the presenter uses to drive the scheduled-trips screen: progress on and off,
 * an error, or the list.
 */
package com.torvobex.transportmanager.fragments.scheduled_trips

import com.torvobex.transportmanager.models.TripsList

interface ScheduledTripsView {

    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setTripsList(tripsList: ArrayList<TripsList>)
}
