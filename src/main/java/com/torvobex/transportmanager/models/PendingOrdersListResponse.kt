/*
 * Carries a response: a success flag, a message, a list of OrderList entries and an autorouting
 * duration string.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

public data class PendingOrdersListResponse(val result: Boolean = false,
                                            val message:String?=null,val list: ArrayList<OrderList>? = null,
                                            val autorouting_duration : String? = null): Serializable {

}
