/*
 * Wraps a nullable result flag, a message and a list of transport manager records.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class ViewTransportManagerResponse(
    var result: Boolean? =null,
    var message: String? =null,
    var list: ArrayList<ViewTransportManager>? =null
):Serializable
