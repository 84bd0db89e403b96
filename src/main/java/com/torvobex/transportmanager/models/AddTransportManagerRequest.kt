/*
 * Groups optional text fields for credentials, contact details and profile data into one value
 * object that Java serialization can write.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field is a nullable, mutable String that defaults to null, so an instance can be built
 * empty and filled in later.
 */
data class AddTransportManagerRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var user_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var contact_number: String? = null,
    var password: String? = null,
    var address: String? = null,
    var city: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var nationality: String? = null,
    var profile_pic: String? = null,
    var internal_no: String? = null,
    var joining_date: String? = null,
) : Serializable
