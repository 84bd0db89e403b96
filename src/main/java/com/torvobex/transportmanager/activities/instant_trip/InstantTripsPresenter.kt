/*
 * Connects the instant-trip screen to its interactor. It checks connectivity, shows progress and
 * starts the request, then turns the response into either a vehicle list or an error on the view.
 */
package com.torvobex.transportmanager.activities.instant_trip

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class InstantTripsPresenter(private val mView: InstantTripsView?,private val mInteractor: InstantTripsInteractor):
    InstantTripsInteractor.onApiListener {

    /**
     * A null view makes this a no-op. With no connection, the error is shown and neither the
     * request nor the progress dialog starts.
     */
    fun callInstantTripApi(mContext: Context) {
        if(mView != null) {
            if(!Utils.isConnected(mContext)){
                mView!!.setError(mContext.resources.getString(R.string.no_internet)) }
            else {
                mView!!.showProgress()
                mInteractor.callInstantTripApi(mContext, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView!!.hideProgress()
         // Responses with any other tag only hide the progress dialog. The cast below holds
         // because the interactor forwards VehicleResponse objects only.
         if (requestTag == "api/pickup/assigned") {
             val mResponse = mResponse as VehicleResponse
             if(mResponse.isResult()){
                 val mList =   mResponse.getList()
                 mView!!.onInstantTripList(mList)
             }else{
                  val mMessage =  mResponse.getMessage()
                  mView!!.setError(mMessage)
             }

        }
    }

    override fun onFailure(message: String) {
        mView!!.hideProgress()
        mView!!.setError(message)
    }
}
