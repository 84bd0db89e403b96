/*
 * Gathers what is sent to add a tag vendor: key, customer id, name, contact and login details, and
 * profile data.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field is a nullable string defaulting to null, so partial requests still build; dob and
 * joining_date carry no format check here.
 */
data class AddTagVendorRequest(
    var api_key:String?=null,
    var customer_id:String?=null,
    var first_name:String?=null,
    var last_name:String?=null,
    var email:String?=null,
    var contact_number:String?=null,
    var password:String?=null,
    var nationality:String?=null,
    var address:String?=null,
    var city:String?=null,
    var internal_no:String?=null,
    var dob:String?=null,
    var gender:String?=null,
    var profile_pic:String?=null,
    var joining_date:String?=null
):Serializable
