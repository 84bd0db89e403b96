/*
 * Holds one transport manager's profile fields, each a nullable string that defaults to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * A plain class rather than a data class, so equals compares references.
 */
class TransportManagerList(
    var id: String? = null,
    var user_name: String? = null,
    var user_last_name: String? = null,
    var user_mobile: String? = null,
    var user_profile_pic: String? = null,
    var user_email: String? = null,
    var user_nationality: String? = null,
) : Serializable
