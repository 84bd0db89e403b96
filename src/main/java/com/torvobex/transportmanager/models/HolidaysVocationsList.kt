/*
 * Holds one holiday or vacation entry with its id, name, start and end dates, description, status
 * and type, all as nullable strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * As a data class, two entries with equal fields compare equal and share a hash code.
 */
data class HolidaysVocationsList(
    var id: String? = null,
    var name: String? = null,
    var start_date: String? = null,
    var end_date: String? = null,
    var description: String? = null,
    var status: String? = null,
    var type: String? = null
) : Serializable
