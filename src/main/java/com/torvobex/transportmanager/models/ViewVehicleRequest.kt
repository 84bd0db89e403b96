/*
 * Carries three nullable identifiers that select one vehicle; equality compares all three.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewVehicleRequest(
    var api_key: String? =null,
    var customer_id: String? =null,
    var vehicle_id: String? =null
):Serializable
