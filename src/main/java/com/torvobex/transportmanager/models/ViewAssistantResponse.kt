/*
 * Wraps a result flag, a message and a list of assistant records.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * The list defaults to null rather than empty.
 */
data class ViewAssistantResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var list: ArrayList<VehicleAssistantList>? = null


) : Serializable
