/*
 * Holds customer_id, api_key, imei and language as nullable strings, each null by default.
 */
package com.torvobex.transportmanager.models

data class DeviceHealthRequest(
    var customer_id : String? = null,
    var api_key : String? = null,
    var imei : String? = null,
    var language: String? = null

)
