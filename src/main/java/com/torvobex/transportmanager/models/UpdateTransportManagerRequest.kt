/*
 * Carries the fields of a transport manager update as one mutable value that Java serialization
 * can write and read back.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * All fields, including ids and dates, are nullable Strings that default to null; as a data class
 * it compares by field values and offers copy for edited variants.
 */
data class UpdateTransportManagerRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var tm_id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var contact_number: String? = null,
    var address: String? = null,
    var city: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var nationality: String? = null,
    var profile_pic: String? = null,
    var internal_no: String? = null,
    var joining_date: String? = null
):Serializable
