/*
 * Holds a result flag defaulting to false, an optional message and a nullable list of
 * DeliveryPersonList entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class AvailableDeliveryPersonResponse(
    var result:Boolean = false,
    var message:String?= null,
    var list:ArrayList<DeliveryPersonList>?= null
):Serializable  {}
