/*
 * Sits between VehicleListing and the interactor. It checks connectivity, shows progress and
 * starts the request, and when the interactor replies it hides progress and passes either the
 * vehicle list or an error message back to the view.
 */
package com.torvobex.transportmanager.activities.vehicle_listing

import android.content.Context
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class VehicleListingPresenter(var mView:VehicleListingView?, var mInteractor: VehicleListingInteractor?) : VehicleListingInteractor.onApiListener{

    var mContext :Context? = null

    fun callVehicleListApi(mContext: Context){
        this.mContext = mContext
        if (mView != null) {
            // When offline, only the no-internet error is shown; no progress dialog opens and no
            // request is sent.
            if (!Utils.isConnected(mContext)) {
                mView?.setError(mContext.getResources().getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                mInteractor?.callVehicleListApi(mContext,this@VehicleListingPresenter)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Progress is hidden before the tag is checked, so the dialog closes for every success
        // reply.
        mView!!.hideProgress()

        when(requestTag){
            "api/vehicle/list" ->{
                val response = mResponse as VehicleResponse
                // When isResult is false, the response message goes to the view as an error
                // instead of a list.
                if (response.isResult){
                    mView?.onVehiclesList(response.list)
                }
                else{
                    mView?.setError(response.message)
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        mView!!.hideProgress()
        mView?.setError(message)
    }

}
