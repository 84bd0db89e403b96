/*
 * Groups the fields of one new message, with sender, recipient, subject, content and language.
 * Every field is nullable and defaults to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class NewMessageRequest (
    var customer_id: String? = null,
    var api_key: String? = null,
    var message_from_id: String? = null,
    var message_to_id: String? = null,
    var message_subject: String? = null,
    var message_content: String? = null,
    var language : String? = null
) : Serializable
