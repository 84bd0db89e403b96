/*
 * Holds the details of one trip, such as its start and end points, times, dates, driver,
 * assistant, vehicle and week days, as one Java-serializable object.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field is a nullable var that defaults to null, so an empty instance can be filled in field
 * by field. Serializing it succeeds only if every element in week_days is itself serializable.
 */
data class AddTripDetailsRequest(

    var api_key:String? = null,
    var customer_id:String? = null,
    var trip_name:String? = null,
    var trip_type:String? = null,
    var trip_startpoint_address:String? = null,
    var trip_startpoint_lattitude:String? = null,
    var trip_startpoint_longitude:String? = null,
    var trip_endpoint_address:String? = null,
    var trip_endpoint_lattitude:String? = null,
    var trip_endpoint_longitude:String? = null,
    var trip_start_time:String? = null,
    var trip_end_time:String? = null,
    var trip_start_date:String? = null,
    var trip_end_date:String? = null,
    var driver_id:String? = null,
    var vehicle_assistant_id:String? = null,
    var vehicle_id:String? = null,
    var week_days: ArrayList<WeekDays>? = null

): Serializable
