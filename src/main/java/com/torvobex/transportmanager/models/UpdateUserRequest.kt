/*
 * Carries customer credentials and the editable profile attributes of a user as one mutable,
 * Java-serializable value object, with every field a nullable string.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every property defaults to null, so callers can use the no-argument constructor and set only
 * what they have, and copy() changes some fields while keeping the rest.
 */
data class UpdateUserRequest(
    var customer_id: String? = null,
    var api_key: String? = null,
    var user_id: String? = null,
    var user_name: String? = null,
    var user_address: String? = null,
    var user_dob: String? = null,
    var user_last_name: String? = null,
    var user_gender: String? = null,
    var user_email: String? = null,
    var user_mobile: String? = null,
    var user_city: String? = null,
    var user_nationality: String? = null,
    var timezone: String? = null,
    var currency: String? = null,
    var customer_plan: String? = null,
    var customer_category: String? = null,
    var customer_organisation_type: String? = null,
    var customer_business_domain_name: String? = null,
    var profile_pic: String? = null,
    var language: String? = null
) : Serializable
