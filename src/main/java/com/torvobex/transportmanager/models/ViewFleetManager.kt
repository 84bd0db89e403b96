/*
 * Gathers a person's profile fields, login fields, group and vehicle list in one Serializable
 * record, each nullable and null by default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

data class ViewFleetManager(
    var api_key: String?=null,
    var customer_id: String?=null,
    var first_name: String?=null,
    var last_name: String?=null,
    var email: String?=null,
    var contact_number: String?=null,
    var password: String?=null,
    var address: String?=null,
    var city: String?=null,
    var dob: String?=null,
    var gender: String?=null,
    var nationality: String?=null,
    var profile_pic: String?=null,
    var internal_no: String?=null,
    var joining_date: String?=null,
    var vehicles: ArrayList<VehicleList>?=null,
    var group_id: String?=null,
    var group_name: String?=null
) : Serializable
