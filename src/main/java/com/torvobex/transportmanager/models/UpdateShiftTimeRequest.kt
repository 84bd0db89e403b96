/*
 * Carries the customer, key, language, shift and new start and end times for one shift change.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Both times are plain strings; nothing here checks their format.
 */
data class UpdateShiftTimeRequest (
    var customer_id: String? = null,
    var api_key: String? = null,
    var shift_id: String? = null,
    var language: String? = null,
    var start_time: String? = null,
    var end_time: String? = null
): Serializable
