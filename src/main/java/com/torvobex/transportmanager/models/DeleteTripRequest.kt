/*
 * Carries customer, key, language and trip id values for a trip deletion request.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class DeleteTripRequest(
        var    customer_id           : String? = null,
        var    api_key               : String? = null,
        var language: String? = null,
        var    trip_id               : String? = null

) : Serializable
