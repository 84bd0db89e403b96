package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * New bus assistant. Field names are the keys sent; unset fields stay null.
 */
data class AddBusAssistantRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var email: String? = null,
    var contact_number: String? = null,
    var password: String? = null,
    var gender: String? = null,
    var nationality: String? = null,
    var city: String? = null,
    var address: String? = null,
    var dob: String? = null,
    var mifarecard_id: String? = null,
    var internal_no: String? = null,
    var joining_date: String? = null,
    var profile_pic: String? = null
) : Serializable
