/*
 * Serializable reply with a result flag that defaults to false, an optional message and an
 * optional StudentClassList list.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class StudentClassesResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var list: List<StudentClassList>? = null
) : Serializable
