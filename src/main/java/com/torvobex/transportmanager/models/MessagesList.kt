/*
 * Holds one message entry as nine nullable, mutable strings, null by default; being a data class,
 * it compares by value and supports copy.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class MessagesList(
    var message_id: String? = null,
    var message_from_id: String? = null,
    var message_to_id: String? = null,
    var message_subject: String? = null,
    var message_date_time: String? = null,
    var sender_name: String? = null,
    var receiver_name: String? = null,
    var sender_profile_pic: String? = null,
    var receiver_profile_pic: String? = null
) : Serializable
