/*
 * Carries the fields of a tag vendor update as one mutable value that Java serialization can write
 * and read back.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field is a nullable String that defaults to null, so an instance built with no arguments
 * can be filled in one field at a time.
 */
data class UpdateTagVendorRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var tag_vendor_id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var contact_number: String? = null,
    var nationality: String? = null,
    var address: String? = null,
    var city: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var profile_pic: String? = null,
    var internal_no: String? = null,
    var joining_date: String? = null
):Serializable
