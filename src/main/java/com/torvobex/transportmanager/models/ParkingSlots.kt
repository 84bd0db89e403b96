/*
 * Describes one parking slot by code, name, address and text coordinates, plus optional Geofence
 * entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Data class, so equality covers all seven fields.
 */
public data class ParkingSlots(var slot_code : String? = null,var slot_name : String? = null,var slot_address : String? = null,
                               var stot_gps_lattitude : String? = null,var slot_gps_longitude : String? = null,
                               var geofence_draw_type : String? = null,var geofence : ArrayList<Geofence>? = null) : Serializable {

}
