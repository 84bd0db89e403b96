/*
 * Holds one request's fields, two of them id lists; all are nullable and default to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

/**
 * Not a data class: equality is by identity, with no copy method.
 */
class NewCommunicationEmailsRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var user_id: String? = null,
    var driver_id: ArrayList<String>? = null,
    var helper_id: ArrayList<String>? = null,
    var type: String? = null,
    var subject: String? = null,
    var message: String? = null,
    var vehicle_id: String? = null,
    var trip_id: String? = null
) : Serializable
