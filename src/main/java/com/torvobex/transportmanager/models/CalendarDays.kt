/*
 * Describes one calendar day with date, weekday and type strings and three flags defaulting to
 * false; it is not Serializable.
 */
package com.torvobex.transportmanager.models

data class CalendarDays(
    var calendarDate: String? = null,
    var weekDay: String? = null,
    var type: String? = null,
    var isWeekend:Boolean =false,
    var isCurrent:Boolean = false,
    var isHolidayVocation:Boolean = false

)
