/*
 * Serializable request carrying api_key, customer_id, student_id and date strings, each nullable
 * and null by default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class StudentAttendanceRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var student_id: String? = null,
    var date: String? = null,
)  : Serializable
