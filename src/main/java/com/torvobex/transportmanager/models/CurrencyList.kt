/*
 * Pairs a currency's display name with its code, both nullable.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class CurrencyList(
        var displayName: String? = null,
        var currencyCode: String? = null
)  : Serializable
