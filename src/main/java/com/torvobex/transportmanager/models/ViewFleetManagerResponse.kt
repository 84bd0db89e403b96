/*
 * Wraps a nullable result flag and message with a nullable ArrayList of ViewFleetManager entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ViewFleetManagerResponse(
        var result: Boolean? = null,
        var message: String? = null,
        var list: ArrayList<ViewFleetManager>? = null
    ):Serializable
