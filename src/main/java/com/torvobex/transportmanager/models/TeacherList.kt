/*
 * Holds one teacher's profile and contact details; every field is read-only and nullable,
 * defaulting to null.
 */
package com.torvobex.transportmanager.models

data class TeacherList(

	val name: String? = null,

	val profile_image: String? = null,

	val teacher_designation: String? = null,

	val teacher_email: String? = null,

	val teacher_gender: String? = null,

	val teacher_id: Int? = null,

	val teacher_last_name: String? = null,

	val teacher_mobile: String? = null
)
