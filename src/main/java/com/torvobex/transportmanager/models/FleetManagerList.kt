/*
 * Holds one fleet manager's id, first and last name, mobile, profile picture, email and
 * nationality, all as nullable strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * This is a plain class, not a data class, so equals compares references rather than field values.
 */
class FleetManagerList(
    var id: String? = null,
    var user_name: String? = null,
    var user_last_name: String? = null,
    var user_mobile: String? = null,
    var user_profile_pic: String? = null,
    var user_email: String? = null,
    var user_nationality: String? = null
) : Serializable
