/*
 * Carries a pickup point's name, code, address and string coordinates as a mutable serializable
 * record, with every field nullable and defaulting to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class PickUpPointsRequest (
    var pickup_point_lattitude: String? = null,
    var pickup_point_name: String? = null,
    var pickup_point_code: String? = null,
    var pickup_point_address: String? = null,
    var pickup_point_latitude: String? = null,
    var pickup_point_longitude: String? = null
): Serializable
