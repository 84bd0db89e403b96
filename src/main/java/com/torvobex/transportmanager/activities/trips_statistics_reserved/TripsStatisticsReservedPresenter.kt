/*
 * Runs five per-trip statistics requests (reserved, seating, present, absent and leave) and passes
 * each answer on to the view. Every call method first records the context. It does nothing when no
 * view is attached, and it reports the no-internet string through setError when offline. Otherwise
 * it shows progress and hands the trip id, with itself as listener, to the matching interactor
 * method. The interactor answers through onSuccess or onFailure, and both hide progress first.
 * onSuccess treats every tag under the statistics prefix alike, so the list the view shows depends
 * on which call it made.
 */
package com.torvobex.transportmanager.activities.trips_statistics_reserved

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class TripsStatisticsReservedPresenter(
    var mView: TripsStatisticsReservedView?,
    var mInteractor: TripsStatisticsReservedInteractor?
) : TripsStatisticsReservedInteractor.onApiListener {

    /**
     * Overwritten by every call method, so it always holds the context of the most recent request.
     */
    var mContext: Context? = null

    /**
     * This method and the four below follow identical steps and differ only in which interactor
     * method they invoke.
     */
    fun callTripStatisticsReservedApi(context: Context, tripId: String) {
        mContext = context
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView?.setError(context.resources.getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                // The non-null assertion holds because mContext was just assigned from the
                // non-null parameter.
                mInteractor?.callTripStatisticsReservedApi(mContext!!, tripId, this)
            }
        }
    }

    fun callTripStatisticsSeatingApi(context: Context, tripId: String) {
        mContext = context
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView?.setError(context.resources.getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                mInteractor?.callTripStatisticsSeatingApi(mContext!!, tripId, this)
            }
        }
    }

    fun callTripStatisticsPresentApi(context: Context, tripId: String) {
        mContext = context
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView?.setError(context.resources.getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                mInteractor?.callTripStatisticsPresentApi(mContext!!, tripId, this)
            }
        }
    }

    fun callTripStatisticsAbsentApi(context: Context, tripId: String) {
        mContext = context
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView?.setError(context.resources.getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                mInteractor?.callTripStatisticsAbsentApi(mContext!!, tripId, this)
            }
        }
    }

    fun callTripStatisticsLeaveApi(context: Context, tripId: String) {
        mContext = context
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView?.setError(context.resources.getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                mInteractor?.callTripStatisticsLeaveApi(mContext!!, tripId, this)
            }
        }
    }

    override fun onSuccess(
        mResponse: Any,
        requestTag: String
    ) {
        mView!!.hideProgress()
        // Only the statistics list tags are handled; responses with any other tag are ignored
        // after hiding progress.
        if (requestTag.startsWith("api/tm/statistics/")) {
            // The response object is cast directly, so a statistics tag that carries any other
            // type throws ClassCastException here.
            val mStudentListResponse = mResponse as StudentListResponse
            if (mStudentListResponse.result!!) {
                // The list is cast and passed as is, so a null list reaches the view as null.
                mView?.onStudentList(mStudentListResponse.list as ArrayList<StudentList>?)
            } else {
                mView?.setError(mStudentListResponse.message)
            }
        }
    }

    /**
     * The failure text goes to the view unchanged, after progress is hidden.
     */
    override fun onFailure(message: String) {
        mView!!.hideProgress()
        mView?.setError(message)
    }
}
