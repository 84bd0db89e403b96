/*
 * Holds a stop name, its coordinates as strings, and vehicle details; fields are mutable and
 * default to empty.
 */
package com.torvobex.transportmanager.models

data class StudentListDropResponse(
    var pickup_point: String = "",
    var pickup_point_latitude: String = "",
    var pickup_point_longitude: String = "",
    var vehicle_imei: String = "",
    var vehicle_number: String = ""
)
