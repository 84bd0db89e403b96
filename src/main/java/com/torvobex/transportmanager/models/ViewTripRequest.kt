/*
 * Four nullable strings that name a trip and a language; as a data class, equality compares all
 * four.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewTripRequest (
    var api_key: String? =null,
    var customer_id: String? =null,
    var language: String? =null,
    var trip_id: String? =null
):Serializable
