/*
 * Carries the outcome of a trip update: a success flag and message, the trip id, its start and end
 * points, and lists of bus stops and pickup points.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

/**
 * As a data class it gets equals, hashCode, copy and toString over all eleven properties.
 * Coordinates default to 0.0 and result to false when they are not passed to the constructor.
 */
data class UpdateTripDetailsResponse(
     var result: Boolean = false,

    var message: String? = null,

    var trip_id: String? = null,

    var trip_startpoint_address: String? = null,

    var trip_startpoint_lattitude: Double = 0.0,

    var trip_startpoint_longitude: Double =0.0,

    var trip_endpoint_address: String? = null,

    var trip_endpoint_lattitude: Double=0.0,


    var trip_endpoint_longitude: Double=0.0,


    var bus_stops: ArrayList<PickUpPoints>? = null,

    var pickup_points: ArrayList<PickUpPoints>? = null
):Serializable
