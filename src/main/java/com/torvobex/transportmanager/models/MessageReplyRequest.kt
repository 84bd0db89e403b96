/*
 * Holds the fields for sending a message reply: sender id, recipient id, parent message id and
 * content.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field defaults to null, so callers set only the ones they need.
 */
data class MessageReplyRequest(
  var customer_id: String? =null,
  var api_key: String? =null,
  var message_from_id: String? =null,
  var message_to_id: String? =null,
  var message_parent_id: String? =null,
  var message_content: String? =null,
  var language: String? = null
): Serializable {
}
