/*
 * Holds the fields for asking the details of one message, picked by message_id.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * All fields are nullable strings that default to null.
 */
data class MessageDetailsRequest(

    var customer_id: String? =null,
    var api_key: String? =null,
    var user_id:String? = null,
    var message_id: String? =null,
    var language: String? = null
): Serializable {
}
