/*
 * Connects the view to the interactor. It checks connectivity first: when offline it shows an
 * error and no request is sent. Otherwise it shows progress before the request and hides it on
 * both success and failure. It then hands the list to the view when isResult is true, and shows
 * the server's message when it is false.
 */
package com.torvobex.transportmanager.activities.never_tracked_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class NeverTrackedVehiclesListPresenter(var mView: NeverTrackedVehiclesListView?,
                                        var mInteractor: NeverTrackedVehiclesListInteractor?)
    : NeverTrackedVehiclesListInteractor.OnApiListener {

    var context: Context? = null

    fun callNeverTrackedVehiclesList(context: Context){
        this.context = context


        if(!Utils.isConnected(context)){
            mView?.setError("We regret for the inconvenience. Please try after some time")
        }else{
            mView?.showProgress()
            mInteractor?.callNeverTrackedVehicleApi(context,this)
        }
    }

    override fun onSuccess(response: Any?, tag: String?) {
        mView?.hideProgress()
        if (tag.equals("api/track/nevertracked")){
            // Reached only after the interactor has confirmed a non-null body, so this cast does
            // not see null.
            val neverTrackedVehicleDetails = response as VehicleResponse
            if (neverTrackedVehicleDetails.isResult) {
                mView?.setNeverTrackedVehiclesList(neverTrackedVehicleDetails.list)
            } else {
                mView?.setError(neverTrackedVehicleDetails.message)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mView?.hideProgress()
        mView?.setError(errorMessage)
    }
}
