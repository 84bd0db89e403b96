/*
 * Carries a result flag and message with option lists for vehicle types, fuels, drivers, groups
 * and device types.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * result defaults to false, and every list defaults to null rather than empty.
 */
data class VehicleDetailsResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var vehicle_types: ArrayList<String>? = null,
    var fuel_types: ArrayList<String>? = null,
    var vehicle_drivers: ArrayList<DriverList>? = null,
    var vehicle_groups: ArrayList<VehicleGroup>?= null,
    var device_types: ArrayList<String>? = null,


) : Serializable
