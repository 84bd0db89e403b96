package com.torvobex.transportmanager.models

/**
 * Serializable, so UserListResponse can be put into a Bundle when its list holds entries.
 */
data class UserList (

    var user_id: String ?= null,
    var name: String ?= null,
    var user_name: String ?= null,
    var user_last_name: String ?= null,
    var user_role: String ?= null,
    var profile_image: String ?= null

) : java.io.Serializable
