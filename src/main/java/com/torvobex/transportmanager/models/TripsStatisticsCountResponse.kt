/*
 * Pairs a success flag and message with attendance counts and a two-factor attendance setting
 * string.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Java serialization works here because the nested TripsStatisticsCount is Serializable too.
 */
data class TripsStatisticsCountResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var statistics: TripsStatisticsCount? = null,
    var settings_two_factor_attendance: String? = null
): Serializable
