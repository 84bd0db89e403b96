/*
 * Holds a nullable result flag that defaults to false, an optional message and one optional
 * DeviceHealth value.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class DeviceHealthResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var list: DeviceHealth? = null

) : Serializable
