/*
 * Serializable request that carries a new driver's account, personal and license details.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every property is a nullable var that defaults to null, so an empty instance can be built and
 * then filled in one field at a time. Dates, gender and experience are plain strings, and this
 * class checks none of their formats.
 */
data class AddDriverRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var contact_number: String? = null,
    var password: String? = null,
    var nationality: String? = null,
    var address: String? = null,
    var city: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var profile_pic: String? = null,
    var license_number: String? = null,
    var license_type: String? = null,
    var license_issue_date: String? = null,
    var license_expiry_date: String? = null,
    var license_area: String? = null,
    var mifarecard_id: String? = null,
    var internal_no: String? = null,
    var joining_date: String? = null,
    var experience: String? = null,
) : Serializable
