/*
 * Holds one reply to a pick-up point update: success flag, message, the trip's start and end
 * addresses with coordinates, and the pick-up points.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Every field has a default (0.0 for coordinates, false or null otherwise), so a value missing
 * from a reply reads as zero or null.
 */
data class UpdatePickUpPointsResponse (
    var result: Boolean = false,
    var message: String? = null,
    var trip_startpoint_address: String? = null,
    var trip_startpoint_lattitude: Double = 0.0,
    var trip_startpoint_longitude: Double = 0.0,
    var trip_endpoint_address: String? = null,
    var trip_endpoint_lattitude: Double = 0.0,
    var trip_endpoint_longitude: Double = 0.0,
    var pickUp_points: ArrayList<PickUpPoints>? = null
): Serializable
