/*
 * Holds one driver's profile and licence details as nullable strings that all default to null. It
 * is Serializable, so an instance can be written through Java serialization.
 */
package com.torvobex.transportmanager.adapters

import java.io.Serializable

/**
 * Dates, counts and identifiers are kept as raw strings, so nothing here checks their format or
 * range.
 */
data class ViewDriver(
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
    var license_number: String? = null,
    var license_type: String? = null,
    var license_issue_date: String? = null,
    var license_expiry_date: String? = null,
    var license_area: String? = null,
    var mifarecard_id: String? = null,
    var internal_no: String? = null,
    var joining_date: String? = null,
    var experience: String? = null
) : Serializable
