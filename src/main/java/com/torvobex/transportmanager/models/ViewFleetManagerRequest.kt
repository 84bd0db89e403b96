/*
 * Holds an api_key, customer_id and fm_id, each nullable and defaulting to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewFleetManagerRequest(
        var api_key: String? = null,
        var customer_id: String? = null,
        var fm_id: String? = null
    ):Serializable
