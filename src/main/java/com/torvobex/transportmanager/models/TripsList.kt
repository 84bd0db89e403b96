/*
 * Holds one trip's vehicle, driver, helper and route details, all as mutable strings, including
 * coordinates, dates, times and counts, with disabled_days as a string list.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

/**
 * As a plain class rather than a data class, equals and hashCode compare identity, not field
 * values. Every property is nullable and defaults to null, except collection_point_count, which is
 * non-null and defaults to "10".
 */
class TripsList(

    var trip_id: String? = null,
    var trip_name: String? = null,
    var vehicle_number: String? = null,
    var vehicle_type: String? = null,
    var vehicle_id: String? = null,
    var trip_type: String? = null,
    var trip_start_point_address: String? = null,
    var trip_end_point_address: String? = null,
    var trip_start_point: String? = null,
    var trip_end_point: String? = null,
    var trip_start_point_lattitude: String? = null,
    var trip_start_point_longitude: String? = null,
    var trip_end_point_lattitude: String? = null,
    var trip_end_point_longitude: String? = null,
    var trip_start_date: String? = null,
    var trip_end_date: String? = null,
    var trip_start_time: String? = null,
    var trip_end_time: String? = null,
    var driver_name: String? = null,
    var driver_id: String? = null,
    var driver_phone_number: String? = null,
    var driver_profile_pic: String? = null,
    var driver_gender: String? = null,
    var collection_point_count:String = "10",
    var delivery_point_count:String? = null,
    var order_count:String? = null,
    var disabled_days: ArrayList<String>? = null,
    var helper_name: String? = null,
    var helper_id: String? = null,
    var school_hour: String? = null,
    var name: String? = null,
    var shift_name: String? = null,
    var schools: String? = null

) : Serializable
