/*
 * Carries an API key, a customer id and a driver id, each nullable and null by default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewDriverRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var driver_id: String? = null
) : Serializable
