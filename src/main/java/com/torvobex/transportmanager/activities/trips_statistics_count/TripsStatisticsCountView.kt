/*
 * Callbacks the presenter uses to drive the screen: the progress indicator, error messages and
 * delivery of the fetched counts.
 */
package com.torvobex.transportmanager.activities.trips_statistics_count

import com.torvobex.transportmanager.models.TripsStatisticsCount

interface TripsStatisticsCountView {
    fun showProgress()

    fun hideProgress()
    fun setError(message: String?)
    fun onStatisticsCount(count: TripsStatisticsCount?)
}
