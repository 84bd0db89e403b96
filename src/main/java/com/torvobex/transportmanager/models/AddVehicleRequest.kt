/*
 * Holds one vehicle record, plus customer_id and api_key, as a Kotlin data class that implements
 * java.io.Serializable.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every property is a mutable String defaulting to null, so the no-argument constructor works and
 * unset fields stay null. Dates, years and counts are plain text with no parsing or checking.
 * Equality and copy cover all properties.
 */
data class AddVehicleRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var vehicle_no: String? = null,
    var vehicle_type: String? = null,
    var vehicle_registered_no: String? = null,
    var vehicle_chasis_no: String? = null,
    var vehicle_engine_no: String? = null,
    var vehicle_model_no: String? = null,
    var vehicle_model_make_year: String? = null,
    var vehicle_seat_capacity: String? = null,
    var vehicle_fuel_type: String? = null,
    var vehicle_tax_start_date: String? = null,
    var vehicle_tax_end_date: String? = null,
    var vehicle_insurance_start_date: String? = null,
    var vehicle_insurance_end_date: String? = null,
    var vehicle_permit_start_date: String? = null,
    var vehicle_permit_end_date: String? = null,
    var vehicle_sim_card_no: String? = null,
    var vehicle_sim_phone_number: String? = null,
    var vehicle_imei: String? = null,
    var device_type: String? = null,
    var vehicle_driver: String? = null,
    var vehicle_group: String? = null,
    var vehicle_id: String? = null


) : Serializable
