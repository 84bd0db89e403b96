/*
 * Gathers a trip list with related lists of stops, pickup points, drivers, vehicles, helpers,
 * school hours and week days, each one nullable.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class ViewTripResponse(
    var result: Boolean = false,
    var message: String? =null,
    var list: java.util.ArrayList<TripsList>? = null,
    var bus_stops: java.util.ArrayList<PickUpPoints>? = null,
    var pickup_points: java.util.ArrayList<PickUpPoints>? = null,
    var driver_list: ArrayList<DriverList>? =null,
    var vehicle_list: ArrayList<VehicleList>? =null,
    var helper_list: ArrayList<BusAssistantList>? =null,
    var school_hours: ArrayList<SchoolHoursList>? =null,
    var week_days: ArrayList<WeekDays>? =null
): Serializable
