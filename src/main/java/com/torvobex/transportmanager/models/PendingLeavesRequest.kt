/*
 * Groups request parameters (key, customer, user, student, leave date range and language) as
 * nullable strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Dates are plain strings, so no format is checked here.
 */
public data class PendingLeavesRequest(var api_key : String? = null , var customer_id : String? = null,
                                       var user_id : String? = null,
                                       var leave_start_date : String? = null,var leave_end_date : String? = null,var student_id : String? = null,
                                       var language : String? = null) : Serializable {
}
