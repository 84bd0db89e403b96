/*
 * Implements the interactor's listener for the trips screen; callTripsCountApi only stores the
 * context, and both callbacks are empty.
 */
package com.torvobex.transportmanager.fragments.trips

import android.content.Context

class TripsPresenter(val mView: TripsView, val mInteractor: TripsInteractor) : TripsInteractor.OnApiListener {
    var mContext: Context? = null

    fun callTripsCountApi(mContext: Context) {
        this.mContext = mContext
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {

    }

    override fun onFailure(message: String) {


    }

}
