/*
 * Serializable data holder for one weekday's trip-repeat settings; every field is nullable and the
 * repeat status defaults to "1".
 */
package com.torvobex.transportmanager.models

import java.io.Serializable

data class WeekDays(
    var week_day:String?=null,
    var trip_repeat_status:String?="1",
    var trip_repeat_starttime:String?=null,
    var trip_repeat_endtime:String?=null,
    var trip_repeat_day:String?=null,
    var trip_repeat_start_time:String?=null,
    var trip_repeat_end_time:String?=null

):Serializable
