/*
 * Two success notifications for editing a trip: one hands over the update response, the other
 * reports pick-up point edits succeeded.
 */
package com.torvobex.transportmanager.interfaces

import com.torvobex.transportmanager.models.UpdateTripDetailsResponse

interface EditTripsCallback {
    fun onUpdateTripDetailsSuccess(updateTripDetailsResponse: UpdateTripDetailsResponse)
    fun onEditPickUpPointsSuccess()
}
