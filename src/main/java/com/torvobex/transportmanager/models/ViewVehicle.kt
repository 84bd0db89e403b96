/*
 * Holds one vehicle's details as text, together with lists of choices for its type, fuel, driver,
 * group and device, in a single serializable object.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field is a nullable var defaulting to null, so an instance can be built empty and filled
 * in later; dates, year and seat capacity stay unparsed strings. Java serialization of an instance
 * also needs VehicleDrivers and VehicleGroup to be Serializable.
 */
data class ViewVehicle(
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
    var vehicle_types: ArrayList<String>? = null,
    var fuel_types: ArrayList<String>? = null,
    var vehicle_drivers: ArrayList<VehicleDrivers>? = null,
    var vehicle_groups: ArrayList<VehicleGroup>? = null,
    var device_types: ArrayList<String>? = null,
) : Serializable
