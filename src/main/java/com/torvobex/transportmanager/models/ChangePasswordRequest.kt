/*
 * Carries current and new passwords plus CommonRequest's four fields, all nullable with null
 * defaults.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ChangePasswordRequest (
    var current_password: String? = null,
    var new_password:  String? = null,
    var customer_id:  String? = null,
    var api_key: String? = null,
    var user_id: String? = null,
    var language: String? = null
) : Serializable
