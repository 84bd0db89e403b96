/*
 * Shows a month calendar and a list of holidays and vacations for that month, acting as the view
 * side of a presenter and interactor pair. A CustomCalendarView built with this activity as its
 * listener drives the flow. Month and year callbacks go to the presenter for fetching. The
 * rendered month name and day cells fill the header text and the grid. Fetched entries are handed
 * both to the calendar view and to a RecyclerView adapter.
 */
package com.torvobex.transportmanager.activities.holidays_vocations

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.GridView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.CalendarAdapter
import com.torvobex.transportmanager.adapters.HolidaysVocationAdapter
import com.torvobex.transportmanager.custom_views.CustomCalendarView
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.models.CalendarDays
import com.torvobex.transportmanager.models.HolidaysVocationsList
import com.torvobex.transportmanager.utils.Utils

class HolidaysVocations : BaseActivity(), HolidaysVocationsView,
    CustomCalendarView.CalendarViewListener, View.OnClickListener {

    var mContext: Context? = null
    var mPresenter: HolidaysVocationsPresenter? = null
    var mDialog: TransparentProgressDialog? = null
    var monthName_tv: TextView? = null
    var calendar_gv: GridView? = null
    var prevMonth_btn: RelativeLayout? = null
    var nextMonth_btn: RelativeLayout? = null
    var customCalendarView: CustomCalendarView? = null
    var holidaysVocations_rv: RecyclerView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_holidays_vocations)
        mContext = this
        // Each activity instance gets its own presenter and interactor, with this activity as the
        // view the presenter reports back to.
        mPresenter = HolidaysVocationsPresenter(this, HolidaysVocationsInteractor())
        mDialog = TransparentProgressDialog(mContext)
        initView()
        initListener()
        // Created after the presenter, dialog and views exist, so any callback the calendar makes
        // into this activity finds them ready.
        customCalendarView = CustomCalendarView(mContext!!, this)
        // Starts the screen on the current month; the prev and next buttons move from there.
        customCalendarView?.showCurrentMonth()
    }

    override fun initView() {
        monthName_tv = findViewById(R.id.month_name_tv)
        calendar_gv = findViewById(R.id.calendar_gv)
        prevMonth_btn = findViewById(R.id.prev_btn)
        nextMonth_btn = findViewById(R.id.next_btn)
        holidaysVocations_rv = findViewById(R.id.holidays_vocations_rv)
    }

    override fun initListener() {
        prevMonth_btn?.setOnClickListener(this)
        nextMonth_btn?.setOnClickListener(this)
    }

    /**
     * Only the two month buttons are handled; clicks on any other view id fall through and do
     * nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.prev_btn -> {
                customCalendarView?.showPreviousMonth()
            }
            R.id.next_btn -> {
                customCalendarView?.showNextMonth()
            }
            else -> {}
        }
    }

    override fun showProgress() {
        // The isShowing guard keeps repeated calls from showing the dialog twice; the !! throws if
        // this runs before onCreate creates the dialog.
        if (!mDialog!!.isShowing) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        // Dismisses only when showing, so a hide after an offline error or a second hide does
        // nothing.
        if (mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String?) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Every month change triggers a fresh fetch through the presenter; nothing here caches earlier
     * months.
     */
    override fun setMonthYear(month: String, year: String) {
        mPresenter?.callHolidaysVocationsList(mContext!!, month, year)
    }

    /**
     * The same list instance goes to the calendar view and to a newly built adapter, so the
     * adapter is replaced rather than updated on each fetch.
     */
    override fun setHolidaysVocationsList(holidaysVocationsList: ArrayList<HolidaysVocationsList>) {
        customCalendarView?.setHolidaysVocationList(holidaysVocationsList)
        holidaysVocations_rv?.adapter = HolidaysVocationAdapter(
            mContext!!,
            holidaysVocationsList
        )
    }

    override fun onHolidaysVocationsCalendar(
        monthName: String,
        calendarDaysList: ArrayList<CalendarDays>
    ) {
        monthName_tv?.text = monthName
        val calendarAdapter = CalendarAdapter(mContext!!, calendarDaysList)
        calendar_gv?.adapter = calendarAdapter
        // Setting the selector's alpha to 0 hides the grid's touch highlight; the null check
        // covers a missing grid or selector.
        val selector = calendar_gv?.selector
        if (selector != null) {
            selector.alpha = 0
        }
    }
}
