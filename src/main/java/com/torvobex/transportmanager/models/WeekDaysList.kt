/*
 * Plain pair of a weekday title and subtitle, both nullable and null by default.
 */
package com.torvobex.transportmanager.models

data class WeekDaysList(var weekDaysTitle:String?=null, var weekDaysSubTitle:String?=null)
