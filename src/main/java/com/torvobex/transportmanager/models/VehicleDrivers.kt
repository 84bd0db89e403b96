/*
 * Pairs a driver id with a driver name, both optional.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class VehicleDrivers(
    var driver_id: String? = null,
    var driver_name: String? = null,

    ) : Serializable
