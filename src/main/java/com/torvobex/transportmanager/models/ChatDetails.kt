/*
 * Holds a name, profile picture and message subject, all required non-null strings.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class ChatDetails (
        var name: String,
        var profile_pic: String,
        var message_subject: String,

        ) : Serializable {
}
