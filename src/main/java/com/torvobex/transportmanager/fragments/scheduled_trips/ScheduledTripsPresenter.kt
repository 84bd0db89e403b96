/*
 * Checks connectivity, shows progress and asks the interactor for upcoming trips. On a reply it
 * hides progress and gives the view either the trip list or an error.
 */
package com.torvobex.transportmanager.fragments.scheduled_trips

import android.content.Context
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TripListResponse
import com.torvobex.transportmanager.utils.Utils

class ScheduledTripsPresenter(val mView: ScheduledTripsView, val mInteractor: ScheduledTripsInteractor) :
    ScheduledTripsInteractor.onApiListener {
    var mContext: Context? = null

    fun callScheduleTripApi(mContext: Context) {
        if (mView != null) {
            // When offline, only an error is shown. No progress dialog appears and no request is
            // sent.
            if (!Utils.isConnected(mContext)) {
                mView.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView.showProgress()
                mInteractor.callScheduleTripApi(mContext, this)
            }

        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView.hideProgress()
        // Replies with any other tag only hide the progress dialog.
        if (requestTag == "api/track/upcoming") {
            val response = mResponse as TripListResponse
            // A false result means the server's message is shown as an error instead of a list.
            if (response.result!!) {
                mView.setTripsList(response.list!!)
            } else {
                mView.setError(response.message!!)
            }
        }
    }

    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }

}
