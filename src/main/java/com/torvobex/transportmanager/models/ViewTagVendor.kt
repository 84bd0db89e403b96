/*
 * Holds one person's profile details, such as names, contact number, nationality, address, birth
 * date, gender, picture and joining date, all as nullable strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * dob and joining_date are plain strings, so no date format is checked; Serializable lets
 * instances pass through Java serialization.
 */
data class ViewTagVendor(
        var first_name: String? = null,
        var last_name: String? = null,
        var email: String? = null,
        var contact_number: String? = null,
        var nationality: String? = null,
        var city: String? = null,
        var address: String? = null,
        var dob: String? = null,
        var gender: String? = null,
        var profile_pic: String? = null,
        var internal_number: String? = null,
        var joining_date: String? = null

        ):Serializable
