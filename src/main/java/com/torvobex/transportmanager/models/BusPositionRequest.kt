/*
 * Groups the customer id, api key, vehicle id and language as strings, each nullable and null by
 * default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class BusPositionRequest (
    var customer_id:String? = null,
    var api_key:String? = null,
    var vehicle_id:String? = null,
    var language:String? = null
):Serializable {}
