/*
 * Holds one device health snapshot tied to an imei, with every reading stored as a nullable string
 * that defaults to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Implements Serializable so instances can go through Java object serialization, which works
 * because every field is a String.
 */
data class DeviceHealth (

    var imei: String? = null,
    var logged_time :String? = null,
    var logged_date: String? = null,
    var gps_data_valid: String? = null,
    var panic_status: String? = null,
    var battery_charge_status: String? = null,
    var battery_charge_level: String? = null,
    var battery_voltage: String? = null,
    var pending_gprs_packets: String? = null,
    var metering_status: String? = null,
    var latitude: String? = null,
    var longitude: String? = null,
    var current_address: String? = null,
    var gps_quality: String? = null

): Serializable
