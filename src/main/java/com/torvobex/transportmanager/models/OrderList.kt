/*
 * Holds one order's details as nullable strings plus a selection flag, and is Java-serializable.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Not a data class, so equality compares identity, not field values.
 */
public class OrderList(var order_id : String? = null,var order_number : String? = null,var customer_name : String? = null,
                            var order_recieved_time : String? = null,var collection_point : String? = null,
                            var delivery_point : String? = null,var package_count : String? = null
                            ,var order_amount : String? = null,var isSelected : Boolean= false) : Serializable {

}
