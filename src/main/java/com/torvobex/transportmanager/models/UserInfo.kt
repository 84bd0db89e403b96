/*
 * Holds a user's name, last name, email and profile picture strings, each nullable and null by
 * default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class UserInfo (

    var user_name : String ?= null,
    var user_last_name : String ?= null,
    var user_email : String ?= null,
    var user_profile_pic : String ?= null

) : Serializable
