/*
 * Groups an api_key, customer and assistant ids, and personal, card and employment details, all as
 * nullable strings that default to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Dates such as dob and joining_date are kept as plain strings, so their format is not checked
 * here.
 */
data class UpdateBusAssistantRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var vehicle_assistant_id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var contact_number: String? = null,
    var address: String? = null,
    var city: String? = null,
    var nationality: String? = null,
    var dob: String? = null,
    var gender: String? = null,
    var mifarecard_id: String? = null,
    var internal_no: String? = null,
    var joining_date: String? = null,
    var profile_pic: String? = null
) : Serializable
