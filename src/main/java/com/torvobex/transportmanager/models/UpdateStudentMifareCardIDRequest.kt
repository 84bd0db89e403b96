/*
 * Pairs a student's admission number with a card ID, along with the customer ID and key.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class UpdateStudentMifareCardIDRequest (
    var api_key: String? = null,
    var customer_id: String? = null,
    var student_admission_num: String? = null,
    var student_mifare_card_id: String? = null
): Serializable
