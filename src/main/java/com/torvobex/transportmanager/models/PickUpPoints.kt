/*
 * Holds one route pickup point as a mutable, Java-serializable record. All fields are nullable
 * except two integer counters, which default to zero, and coordinates are strings in two separate
 * latitude/longitude pairs.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class PickUpPoints(
    var route_id: Int? = null,
    var pickup_point: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var pickup_point_title: String? = null,
    var pickup_point_subtitle: String? = null,
    var pickup_point_id: String? = null,
    var pickup_point_address: String? = null,
    var pickup_point_latitude: String? = null,
    var pickup_point_longitude: String? = null,
    var colorPatternCount: Int = 0,
    var markerCount: Int = 0
): Serializable{
    /**
     * Overrides the generated toString with the same text, so a new constructor property must also
     * be added here to appear.
     */
    override fun toString(): String {
        return "PickUpPoints(route_id=$route_id, pickup_point=$pickup_point, latitude=$latitude, longitude=$longitude, pickup_point_title=$pickup_point_title, pickup_point_subtitle=$pickup_point_subtitle, pickup_point_id=$pickup_point_id, pickup_point_address=$pickup_point_address, pickup_point_latitude=$pickup_point_latitude, pickup_point_longitude=$pickup_point_longitude, colorPatternCount=$colorPatternCount, markerCount=$markerCount)"
    }
}
