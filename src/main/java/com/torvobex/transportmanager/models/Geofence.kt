/*
 * Holds a geofence's draw-point latitude and longitude, its details and its radius, all as
 * nullable strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Coordinates and radius are strings, so they must be parsed to numbers before any distance math.
 */
data class Geofence(
    var geofence_draw_point_latitude: String? = null,
    var geofence_draw_point_longitude: String? = null,
    var geofence_details: String? = null,
    var geofence_radius: String? = null
) : Serializable
