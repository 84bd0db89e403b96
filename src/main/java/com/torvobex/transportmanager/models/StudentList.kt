/*
 * Holds one student's record: personal and parent contact details as nullable strings, an Int id,
 * and pickup and drop entries that share the StudentListDropResponse type.
 */
package com.torvobex.transportmanager.models

/**
 * Every property defaults to null, so any subset of fields may be absent and readers must
 * null-check each one.
 */
data class StudentList(
	val drop: StudentListDropResponse? = null,
	val parent_email: String? = null,
	val parent_mobile: String? = null,
	val parent_name: String? = null,
	val pickup: StudentListDropResponse? = null,
	val student_address: String? = null,
	val student_admission_num: String? = null,
	val student_blood_group: String? = null,
	val student_class: String? = null,
	val student_disability: String? = null,
	val student_division: String? = null,
	val student_email: String? = null,
	val student_gender: String? = null,
	val student_id: Int? = null,
	val student_landmark: String? = null,
	val student_mifare_card_id: String? = null,
	val student_mobile: String? = null,
	val student_name: String? = null,
	val student_profilepicture: String? = null,
	val student_shift: String? = null
)
