/*
 * Two success notifications for scheduled trips: one carries the add-trip details response, the
 * other reports pick-up points added.
 */
package com.torvobex.transportmanager.interfaces

import com.torvobex.transportmanager.models.AddTripDetailsResponse

interface AddScheduledTripsCallback {
    fun onAddTripDetailsSuccess(addTripDetailsResponse: AddTripDetailsResponse)
    fun onAddPickUpPointsSuccess()
}
