/*
 * Wraps a result flag and a message around a nullable list of TransportManagerList entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class TransportManagerResponse(
    var result: Boolean = false,
    var message: String? = null,

    var list: ArrayList<TransportManagerList>? = null
) : Serializable
