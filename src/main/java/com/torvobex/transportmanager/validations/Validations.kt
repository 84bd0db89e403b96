package com.torvobex.transportmanager.validations

import android.util.Patterns
import java.text.ParseException
import java.text.SimpleDateFormat

/**
 * Input checks for the forms and dialogs. checkEmpty returns true when the text is empty (null or
 * blank); every other check returns true when the value is valid.
 */
class Validations {
    companion object {

        fun checkEmpty(text: String?): Boolean {
            return text.isNullOrBlank()
        }

        fun checkText(text: String?): Boolean {
            return !text.isNullOrBlank()
        }

        /** A person's name: letters of any script, spaces, dots, apostrophes and hyphens. */
        fun checkUserName(name: String?): Boolean {
            // Trimmed first, so outer spaces pass: " Anne-Marie " is valid, "R2" is not.
            return !name.isNullOrBlank() && Regex("^[\\p{L} .'-]+$").matches(name.trim())
        }

        fun checkEmailId(email: String?): Boolean {
            return !email.isNullOrBlank() && Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()
        }

        /** 7 to 15 digits, optionally after a leading +. */
        fun checkPhoneNumber(phone: String?): Boolean {
            // "+971501234567" passes with 12 digits; "050-123" fails on the hyphen, "123456" on
            // length.
            return !phone.isNullOrBlank() && Regex("^\\+?[0-9]{7,15}$").matches(phone.trim())
        }

        fun checkPassword(password: String?): Boolean {
            // Only emptiness is checked, so a password of spaces counts as given.
            return !password.isNullOrEmpty()
        }

        fun checkAddress(address: String?): Boolean {
            return !address.isNullOrBlank()
        }

        fun checkPlace(place: String?): Boolean {
            return !place.isNullOrBlank()
        }

        fun checkNumber(number: String?): Boolean {
            return !number.isNullOrBlank() && Regex("^[0-9]+$").matches(number.trim())
        }

        /** An IMEI is 15 digits. */
        fun checkIMEINumber(imei: String?): Boolean {
            return !imei.isNullOrBlank() && Regex("^[0-9]{15}$").matches(imei.trim())
        }

        /** A point counts as picked when both coordinates are numbers. */
        fun checkPointValid(latitude: String?, longitude: String?): Boolean {
            // Each is trimmed before parsing: " 24.9 " passes, while null, "" or "north" fails.
            return latitude?.trim()?.toDoubleOrNull() != null && longitude?.trim()?.toDoubleOrNull() != null
        }

        /** At least one week day is checked ("1"). */
        fun checkWeekDaysValid(weekDays: ArrayList<String>?): Boolean {
            // Each entry is "1" for a checked day; a null list or one with no "1" is invalid.
            return weekDays?.contains("1") == true
        }

        /** Both times in the "hh:mm a" text the time pickers write; true when start is before end. */
        fun checkTime(startTime: String?, endTime: String?): Boolean {
            // A new format on each call, as SimpleDateFormat is not thread-safe to share.
            val format = SimpleDateFormat("hh:mm a")
            return try {
                // A null time returns false before any parse. Equal times fail: "04:00 PM" to
                // "04:00 PM" is not before.
                format.parse(startTime ?: return false)!!.before(format.parse(endTime ?: return false))
            } catch (e: ParseException) {
                false
            }
        }

        fun isSubjectValid(subject: String?): Boolean {
            return !subject.isNullOrBlank()
        }

        fun isMessageValid(message: String?): Boolean {
            return !message.isNullOrBlank()
        }

        fun isPasswordSame(password: String?, retypePassword: String?): Boolean {
            // Plain equality without trimming; two nulls count as the same.
            return password == retypePassword
        }
    }
}
