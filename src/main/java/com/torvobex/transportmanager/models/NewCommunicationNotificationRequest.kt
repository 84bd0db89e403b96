/*
 * Holds four nullable strings; as a plain class, instances compare by identity, not value.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class NewCommunicationNotificationRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var driver_id: String? = null,
    var message: String? = null
) : Serializable
