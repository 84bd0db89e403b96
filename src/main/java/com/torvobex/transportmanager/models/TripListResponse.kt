/*
 * Holds a message and a TripsList list; result is a nullable Boolean here.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class TripListResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var list: ArrayList<TripsList>? = null,
) : Serializable
