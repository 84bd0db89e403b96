/*
 * Holds one assistant's personal, contact and card details as nullable strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field defaults to null, so a partly filled record still builds; dates stay as plain
 * strings.
 */
data class VehicleAssistantList(
    var first_name:String? = null,
    var last_name:String? = null,
    var email:String? = null,
    var contact_number:String? = null,
    var address:String? = null,
    var city:String? = null,
    var nationality:String? = null,
    var dob:String? = null,
    var gender:String? = null,
    var mifarecard_id:String? = null,
    var internal_no:String? = null,
    var joining_date:String? = null,
    var profile_pic:String? = null,

) : Serializable
