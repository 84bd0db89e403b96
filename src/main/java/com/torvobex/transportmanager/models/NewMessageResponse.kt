/*
 * Three required non-null fields: a result flag, text and message id.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class NewMessageResponse(
    var result: Boolean,
    var message: String,
    var message_id: String
):Serializable
