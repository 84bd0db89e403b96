/*
 * Carries a customer's name, email, password and nationality, each nullable and null by default.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class RegisterRequest(
        var customer_name: String? = null,
        var customer_email: String? = null,
        var customer_password: String? = null,
        var customer_nationality: String? = null
) : Serializable
