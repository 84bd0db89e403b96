/*
 * Pairs a result flag and message with a notification list, which has no default and must always
 * be passed.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class CommunicationNotificationsResponse(
        var result: Boolean? = false,
        var message: String? = null,
        var list: ArrayList<CommunicationNotificationsList>
) : Serializable
