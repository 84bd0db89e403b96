/*
 * Holds one transport manager's profile as nullable strings that all default to null, so a record
 * can be created empty and filled in later.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * As a data class, equals, hashCode, copy and toString cover all fifteen fields, including
 * password.
 */
data class ViewTransportManager(

    var api_key: String? =null,
    var customer_id: String? =null,
    var first_name: String? =null,
    var last_name: String? =null,
    var email: String? =null,
    var contact_number: String? =null,
    var password: String? =null,
    var address: String? =null,
    var city: String? =null,
    var dob: String? =null,
    var gender: String? =null,
    var nationality: String? =null,
    var profile_pic: String? =null,
    var internal_number: String? =null,
    var joining_date: String? =null
    ):Serializable
