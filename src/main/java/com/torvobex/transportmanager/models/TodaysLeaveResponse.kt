/*
 * Wraps the leave records with a message and a result flag, all null by default.
 */
package com.torvobex.transportmanager.models

data class TodaysLeaveResponse(

	val list: List<TodaysLeaveList>? = null,

	val message: String? = null,

	val result: Boolean? = null
)
