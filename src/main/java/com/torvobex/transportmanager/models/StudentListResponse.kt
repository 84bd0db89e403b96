/*
 * Wraps a nullable list of StudentList records with a message and result flag.
 */
package com.torvobex.transportmanager.models

data class StudentListResponse(
	val list: List<StudentList>? = null,
	val message: String? = null,
	val result: Boolean? = null
)
