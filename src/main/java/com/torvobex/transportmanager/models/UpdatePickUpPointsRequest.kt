/*
 * Bundles a list of PickUpPointsRequest entries with key, customer and trip identifiers, all
 * nullable and defaulting to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class UpdatePickUpPointsRequest(
        var api_key: String? = null,
        var customer_id: String? = null,
        var trip_id: String? = null,
        var list: ArrayList<PickUpPointsRequest>? = null
):Serializable
