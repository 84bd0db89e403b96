/*
 * Holds the values sent to update a trip: ids, name and type, start and end points, times, dates,
 * staff and vehicle ids, and week days. Every property is nullable and defaults to null, so a
 * caller can set only some of them.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Coordinates, times and dates are plain strings here. Java serialization of this object also
 * serializes each WeekDays element, so that type must be Serializable once the list holds
 * elements.
 */
class UpdateTripDetailsRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var trip_id: String? = null,
    var trip_name: String? = null,
    var trip_type: String? = null,
    var helper_id: String? = null,
    var school_hour: String? = null,
    var trip_startpoint_address: String? = null,
    var trip_startpoint_lattitude: String? = null,
    var trip_startpoint_longitude: String? = null,
    var trip_endpoint_address: String? = null,
    var trip_endpoint_lattitude: String? = null,
    var trip_endpoint_longitude: String? = null,
    var trip_start_time: String? = null,
    var trip_end_time: String? = null,
    var trip_start_date: String? = null,
    var trip_end_date: String? = null,
    var driver_id: String? = null,
    var vehicle_assistant_id: String? = null,
    var vehicle_id: String? = null,
    var week_days: ArrayList<WeekDays>? = null
) : Serializable
