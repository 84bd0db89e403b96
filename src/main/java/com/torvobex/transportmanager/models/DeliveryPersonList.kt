/*
 * Holds one delivery person's details as nullable strings defaulting to null, so an empty instance
 * can be filled field by field.
 */
package com.torvobex.transportmanager.models

data class DeliveryPersonList(

    var delivery_persoin_id: String? = null,
    var delivery_person_name: String?= null,
    var delivery_person_last_name: String?=null,
    var delivery_person_mobile: String? = null,
    var delivery_person_gender: String? =null,
    var delivery_person_profile_pic: String? =null,
    var delivery_person_email: String? =null,
    var vehicle_type: String? = null


)
