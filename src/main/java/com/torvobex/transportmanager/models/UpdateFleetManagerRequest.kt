/*
 * Groups a fleet manager's update values as mutable properties that all default to null, so a
 * caller may set only some of them; being Serializable, an instance can go through java.io
 * serialization.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * vehicle_id is the only list-valued field, while dates and profile_pic are kept as plain Strings.
 */
data class UpdateFleetManagerRequest(
    var api_key: String? = null,
    var customer_id: String? = null,
    var fm_id: String? = null,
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
    var joining_date: String? = null,
    var vehicle_id: ArrayList<String>? = null,
    var group_id: String? = null,
    var group_name: String? = null
):Serializable
