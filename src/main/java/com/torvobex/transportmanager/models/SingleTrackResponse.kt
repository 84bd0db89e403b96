/*
 * Serializable holder for a tracking reply: a result flag that defaults to false, plus a message,
 * customer, vehicle list, predefined route and parking slots, all nullable.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class SingleTrackResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var customer: Customer? = null,
    var list: List<VehicleList>? = null,
    var predefined_route: PredefinedRoute? = null,
    var parking_slots: List<ParkingSlots>? = null

) : Serializable
