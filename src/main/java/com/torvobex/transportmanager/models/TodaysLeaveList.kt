/*
 * Carries one student's leave request alongside that student's name, class, admission number and
 * picture. The dates and day count are kept as strings, and every field is read-only and nullable,
 * defaulting to null.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class TodaysLeaveList(

	val leave_apply_date: String? = null,

	val leave_from_date: String? = null,

	val leave_id: Int? = null,

	val leave_mode: String? = null,

	val leave_no_of_days: String? = null,

	val leave_reason: String? = null,

	val leave_status: String? = null,

	val leave_student_id: Int? = null,

	val leave_to_date: String? = null,

	val leave_type: String? = null,

	val student_admission_num: String? = null,

	val student_class: String? = null,

	val student_name: String? = null,

	val student_profilepicture: String? = null
): Serializable
