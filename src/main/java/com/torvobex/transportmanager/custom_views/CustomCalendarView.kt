/*
 * Builds the cell grid for one calendar month and marks holiday and vacation days on it, then
 * hands the result to a CalendarViewListener. The show methods move the shared cal and call
 * getMonth. getMonth fills calendarDaysList with leading blank cells and then one CalendarDays per
 * day, and passes the list through setHolidaysVocationCalendar to the listener.
 * setHolidaysVocationList expands each typed entry into hvCalendarDaysMap, keyed by yyyy-MM-dd
 * strings, and flags the matching days. It needs getMonth to have run first, because it
 * dereferences calendarDaysList; later month changes reuse the stored entries to mark the new
 * month.
 */
package com.torvobex.transportmanager.custom_views

import android.content.Context
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CalendarDays
import com.torvobex.transportmanager.models.HolidaysVocationsList
import com.torvobex.transportmanager.utils.Constants
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

class CustomCalendarView(mContext: Context, mListener: CalendarViewListener) {

    var mContext: Context? = mContext
    var mListener: CalendarViewListener? = mListener
    /**
     * Shared month cursor: showPreviousMonth and showNextMonth move it, and showCurrentMonth only
     * reads it, so the month shown carries over between calls.
     */
    var cal: Calendar? = Calendar.getInstance(Locale("en", "US"))
    /**
     * Set by getMonth from the month of its first day; setHolidaysVocationList reuses it when it
     * notifies the listener again.
     */
    var monthName     = "" // TO NAME OF MONTH.

    var calendarDaysList: ArrayList<CalendarDays>? = null // TO LIST OF MONTH DAYS.
    var hvCalendarDaysMap: HashMap<String,String>? = null // KEY: DATE, VALUE: TYPE
    var holidaysVocationsLists: ArrayList<HolidaysVocationsList>? = null // HOLIDAY / VOCATIONS LIST.

    // LISTENER FOR CALENDAR VIEW.
    interface CalendarViewListener {
        /**
         * Called at the end of every setHolidaysVocationCalendar call with the month name and the
         * full cell list, blank cells included.
         */
        fun onHolidaysVocationsCalendar(
            monthName: String,
            calendarDaysList: ArrayList<CalendarDays>
        )

        /**
         * Receives the month as Calendar's zero-based value, so January arrives as "0".
         */
        fun setMonthYear(month: String, year: String)
    }

    // FOR HOLIDAY / HOLIDAY VOCATIONS.
    fun setHolidaysVocationList(holidaysVocationsLists: ArrayList<HolidaysVocationsList>) {
        this.holidaysVocationsLists = holidaysVocationsLists
        hvCalendarDaysMap = HashMap<String, String>()
        for(list: HolidaysVocationsList in holidaysVocationsLists) {
            // An entry with no type is left off the calendar, as CalendarAdapter leaves such days unstyled.
            val type = list.type ?: continue
            // A typed entry must have both dates, or these assertions throw.
            val startDate = list.start_date!!
            val endDate   = list.end_date!!
            if(isSameDate(startDate, endDate)) { // ONE DAY HOLIAY / HOLIDAY VOCATION.
                hvCalendarDaysMap?.put(list.start_date!!, type)
            } else {
                getHolidaysVocationsDates(list.start_date!!, list.end_date!!, type)
            }
        }

        // Throws if getMonth has not run yet; a day is matched only when its calendarDate and the
        // map key are the same yyyy-MM-dd string.
        for(days: CalendarDays in calendarDaysList!!) {
            if(hvCalendarDaysMap?.containsKey(days.calendarDate)!!) {
                days.type = hvCalendarDaysMap!![days.calendarDate]!!
                days.isHolidayVocation = true
            }
        }
        // That call rebuilds the map from the same entries and marks the days again before it
        // notifies the listener.
        setHolidaysVocationCalendar(monthName, calendarDaysList)
    }

    // HOLIDAY / HOLIDAY VOCATION POPULATED CALENDAR.
    fun setHolidaysVocationCalendar(monthName: String, calendarDaysList: ArrayList<CalendarDays>?) {
        // Runs only once setHolidaysVocationList has put at least one typed entry into the map;
        // otherwise the days keep the flags getCalendarDay gave them. The map is rebuilt from
        // every stored entry, so a newly built month is matched against all of them.
        if(hvCalendarDaysMap != null && !hvCalendarDaysMap!!.isEmpty()) {
            hvCalendarDaysMap = HashMap<String, String>()
            for (list: HolidaysVocationsList in holidaysVocationsLists!!) {
                val type = list.type ?: continue
                val startDate = list.start_date!!
                val endDate   = list.end_date!!
                if (isSameDate(startDate, endDate)) { // ONE DAY HOLIAY / HOLIDAY VOCATION.
                    hvCalendarDaysMap?.put(list.start_date!!, type)
                } else {
                    getHolidaysVocationsDates(list.start_date!!, list.end_date!!, type)
                }
            }

            for (days: CalendarDays in calendarDaysList!!) { // ADD HOLIDAY / HOLIDAY VOCATION DATE.
                if (hvCalendarDaysMap?.containsKey(days.calendarDate)!!) {
                    days.type = hvCalendarDaysMap!![days.calendarDate]!!
                    days.isHolidayVocation = true
                }
            }
        }
        // The listener is notified whether or not any day was marked.
        mListener?.onHolidaysVocationsCalendar(monthName, calendarDaysList!!)
    }

    fun getMonth(month: Int, year: Int) {
        calendarDaysList = ArrayList()

        val numberDateFormat = SimpleDateFormat("dd/MM/EEE", Locale("en", "US"))
        val dateCal = Calendar.getInstance(Locale("en", "US"))
        dateCal.set(year, month, 1)

        val monthMaxDays = dateCal.getActualMaximum(Calendar.DAY_OF_MONTH) // MAX DAYS OF A MONTH.
        val startDay = numberDateFormat.format(dateCal.time)
        val days = startDay.split("/").toTypedArray()
        // The weekday index of the 1st (Sunday is 0) is the number of blank cells that pad the
        // first row, so a month that starts on a Wednesday gets three.
        val startDate = getDate(days[2]) // START DATE.

        // FOR EMPTY VIEW.
        for (i in 0 until startDate) { // DEFAULT CALENDAR DAY.
            calendarDaysList?.add(getEmptyCalenderDay())
        }

        for (i in 0 until monthMaxDays) {
            // Only the dd part is used; dateCal moves one day per pass and keeps its time of day.
            val date = numberDateFormat.format(dateCal.time)
            val daysDate = date.split("/").toTypedArray()
            calendarDaysList?.add(
                getCalendarDay(
                    year.toString(),
                    (month + 1).toString(),
                    daysDate[0]
                )
            )
            dateCal.add(Calendar.DATE, 1)
        }

        // Taken from the MM part of the 1st of the month.
        monthName = getMonthName(days[1])
        setHolidaysVocationCalendar(monthName, calendarDaysList)
        mListener?.setMonthYear(month.toString(), year.toString())
    }

    // TO GET CURRENT MONTH DETAIL.
    fun showCurrentMonth() {
        val month = cal!!.get(Calendar.MONTH)
        val year = cal!!.get(Calendar.YEAR)

        getMonth(month, year)
    }

    // TO GET PREVIOUS MONTH DETAIL.
    fun showPreviousMonth() {
        // Calendar rolls the year over, so stepping back from January lands on December of the
        // previous year.
        cal!!.add(Calendar.MONTH, -1)
        val month = cal!!.get(Calendar.MONTH)
        val year = cal!!.get(Calendar.YEAR)

        getMonth(month, year)
    }

    // TO GET NEXT MONTH DETAIL.
    fun showNextMonth() {
        cal!!.add(Calendar.MONTH, 1)
        val month = cal!!.get(Calendar.MONTH)
        val year = cal!!.get(Calendar.YEAR)

        getMonth(month, year)
    }

    // TO GET DATE.
    fun getDate(weekDay: String): Int {
        // TO SHOW DAYS IN CALENDER VIEW.
        if (weekDay == Constants.CAL_SUN)      return 0
        else if (weekDay == Constants.CAL_MON) return 1
        else if (weekDay == Constants.CAL_TUE) return 2
        else if (weekDay == Constants.CAL_WED) return 3
        else if (weekDay == Constants.CAL_THU) return 4
        else if (weekDay == Constants.CAL_FRI) return 5
        else if (weekDay == Constants.CAL_SAT) return 6
        // Text that matches no constant falls back to 0, the Sunday column.
        return 0
    }

    // TO GET MONTH NAME.
    fun getMonthName(month: String): String {
        if (month == Constants.CAL_JAN)   return mContext!!.resources.getString(R.string.jan_txt)
        else if (month == Constants.CAL_FEB) return mContext!!.resources.getString(R.string.feb_txt)
        else if (month == Constants.CAL_MAR) return mContext!!.resources.getString(R.string.mar_txt)
        else if (month == Constants.CAL_APR) return mContext!!.resources.getString(R.string.apr_txt)
        else if (month == Constants.CAL_MAY) return mContext!!.resources.getString(R.string.may_txt)
        else if (month == Constants.CAL_JUN) return mContext!!.resources.getString(R.string.jun_txt)
        else if (month == Constants.CAL_JUL) return mContext!!.resources.getString(R.string.jul_txt)
        else if (month == Constants.CAL_AUG) return mContext!!.resources.getString(R.string.aug_txt)
        else if (month == Constants.CAL_SEP) return mContext!!.resources.getString(R.string.sep_txt)
        else if (month == Constants.CAL_OCT) return mContext!!.resources.getString(R.string.oct_txt)
        else if (month == Constants.CAL_NOV) return mContext!!.resources.getString(R.string.nov_txt)
        else if (month == Constants.CAL_DEC) return mContext!!.resources.getString(R.string.dec_txt)
        // Month text that matches no constant falls back to the January string.
        return mContext!!.resources.getString(R.string.jan_txt)
    }

    // TO POPULATE CALENDAR VIEW.
    fun getCalendarDay(year: String, month: String, day: String): CalendarDays {
        val calendarDays = CalendarDays()

        // TO SET CALENDAR DATE (MONTH PADDED TO MATCH yyyy-MM-dd).
        val date = year + "-" + (month.padStart(2, '0')) + "-" + day
        calendarDays.calendarDate = date

        // TO SET WEEK DAY.
        val dayChar = day[0]
        // weekDay holds the day of the month as shown, with any leading zero removed, so "07"
        // becomes "7".
        if (dayChar.toString() == "0") { // REMOVE 0.
            val weekDay = day.substring(1)
            calendarDays.weekDay = weekDay
        } else {
            calendarDays.weekDay = day
        }

        // A day is current when it equals getCurrentDate. The holiday and weekend flags start
        // false, and only the holiday flag is set later, by the holiday methods.
        val calDate = calendarDays.calendarDate!!

        // TO SET WHETHER CURRENT DATE OR OTHER.
        calendarDays.isCurrent = isSameDate(calDate)

        // TO FLAG HOLIDAY VOCATIONS OR NOT.
        calendarDays.isHolidayVocation = false

        // TO FLAG WEEKENDS OR NOT.
        calendarDays.isWeekend = false

        return calendarDays
    }

    // FOR COMPARING DATES BY SIMGLE DATE VALUE.
    fun isSameDate(date: String): Boolean {
        return date == (getCurrentDate())
    }

    // FOR COMPARING DATES, ONE DAY HOLIDAY VACATION.
    fun isSameDate(startDate: String, endDate: String): Boolean {
        // Plain string equality, so both dates must be written in the same form.
        return startDate == (endDate)
    }

    // TO GET DATES BETWEEN HOLIDAY VACATION.
    fun getHolidaysVocationsDates(startDate: String, endDate: String, type: String) {
        // Parsing uses the default time zone; a date that can't be parsed makes parse throw.
        val format = SimpleDateFormat("yyyy-MM-dd")
        val d1: Date = format.parse(startDate)!!
        val d2: Date = format.parse(endDate)!!
        // For dates three days apart diffInDays is 3, so the loop adds offsets 1 and 2 while the
        // start and end are put directly; if the end comes before the start, nothing in between is
        // added.
        val diffInMillisec: Long = d2.time - d1.time
        // ROUNDED SO THAT A DAYLIGHT SAVING SHIFT DOES NOT DROP A DAY.
        val diffInDays = Math.round(diffInMillisec / TimeUnit.DAYS.toMillis(1).toDouble())

        hvCalendarDaysMap?.put(startDate, type)
        for (i in 1 until diffInDays) {
            val cal = Calendar.getInstance()
            cal.time = d1
            cal.add(Calendar.DAY_OF_MONTH, i.toInt())
            val dates = format.format(cal.time)
            hvCalendarDaysMap?.put(dates, type)
        }
        hvCalendarDaysMap?.put(endDate, type)
    }

    // FOR GETTING CURRENT DATE.
    fun getCurrentDate(): String {
        // Uses the same pattern as calendarDate, so isSameDate can compare the strings directly.
        return SimpleDateFormat("yyyy-MM-dd").format(Date())
    }

    // TO BE USED FOR EMPTY CALENDAR VIEW ADAPTER.
    fun getEmptyCalenderDay(): CalendarDays {
        val calendarDays = CalendarDays()
        // Filler cell for the grid positions before the 1st.
        calendarDays.calendarDate = Constants.EMPTY
        calendarDays.weekDay = Constants.EMPTY
        calendarDays.isCurrent = false
        calendarDays.isWeekend = false
        return calendarDays
    }
}
