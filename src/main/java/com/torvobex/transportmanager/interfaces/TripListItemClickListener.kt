/*
 * Click actions on a trip list item; the trip id and phone numbers may be null.
 */
package com.torvobex.transportmanager.interfaces

interface TripListItemClickListener {
    fun onSelectedTrip(tripId: String?)
    fun onCall(phoneNumber: String?)
    fun onMessage(phoneNumber: String?)
}
