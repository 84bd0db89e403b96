/*
 * Pairs a nullable result flag and message with a nullable list of ViewDriver entries, all null by
 * default.
 */
package com.torvobex.transportmanager.models

import com.torvobex.transportmanager.adapters.ViewDriver

import java.io.Serializable
import java.util.ArrayList

data class ViewDriverResponse(
    var result: Boolean? = null,
    var message: String? = null,
    var list: ArrayList<ViewDriver>? = null
) : Serializable
