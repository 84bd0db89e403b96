/*
 * Pairs a time zone id with its name; both are mutable and Serializable.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class TimeZoneList(

	var timezone_id: String? = null,

	var timezone_name: String? = null
): Serializable
