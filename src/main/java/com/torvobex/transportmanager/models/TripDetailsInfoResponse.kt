/*
 * Bundles the driver, assistant, vehicle and pickup point lists and the week day strings with a
 * result flag and message; any list may be null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class TripDetailsInfoResponse(
    var result: Boolean = false,
    var message: String? = null,

    var driver_list: ArrayList<DriverList>? = null,
    var vehicle_assistant_list: ArrayList<BusAssistantList>? = null,
    var vehicle_list: ArrayList<VehicleList>? = null,
    var week_days: ArrayList<String>? = null,
    var pickup_points: ArrayList<PickUpPoints>? = null
) : Serializable
