/*
 * Wraps a nullable result flag and message around a list of CommunicationEmailsList entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

/**
 * The list has no default, so every construction must supply it.
 */
class CommunicationEmailsResponse (var result: Boolean? = false,
                                   var message: String? = null,
                                   var list: ArrayList<CommunicationEmailsList>
) : Serializable {
}
