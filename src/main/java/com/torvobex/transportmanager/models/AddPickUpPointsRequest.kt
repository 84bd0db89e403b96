package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Adds the pick-up points of a trip in one list.
 */
data class AddPickUpPointsRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var trip_id: String? = null,
    var pickup_points: ArrayList<PickUpPointsRequest>? = null
) : Serializable
