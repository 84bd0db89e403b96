/*
 * Holds a trips response: a result flag, a message, per-type trip counts as strings, and lists of
 * upcoming and ongoing trips.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Every property is nullable and defaults to null, except result, which defaults to false.
 */
data class TripsCountResponse(

    var result: Boolean? = false,
    var message: String? = null,
    var scheduled_trip_count: String? = null,
    var instant_trip_count: String? = null,
    var excursion_trip_count: String? = null,
    var shuttle_trip_count: String? = null,
    var settings_dispatch_trip: String? = null,
    var upcoming_trips: ArrayList<UpcomingTripsList>? = null,
    var ongoing_trips: ArrayList<OngoingTripsList>? = null
) : Serializable
