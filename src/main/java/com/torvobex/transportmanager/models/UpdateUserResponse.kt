/*
 * Holds the outcome of a profile update: a success flag, a message, the returned user details and
 * a registration flag.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class UpdateUserResponse(
    var result: Boolean = false,
    var message: String? = null,
    var user: UserDetails? = null,
    var is_registered: Boolean = false
) : Serializable
