/*
 * Carries the reply to adding a trip: a success flag, a message, the trip id, start and end
 * addresses with coordinates, and optional pickup points.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every property has a default, so the class can be built with no arguments; an unset coordinate
 * stays 0.0 and cannot be told apart from a real zero.
 */
data class AddTripDetailsResponse(

    var result: Boolean = false,
    var message: String? = null,
    var trip_id: String? = null,

    var trip_startpoint_address: String? = null,
    var trip_startpoint_lattitude: Double = 0.0,
    var trip_startpoint_longitude: Double = 0.0,

    var trip_endpoint_address: String? = null,
    var trip_endpoint_lattitude: Double = 0.0,
    var trip_endpoint_longitude: Double = 0.0,
    var pickUp_points: ArrayList<PickUpPoints>? = null

) :Serializable{
}
