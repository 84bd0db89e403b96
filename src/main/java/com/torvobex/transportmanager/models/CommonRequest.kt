/*
 * Carries customer, key, user and language values, all nullable with null defaults, so no-argument
 * construction works.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class CommonRequest (
    var customer_id:  String? = null,
    var api_key: String? = null,
    var user_id: String? = null,
    var language: String? = null
) : Serializable
