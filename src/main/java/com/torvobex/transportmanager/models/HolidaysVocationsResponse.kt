/*
 * Wraps a non-null result flag that defaults to false, an optional message and an optional list of
 * HolidaysVocationsList entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class HolidaysVocationsResponse(
    var result: Boolean = false,
    var message: String? = null,
    var list: ArrayList<HolidaysVocationsList>? = null

) : Serializable
