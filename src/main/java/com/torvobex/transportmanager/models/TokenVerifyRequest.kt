/*
 * Carries a verification code plus device and app details, each nullable and null by default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class TokenVerifyRequest(
    var verification_code: String? = null,
    var device_token: String? = null,
    var device_id: String? = null,
    var app_type: String? = null,
    var device_os: String? = null,
    var language: String? = null
) : Serializable
