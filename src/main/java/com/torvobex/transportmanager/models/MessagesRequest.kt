/*
 * Bundles four nullable strings, null unless set; a data class, compared by value.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class MessagesRequest(
    var customer_id: String? = null,
    var api_key: String? = null,
    var user_id: String? = null,
    var language: String? = null
) : Serializable
