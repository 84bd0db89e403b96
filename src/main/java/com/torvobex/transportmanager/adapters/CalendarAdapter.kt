/*
 * Binds a list of CalendarDays to calendar cells for an Android AdapterView, showing each day's
 * weekDay and choosing a background by whether the day is current, a holiday or a vocation, and
 * whether it stands alone or sits in a run. getView inflates or recycles a cell through ViewHolder
 * and triggers setAnimation. It then asks getSimultanuesPos where a flagged day falls within a run
 * of consecutive flagged days, and resizes the cell with setWidthDefault or setWidthWrapContent
 * before picking the matching drawable. The only mutable state is lastPosition, shared across
 * calls, so a cell slides in only when its position is beyond every position animated before.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.BaseAdapter
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CalendarDays
import com.torvobex.transportmanager.utils.Constants

/**
 * Both constructor arguments are stored by the init block at the end of the class, and
 * calendarDaysList is read on every getView, getItem and getCount call.
 */
class CalendarAdapter(mContext: Context, calendarDaysList: List<CalendarDays>) : BaseAdapter() {
    /**
     * Highest position animated so far. Because it starts at 0, position 0 never slides in, and
     * because it only grows, scrolling back to earlier positions shows them without animation.
     */
    var lastPosition = 0

    /**
     * Stored as the root view's tag so a recycled cell skips findViewById; the three default
     * fields are read from the freshly inflated views, so they hold the layout's own look rather
     * than a day-specific one.
     */
    class ViewHolder {
        var days_tv: TextView? = null
        var days_rl: RelativeLayout? = null
        var defaultTextColors: ColorStateList? = null
        var defaultBackground: Drawable? = null
        var defaultLayoutParams: ViewGroup.LayoutParams? = null
    }

    val calendarDaysList: List<CalendarDays>
    val mContext: Context

    /**
     * Returns the CalendarDays at i; an index outside 0 until getCount() throws from the list.
     */
    override fun getItem(i: Int): Any {
        return calendarDaysList[i]
    }

    /**
     * Every item reports the same id, 0, whatever its position.
     */
    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getCount(): Int {
        return calendarDaysList.size
    }

    /**
     * Recycled views keep their old background, text colour and layout params until the branches
     * below reset them; a plain day restores the values captured when the cell was inflated.
     */
    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        var convertView: View? = view
        val holder: ViewHolder?
        val calendarDays = calendarDaysList[position]
        // A null view means there is nothing to recycle: inflate a new cell without attaching it
        // to viewGroup, look up its views once and capture their defaults.
        if (convertView == null) {
            holder = ViewHolder()
            convertView =
                LayoutInflater.from(mContext).inflate(R.layout.item_calendar, viewGroup, false)
            holder.days_tv = convertView.findViewById(R.id.days_tv)
            holder.days_rl = convertView.findViewById(R.id.days_rl)
            holder.defaultTextColors = holder.days_tv?.textColors
            holder.defaultBackground = holder.days_rl?.background
            holder.defaultLayoutParams = holder.days_rl?.layoutParams
            convertView.tag = holder
        } else {
            // A recycled cell carries the holder that was set when it was first inflated.
            holder = convertView.tag as ViewHolder?
        }
        // Runs for new and recycled cells alike; whether the cell animates depends only on its
        // position compared with lastPosition.
        setAnimation(convertView!!, position)
        // An ordinary current day gets white text on the current-date shape; a current day that is
        // also a holiday or vocation falls to the else branch and gets one of the _cd_ drawables
        // instead.
        if (calendarDays.isCurrent &&
            calendarDays.isHolidayVocation == false) {
            holder?.days_tv?.setTextColor(mContext.resources?.getColor(R.color.white)!!)
            holder?.days_rl?.background =
                ContextCompat.getDrawable(mContext, R.drawable.calendar_currentdate_shape)
        } else {
            // Only a flagged day with a non-null type gets a holiday or vocation drawable; a
            // flagged day with a null type is drawn like a plain day.
            if (calendarDays.isHolidayVocation==true &&
                calendarDays.type != null) {
                // This reads the neighbours on both sides; a missing neighbour at either end of
                // the list counts as a plain day.
                val simultanuesPos: Int = getSimultanuesPos(calendarDaysList, position)
                holder?.days_tv?.setTextColor(mContext.resources?.getColor(R.color.white)!!)
                // Runs of consecutive flagged days are drawn in pieces: the first cell is START,
                // inner cells are CENTER, the last is END. For flags [false, true, true, true,
                // false], positions 1, 2 and 3 get START, CENTER and END. Neighbours' types are
                // not compared, so a holiday next to a vocation still joins one run.
                if (simultanuesPos == Constants.MULTI_DRAW_START) {
                    // Run cells take the parent's full width at a 20dp height, replacing the
                    // cell's default layout params.
                    setWidthWrapContent(holder?.days_rl!!)
                    if (calendarDays.type.equals(Constants.HOLIDAY)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_holidays_start_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_holidays_start_bg
                                )
                        }
                    } else if (calendarDays.type.equals(Constants.VOCATION)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_vocations_start_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_vocations_start_bg
                                )
                        }
                    }
                } else if (simultanuesPos == Constants.MULTI_DRAW_CENTER) {
                    setWidthWrapContent(holder?.days_rl!!)
                    if (calendarDays.type.equals(Constants.HOLIDAY)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_holidays_center_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_holidays_center_bg
                                )
                        }
                    } else if (calendarDays.type.equals(Constants.VOCATION)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_vocations_center_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_vocations_center_bg
                                )
                        }
                    }
                } else if (simultanuesPos == Constants.MULTI_DRAW_END) {
                    setWidthWrapContent(holder?.days_rl!!)
                    if (calendarDays.type.equals(Constants.HOLIDAY)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_holidays_end_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_holidays_end_bg
                                )
                        }
                    } else if (calendarDays.type.equals(Constants.VOCATION)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_vocations_end_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.multiple_vocations_end_bg
                                )
                        }
                    }
                } else {
                    // Reached when getSimultanuesPos returns 0, meaning neither neighbour is
                    // flagged, or an existing neighbour's flag is null. The day then gets the
                    // square single-day cell.
                    setWidthDefault(holder?.days_rl!!)
                    if (calendarDays.type.equals(Constants.HOLIDAY)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.single_holidays_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(mContext, R.drawable.single_holidays_bg)
                        }
                    } else if (calendarDays.type.equals(Constants.VOCATION)) {
                        if (calendarDays.isCurrent) {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(
                                    mContext,
                                    R.drawable.single_vocations_cd_bg
                                )
                        } else {
                            holder?.days_rl?.background =
                                ContextCompat.getDrawable(mContext, R.drawable.single_vocations_bg)
                        }
                    }
                }
            } else {
                // Plain day: this undoes whatever an earlier day drew on a recycled cell. The
                // layout params must be restored as well, since the run and single branches
                // replace them with fixed sizes.
                holder?.defaultTextColors?.let { holder.days_tv?.setTextColor(it) }
                holder?.days_rl?.background = holder?.defaultBackground
                holder?.defaultLayoutParams?.let { holder.days_rl?.layoutParams = it }
            }
        }
        // The text is set last, on every path, so it replaces the recycled cell's old day in each
        // case.
        holder?.days_tv?.text = calendarDays.weekDay
        return convertView
    }

    /**
     * Classifies the position by its neighbours' isHolidayVocation flags only, checking START,
     * then CENTER, then END. A neighbour counts as unflagged only if it is absent or exists with a
     * false flag. A neighbour whose flag is null matches neither true nor false, so it prevents
     * START and END and leads to 0. The day's own flag is not read here; getView calls this only
     * for flagged days.
     */
    private fun getSimultanuesPos(calendarDaysList: List<CalendarDays>, position: Int): Int {
        val previousCalendarDays = calendarDaysList.getOrNull(position - 1)
        val nextCalendarDays = calendarDaysList.getOrNull(position + 1)
        if ((previousCalendarDays == null || previousCalendarDays.isHolidayVocation == false) &&
            nextCalendarDays?.isHolidayVocation==true
        ) {
            return Constants.MULTI_DRAW_START
        }
        if (previousCalendarDays?.isHolidayVocation==true &&
            nextCalendarDays?.isHolidayVocation==true
        ) {
            return Constants.MULTI_DRAW_CENTER
        }
        return if (previousCalendarDays?.isHolidayVocation==true &&
            (nextCalendarDays == null || nextCalendarDays.isHolidayVocation == false)
        ) {
            Constants.MULTI_DRAW_END
        } else 0
    }

    /**
     * Builds a centred square of 22.5dp converted to pixels, rounded to nearest by adding 0.5
     * before truncating: at density 2.0, 22.5 × 2 + 0.5 = 45.5 gives 45px.
     */
    private fun setWidthDefault(days_rl: RelativeLayout) {
        val density = mContext.resources.displayMetrics.density
        // square cell: the same size is used for width and height
        val w = (density * 22.5f + 0.5f).toInt()
        val lLayoutParams = LinearLayout.LayoutParams(w, w)
        lLayoutParams.gravity = Gravity.CENTER
        days_rl.layoutParams = lLayoutParams
    }

    /**
     * Full parent width at a fixed 20dp height, centred, with the same rounding: at density 3.0,
     * 20 × 3 + 0.5 = 60.5 gives 60px.
     */
    private fun setWidthWrapContent(days_rl: RelativeLayout) {
        val density = mContext.resources.displayMetrics.density
        val h = (density * 20.0f + 0.5f).toInt()
        val lLayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT, h
        )
        lLayoutParams.gravity = Gravity.CENTER
        days_rl.layoutParams = lLayoutParams
    }

    /**
     * Slides the view in from the left when its position is past the last animated one.
     */
    fun setAnimation(viewToAnimate: View, position: Int) {
        // The comparison is strictly greater, so a cell bound again at the position equal to
        // lastPosition does not replay the slide.
        if (position > lastPosition) {
            val mCustomAnimation = AnimationUtils.loadAnimation(
                mContext,
                android.R.anim.slide_in_left
            )
            viewToAnimate.startAnimation(mCustomAnimation)
            // Updated only when a cell animates, so lastPosition tracks the furthest position
            // reached.
            lastPosition = position
        }
    }

    init {
        // The this. prefix is needed because the constructor parameters shadow the same-named
        // vals.
        this.mContext = mContext
        this.calendarDaysList = calendarDaysList
    }
}
