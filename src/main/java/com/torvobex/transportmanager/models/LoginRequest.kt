package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Body of the login call. All fields default to null and are filled in before sending.
 */
data class LoginRequest(
    var app_type: String? = null,
    var device_os: String? = null,
    var device_id: String? = null,
    var device_token: String? = null,
    var username: String? = null,
    var password: String? = null
) : Serializable
