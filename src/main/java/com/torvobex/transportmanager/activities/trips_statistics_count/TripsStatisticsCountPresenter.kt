/*
 * Sits between the screen and the interactor. It checks connectivity, shows progress and starts
 * the fetch. When the interactor calls back, it hides progress and passes either the statistics or
 * an error message to the view.
 */
package com.torvobex.transportmanager.activities.trips_statistics_count

import android.content.Context
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TripsStatisticsCountResponse
import com.torvobex.transportmanager.utils.Utils

class TripsStatisticsCountPresenter(
    var mView: TripsStatisticsCountView?,
    var mInteractor: TripsStatisticsCountInteractor?
) : TripsStatisticsCountInteractor.onApiListener{

    var mContext: Context? = null

    fun callTripStatisticsCountApi(mContext: Context,tripId:String){
        this.mContext = mContext
        if (mView != null)
            // When offline, it shows the no-internet string and sends no request, so progress is
            // never shown.
            if (!Utils.isConnected(mContext)) {
                if (mView != null) mView!!.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                if (mView != null) mView!!.showProgress()
                if (mInteractor != null) mInteractor!!.callTripStatisticsCountApi(mContext, tripId,this)
            }
    }
    override fun onSuccess(mResponse: Any, requestTag: String) {
            mView!!.hideProgress()
            when (requestTag) {
                "api/tm/statistics/trip" -> {
                    val response=mResponse as TripsStatisticsCountResponse
                    // The response's result flag chooses the branch: true delivers the statistics,
                    // which may be null, and false shows the server message; the `!!` throws when
                    // result is missing.
                    if (response.result!!) {
                        if (mView != null) mView!!.onStatisticsCount(response.statistics)
                    } else {
                        if (mView != null) mView!!.setError(response.message)
                    }
                }
        }
    }

    /**
     * Progress is hidden before the error is shown, so the dialog closes on failure too.
     */
    override fun onFailure(message: String) {
        mView!!.hideProgress()
        if (mView != null) mView!!.setError(message)
    }
}
