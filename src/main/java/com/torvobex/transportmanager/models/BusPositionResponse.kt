/*
 * Holds a result flag plus time, latitude, longitude and current speed, all kept as nullable
 * strings rather than numbers.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class BusPositionResponse(
    var result:Boolean? = false,
    var time:String? = null,
    var latitude:String? = null,
    var longitude:String? = null,
    var current_speed:String? = null
):Serializable{}
