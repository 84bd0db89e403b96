/*
 * Describes one ongoing trip. Every value, distance and end time included, is a nullable String
 * that defaults to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class OngoingTripsList (
    var trip_id : String? = null,
    var trip_name :String? = null,
    var trip_type: String? = null,
    var distance_completed :String? = null,
    var estimated_end_time: String? = null,
    var vehicle_name: String? = null,
    var vehicle_status: String? = null
): Serializable
