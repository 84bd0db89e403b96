/*
 * Wraps one UserInfo with a message and a result flag that defaults to false.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class UserInfoResponse (

    var result : Boolean ?= false,
    var message : String ?= null,
    var list : UserInfo ?= null

) : Serializable
