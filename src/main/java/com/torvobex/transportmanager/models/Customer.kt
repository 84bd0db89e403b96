/*
 * Holds a destination, its latitude and longitude as strings, and a key string.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class Customer(
        var destination: String? = null,
        var customer_browser_google_key: String? = null,
        var dest_lat: String? = null,
        var dest_long: String? = null
) : Serializable
