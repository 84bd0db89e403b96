/*
 * Bundles customer id, api key, vehicle id and language as nullable strings defaulting to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class SingleTrackRequest(
        var customer_id: String? = null,
        var api_key: String? = null,
        var vehicle_id: String? = null,
        var language: String? = null
) : Serializable
