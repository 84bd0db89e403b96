/*
 * Names one vehicle group by id; both fields are required and non-null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class VehicleGroup(
    var group_id: String,
    var group_name: String,
) : Serializable
