/*
 * Carries a result flag defaulting to false, a message and nullable MessagesList items.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class MessagesResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var list: List<MessagesList>? = null
) : Serializable
