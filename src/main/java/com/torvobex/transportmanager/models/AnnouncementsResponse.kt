/*
 * Wraps a result flag, an optional message and a required, non-null list of AnnouncementsList
 * entries.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

class AnnouncementsResponse(
    var result :Boolean? = false,
    var message:String? = null,
    var list:ArrayList<AnnouncementsList>

):Serializable {}
