/*
 * Carries a customer id, an API key, a month, a year and a language, all as nullable strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * Every field defaults to null, so an instance can be built with no arguments and filled in later.
 */
class HolidaysVocationsRequest(
    var customer_id: String? = null,
    var api_key: String? = null,
    var month: String? = null,
    var year: String? = null,
    var language: String? = null
) : Serializable
