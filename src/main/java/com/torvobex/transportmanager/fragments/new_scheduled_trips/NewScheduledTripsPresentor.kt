/*
 * Sits between the fragment and the interactor. Each call checks connectivity first: when offline
 * it reports a no-internet error and sends no request, otherwise it shows progress and starts the
 * request. Responses are routed by request tag to the trip list or the trip counts, and a false
 * result flag is reported through setError with the server message.
 */
package com.torvobex.transportmanager.fragments.new_scheduled_trips

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TripListResponse
import com.torvobex.transportmanager.models.TripsCountResponse
import com.torvobex.transportmanager.utils.Utils

class NewScheduledTripsPresentor(val mView: NewScheduledTripsView,val mInteractor: NewScheduledTripsInteractor): NewScheduledTripsInteractor.onApiListener {
    var mContext: Context? = null

    /**
     * Stores the context, which callScheduleTripApi does not do.
     */
    fun callTripsCountApi(mContext: Context) {
        this.mContext = mContext
        if(mView!=null){
            if (!Utils.isConnected(mContext)) {
                mView.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView.showProgress()
                mInteractor.callTripsCountApi(mContext, this)
            }
        }
    }

    fun callScheduleTripApi(mContext: Context) {
        if (!Utils.isConnected(mContext)) {
            mView.setError(mContext.resources.getString(R.string.no_internet))
        } else {
            mView.showProgress()
            mInteractor.callScheduleTripApi(mContext, this)
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Progress is hidden on every response, including one whose tag matches neither branch.
        mView.hideProgress()
        if (requestTag.equals("api/track/upcoming")) {
            val response = mResponse as TripListResponse
            val result = response.result
            // A null result, list or message throws here through !!.
            if (result!!) {
                val list = response.list
                mView.setTripsList(list!!)
            } else {
                val message = response.message
                mView.setError(message!!)
            }
        }
        if (requestTag.equals("api/tm/trips/count")) {
            val response = mResponse as TripsCountResponse
            val result = response.result
            if (result!!) {
                val scheduled_trip_count = response.scheduled_trip_count
                val instant_trip_count = response.instant_trip_count
                val upcoming_trips = response.upcoming_trips
                // The third count is the size of upcoming_trips as text, such as "3" for three
                // trips; a null list gives the text "null".
                mView.setTripsCount(scheduled_trip_count, instant_trip_count, upcoming_trips?.size.toString() )
            } else {
                val message = response.message
                mView.setError(message!!)
            }
        }
    }

    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }
}
