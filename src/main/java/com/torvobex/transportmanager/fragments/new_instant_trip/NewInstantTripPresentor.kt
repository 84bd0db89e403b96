/*
 * Checks for a view and for connectivity, shows progress and asks the interactor for the assigned
 * pickup vehicles. When the interactor answers, it hides progress and gives the view either the
 * vehicle list or the server's error message.
 */
package com.torvobex.transportmanager.fragments.new_instant_trip

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class NewInstantTripPresentor(private val mView: NewInstantTripView?,
                              private val mInteractor: NewInstantTripInteractor) : NewInstantTripInteractor.onApiListener {
    fun callInstantTripApi(mContext: Context) {
        // With no view, nothing happens and no request is sent.
        if (mView!=null){
            if (!Utils.isConnected(mContext)){
                mView.setError(mContext.resources.getString(R.string.no_internet))
            }else{
                mView.showProgress()
                mInteractor.callInstantTripApi(mContext,this)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView!!.hideProgress()
        // Only this tag is handled; any other tag just hides progress.
        if (requestTag =="api/pickup/assigned"){
            val response=mResponse as VehicleResponse
            if (response.isResult){
                mView!!.onInstantTripList(response.list)
            }else{
                mView!!.setError(response.message)
            }
        }
    }

    override fun onFailure(message: String) {
        mView!!.hideProgress()
        mView!!.setError(message)
    }

}
