/*
 * Carries a result flag, a message, a list of message entries and chat details.
 */
package com.torvobex.transportmanager.models

/**
 * result starts as false, not null, while the other fields start as null.
 */
data class MessageDetailsResponse(
    var result: Boolean? = false,
    var message: String? = null,
    var list: List<MessageDetailsList>? = null,
    var detail: ChatDetails? = null
)
