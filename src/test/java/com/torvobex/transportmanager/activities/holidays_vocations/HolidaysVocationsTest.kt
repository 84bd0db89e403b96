/*
 * Tests of the holidays and vacations calendar. They pin the default time zone to Asia/Dubai for
 * each test and restore it afterwards, so the month the screen shows matches the month computed
 * here. After loading, they read the month name, the list titles through TripsStatisticsTest.row,
 * and the calendar cells as CalendarDays keyed by date. The navigation test detects each reload by
 * the list adapter changing identity.
 */
package com.torvobex.transportmanager.activities.holidays_vocations

import android.content.Intent
import android.view.View
import android.widget.GridView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.trips_statistics.TripsStatisticsTest.Companion.row
import com.torvobex.transportmanager.models.CalendarDays
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.time.LocalDate
import java.time.ZoneId
import java.time.format.TextStyle
import java.util.Locale
import java.util.TimeZone

/** The holidays and vacations calendar. Nothing in this part of the program opens it; it is started as its code expects (no extras). */
@RunWith(RobolectricTestRunner::class)
class HolidaysVocationsTest {
    /**
     * Captured when the test instance is built, before setUp changes the default, so tearDown can
     * put it back.
     */
    private val zone = TimeZone.getDefault()
    /**
     * The first day of the current month, worked out in the explicit zone, so it does not depend
     * on the default time zone at construction.
     */
    private val month = LocalDate.now(ZoneId.of("Asia/Dubai")).withDayOfMonth(1)

    @Before
    fun setUp() {
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Dubai")) // the school's zone, so the app's month is the school's
        TestBackend.fresh()
        TestBackend.signIn()
    }

    @After
    fun tearDown() {
        TimeZone.setDefault(zone)
    }

    @Test
    fun theMonthShowsItsHolidaysAndVacationsInTheListAndOnTheCalendar() {
        val screen = Robolectric.buildActivity(HolidaysVocations::class.java,
            Intent(RuntimeEnvironment.getApplication(), HolidaysVocations::class.java)).setup().get()
        TestBackend.waitFor { list(screen).adapter != null }
        assertEquals(name(month), screen.findViewById<TextView>(R.id.month_name_tv).text.toString())
        assertEquals(listOf("Sports Day", "Mid-term break"), titles(screen))
        // Cells are keyed by calendarDate, whose keys match LocalDate.toString, i.e. yyyy-MM-dd.
        // If two cells share a date, the last one wins.
        val days = (screen.findViewById<GridView>(R.id.calendar_gv).adapter.let { a -> (0 until a.count).map { a.getItem(it) as CalendarDays } })
            .associateBy { it.calendarDate }
        // Day 3 is stored as a holiday, days 10 to 12 as the type spelled "vocation", and day 4 is
        // not flagged.
        assertEquals("holiday", days[month.withDayOfMonth(3).toString()]!!.type)
        assertEquals(listOf("vocation", "vocation", "vocation"), (10..12).map { days[month.withDayOfMonth(it).toString()]!!.type })
        assertEquals(false, days[month.withDayOfMonth(4).toString()]!!.isHolidayVocation)
    }

    @Test
    fun nextAndPreviousMonthsLoadTheirOwnListEvenAnEmptyOne() {
        val screen = Robolectric.buildActivity(HolidaysVocations::class.java,
            Intent(RuntimeEnvironment.getApplication(), HolidaysVocations::class.java)).setup().get()
        TestBackend.waitFor { list(screen).adapter != null }
        // Each load sets a new adapter, so `!==` against the last one shown tells that a reload
        // has finished.
        var shown = list(screen).adapter
        screen.findViewById<View>(R.id.next_btn).performClick()
        TestBackend.waitFor { list(screen).adapter !== shown }
        assertEquals(name(month.plusMonths(1)), screen.findViewById<TextView>(R.id.month_name_tv).text.toString())
        // One month ahead shows a single vacation.
        assertEquals(listOf("Winter break"), titles(screen))
        shown = list(screen).adapter
        screen.findViewById<View>(R.id.prev_btn).performClick()
        TestBackend.waitFor { list(screen).adapter !== shown } // a user can't tap again until the progress dialog goes
        shown = list(screen).adapter
        screen.findViewById<View>(R.id.prev_btn).performClick()
        // Two presses of prev from the next month reach the month before the current one. Its
        // empty list still sets a new adapter with zero items.
        TestBackend.waitFor { list(screen).adapter !== shown && list(screen).adapter!!.itemCount == 0 }
        assertEquals(name(month.minusMonths(1)), screen.findViewById<TextView>(R.id.month_name_tv).text.toString())
    }

    /**
     * The expected month name is the full English name, so this check assumes the screen uses
     * English names.
     */
    private fun name(date: LocalDate) = date.month.getDisplayName(TextStyle.FULL, Locale.ENGLISH)

    private fun list(screen: HolidaysVocations) = screen.findViewById<RecyclerView>(R.id.holidays_vocations_rv)

    /**
     * Reads each row's title in adapter order through the shared row helper.
     */
    private fun titles(screen: HolidaysVocations) = (0 until list(screen).adapter!!.itemCount).map {
        row(list(screen), it).findViewById<TextView>(R.id.holidays_vocations_title_tv).text.toString()
    }
}
