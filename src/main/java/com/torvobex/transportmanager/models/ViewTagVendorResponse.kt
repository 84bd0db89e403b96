/*
 * Pairs a nullable result flag and message with a nullable ArrayList of ViewTagVendor records.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewTagVendorResponse(
        var result: Boolean? = null,
        var message: String? = null,
        var list: ArrayList<ViewTagVendor>? = null
    ):Serializable
