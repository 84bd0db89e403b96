/*
 * Holds the fields of a leave approval request, sent with an API key and language.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field is nullable and starts as null.
 */
data class LeaveApproveRequest(
    var api_key: String? =null,
    var customer_id:String? = null,
    var user_id: String? =null,
    var leave_id: String? =null,
    var language: String? =null
): Serializable {
}
