/*
 * Pairs a result flag (false by default) and a message with a nullable ArrayList of UserList
 * entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable
import java.util.ArrayList

data class UserListResponse (

    var result : Boolean ?= false,
    var message : String ?= null,
    var list : ArrayList<UserList> ?= null

) : Serializable
