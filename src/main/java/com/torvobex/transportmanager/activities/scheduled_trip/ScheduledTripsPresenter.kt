/*
 * Checks connectivity, shows progress and asks the interactor for scheduled trips, then turns the
 * result into calls on the view. The presenter is the interactor's listener, so both of its
 * callbacks hide the progress before they report a list or an error.
 */
package com.torvobex.transportmanager.activities.scheduled_trip

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TripListResponse
import com.torvobex.transportmanager.utils.Utils

class ScheduledTripsPresenter(private val mView: ScheduledTripsView?,
                              private val mInteractor: ScheduledTripsInteractor) : ScheduledTripsInteractor.onApiListener {

    fun callScheduleTripApi(mContext: Context) {
        mView?.apply {
            // When offline, no request is sent and no progress is shown; the view only gets the
            // no-internet message.
            if (!Utils.isConnected(mContext)) {
                val string = mContext.resources.getString(R.string.no_internet)
                setError(string)
            } else {
                showProgress()
                mInteractor.callScheduleTripApi(mContext, this@ScheduledTripsPresenter)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView!!.hideProgress()
        // Only this tag is handled; for any other tag the progress is hidden and nothing else
        // happens.
        if (requestTag.equals("api/tm/trips/scheduled/list")){
            val mResponse=mResponse as TripListResponse
            // result, list and message are asserted non-null, so a response missing the one it
            // needs throws here.
            if (mResponse.result!!){
                mView.onScheduledTripList(mResponse.list!!)
            }
            else{
                mView.setError(mResponse.message!!)
            }
        }
    }

    override fun onFailure(message: String) {
        mView!!.hideProgress()
        mView.setError(message)
    }


}
