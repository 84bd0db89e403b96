/*
 * Holds an api_key, customer_id and tag_vendor_id, each nullable with a null default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewTagVendorRequest(
        var api_key: String? = null,
        var customer_id: String? = null,
        var tag_vendor_id: String? = null
    ):Serializable
