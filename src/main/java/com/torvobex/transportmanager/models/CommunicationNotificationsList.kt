/*
 * Holds one notification entry as eight nullable, Java-serializable strings, each defaulting to
 * null, so an instance can be built empty and filled field by field.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class CommunicationNotificationsList(
        var notification_driver_id: String? = null,
        var notification_driver_route: String? = null,
        var notification_driver_vehicle: String? = null,
        var notification_driver_driver: String? = null,
        var notification_driver_message: String? = null,
        var notification_driver_datetime: String? = null,
        var notification_driver_role: String? = null,
        var notification_driver_profile_pic: String? = null
) : Serializable
