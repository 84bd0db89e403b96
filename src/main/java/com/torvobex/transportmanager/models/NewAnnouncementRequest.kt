/*
 * Gathers five nullable strings, including mp3_name and audio, for one request; data class
 * equality applies.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class NewAnnouncementRequest(
    var customer_id: String? = null,
    var api_key: String? = null,
    var mp3_name: String? = null,
    var audio: String? = null,
    var language: String? = null
) : Serializable
