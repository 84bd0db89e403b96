/*
 * Checks connectivity and then shows progress and delegates to the interactor. It turns the reply
 * into either a list or an error on the view. Every reply hides the progress dialog, but only the
 * "api/fm/dispatch/list" tag changes the view any further.
 */
package com.torvobex.transportmanager.activities.dispatch_trip

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TripListResponse
import com.torvobex.transportmanager.utils.Utils

class DispatchTripsPresenter(val mView: DispatchTripsView, val mInteractor: DispatchTripsInteractor) : DispatchTripsInteractor.OnApiListener {

    fun callDispatchTripApi(mContext: Context) {
        // mView is non-nullable, so this block always runs. When the device is offline, it shows
        // an error and sends no request.
        mView?.let {
            if (!Utils.isConnected(mContext)) {
                it.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                it.showProgress()
                mInteractor.callDispatchTripApi(mContext, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView.hideProgress()
        when (requestTag) {
            "api/fm/dispatch/list" -> {
                val response = mResponse as TripListResponse
                // result, list and message are force-unwrapped, so a reply missing the field that
                // is read here throws.
                if (response.result!!) {
                    mView.setDispatchTripList(response.list!!)
                } else {
                    mView.setError(response.message!!)
                }
            }
        }
    }

    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }
}
