/*
 * Wraps a teacher list with a message and a result flag, which defaults to false.
 */
package com.torvobex.transportmanager.models

import java.util.ArrayList

data class TeacherResponse(

	var result: Boolean? = false,

	var message: String? = null,

	val list: ArrayList<TeacherList>? = null
)
