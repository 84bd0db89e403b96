/*
 * Describes one upcoming trip using nullable string fields.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * This is not a data class, so instances compare by identity.
 */
class UpcomingTripsList(
    var trip_id: String? = null,
    var trip_name: String? = null,
    var trip_type: String? = null,
    var trip_start_time: String? = null
) : Serializable
