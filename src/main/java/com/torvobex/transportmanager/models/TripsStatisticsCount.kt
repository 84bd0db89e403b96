/*
 * Holds per-trip attendance counts; each starts at zero but can be set to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class TripsStatisticsCount(
    var reserved: Int? = 0,
    var seating: Int? = 0,
    var present: Int? = 0,
    var absent: Int? = 0,
    var leave: Int? = 0,
    var manifest: Int? = 0
): Serializable
