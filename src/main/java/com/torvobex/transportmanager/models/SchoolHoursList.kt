/*
 * Describes one shift by name, status, id and timing, every field a nullable string defaulting to
 * null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Times, counts and durations are strings, so callers must parse and null-check them before
 * arithmetic.
 */
data class SchoolHoursList(
        var shift_name: String? = null,
        var shift_start_time: String? = null,
        var shift_end_time: String? = null,
        var shift_status: String? = null,
        var shift_id: String? = null,
        var shift_periods_count: String? = null,
        var shift_periods_duration: String? = null,
        var shift_interval_time: String? = null,
        var shift_interval_duration: String? = null,
        var shift_no_of_breaks: String? = null) : Serializable
