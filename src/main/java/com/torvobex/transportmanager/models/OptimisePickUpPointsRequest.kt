/*
 * Carries a start and end point, each as an address with latitude and longitude kept as Strings,
 * plus an ArrayList of PickUpPointsRequest pick-up points.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class OptimisePickUpPointsRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var start_point_address: String? = null,
    var start_point_lattitude: String?= null,
    var start_point_longitude: String?= null,
    var end_point_address: String?= null,
    var end_point_lattitude: String?= null,
    var end_point_longitude: String?= null,
    var pickup_points: ArrayList<PickUpPointsRequest>
    ?= null
) :Serializable
