/*
 * Serializable dispatch-trip request: customer id, api key, delivery person id and a list of order
 * ids, each nullable and defaulting to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class AddDispatchTripRequest(
    var customer_id: String? = null,
    var api_key: String? = null,
    var delivery_person_id: String? = null,
    var orders_id: ArrayList<String>? = null,
) : Serializable
