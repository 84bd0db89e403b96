/*
 * Holds one message entry: its id, sender id, recipient id, content and date-time, all kept as
 * strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Any field left unset stays null.
 */
data class MessageDetailsList(
    var message_id: String? = null,
    var message_from_id: String? = null,
    var message_to_id: String? = null,
    var message_content: String? = null,
    var message_date_time: String? = null
) : Serializable {
}
