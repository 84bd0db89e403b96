/*
 * Wraps a result flag, an optional message and an optional list of FleetManagerList entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Unlike DeviceHealthResponse, result here cannot be null and defaults to false.
 */
class FleetManagerResponse(
    var result: Boolean = false,
    var message: String? = null,
    var list: ArrayList<FleetManagerList>? = null

) : Serializable
