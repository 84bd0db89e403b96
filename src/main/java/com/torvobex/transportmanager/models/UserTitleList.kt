/*
 * Holds a title, a count kept as a string, and a nullable Int image, all null by default; unlike
 * the other models, it is not Serializable.
 */
package com.torvobex.transportmanager.models

data class UserTitleList (

    var userTitle: String ?= null,
    var userCount: String ?= null,
    var userImage: Int ?= null
)
