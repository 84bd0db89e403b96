/*
 * Contract the presenter uses to drive the holidays and vacations screen: toggling progress,
 * showing errors and delivering the fetched list.
 */
package com.torvobex.transportmanager.activities.holidays_vocations

import com.torvobex.transportmanager.models.HolidaysVocationsList

interface HolidaysVocationsView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun setHolidaysVocationsList(holidaysVocationsList: ArrayList<HolidaysVocationsList>)
}
