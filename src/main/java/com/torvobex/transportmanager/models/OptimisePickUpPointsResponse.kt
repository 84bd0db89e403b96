/*
 * result defaults to false, and message and pickup_points to null. The pick-up points reuse
 * PickUpPointsRequest.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class OptimisePickUpPointsResponse(
    var result: Boolean = false,
    var message: String?=null,
    var pickup_points: ArrayList<PickUpPointsRequest>?= null
):Serializable
