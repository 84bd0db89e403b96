/*
 * Names a student by ID with a profile picture held as a string, plus customer ID and key.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class UpdateStudentRequest (
    var api_key: String? = null,
    var customer_id: String? = null,
    var student_id: String? = null,
    var profile_pic: String? = null
): Serializable
