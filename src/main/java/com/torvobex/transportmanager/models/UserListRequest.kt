/*
 * Bundles five nullable strings (customer, api key, user, app type, language), each null by
 * default, in a Serializable holder.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class UserListRequest (

    var customer_id : String ?= null,
    var api_key : String ?= null,
    var user_id : String ?= null,
    var app_type : String ?= null,
    var language : String ?= null

): Serializable
