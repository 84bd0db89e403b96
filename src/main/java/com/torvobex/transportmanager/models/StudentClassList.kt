/*
 * Serializable pair of nullable class_id and class_name strings, both null by default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class StudentClassList(
    var class_id: String? = null,
    var class_name: String? = null
) : Serializable
