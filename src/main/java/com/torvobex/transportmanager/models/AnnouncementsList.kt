/*
 * Holds one audio item's id, title, file and uri strings, plus an integer status defaulting to 0.
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class AnnouncementsList(
    var audio_id :String?= null,
    var audio_title:String?= null,
    var audio_file:String?= null,
    var audio_uri:String?= null,
    var audio_status:Int?= 0

):Serializable {}
