/*
 * Carries key, customer, user and language values with a nullable list of notification ids to
 * delete.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Not a data class, so instances compare by reference.
 */
class DeleteNotificationRequest(
        var api_key: String? = null,
        var customer_id: String? = null,
        var user_id: String? = null,
        var notification_ids           : ArrayList<String>? = null,
        var language: String? = null
) : Serializable
