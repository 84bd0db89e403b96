/*
 * Not a data class, so equals compares identity; all fields default to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class NotificationRequest (
    var api_key: String? = null,
    var customer_id: String? = null,
    var language: String? = null,
    var user_id: String? = null,
    var page: String? = null

): Serializable
