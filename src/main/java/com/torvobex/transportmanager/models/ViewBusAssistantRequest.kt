/*
 * Carries an API key, a customer id and a vehicle assistant id, each nullable and null by default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewBusAssistantRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var vehicle_assistant_id: String? = null
) : Serializable
