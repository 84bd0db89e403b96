/*
 * result defaults to false but can still be null; message, temp_user_id and verification_code
 * default to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class RegisterResponse(
        var result: Boolean? = false,
        var message: String? = null,
        var temp_user_id: String? = null,
        var verification_code: String? = null)
    : Serializable
