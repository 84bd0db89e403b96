/*
 * Describes one email entry as six nullable strings for user name, subject, message, date, role
 * and picture.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * A plain class rather than a data class, so equality compares references.
 */
class CommunicationEmailsList (

    var email_user_name: String? = null,
    var email_subject: String? = null,
    var email_message: String? = null,
    var email_user_date: String? = null,
    var email_user_role: String? = null,
    var email_user_profile_pic: String? = null,
) : Serializable {

}
