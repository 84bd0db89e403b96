/*
 * Connects the untracked vehicles screen to its interactor. When offline it reports an error and
 * makes no request. When online it shows progress and starts the request with itself as listener.
 * A success with the untracked tag delivers the vehicle list and any parking slots, or the
 * response message when the result flag is false.
 */
package com.torvobex.transportmanager.activities.untracked_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Utils

class UntrackedVehiclesListPresenter(
    var mView: UntrackedVehiclesListView?, var mInteractor: UntrackedVehiclesListInteractor?
) : UntrackedVehiclesListInteractor.OnApiListener {

    fun callUntrackedVehiclesList(context: Context) {
        // This hard-coded message is used for no connection; no progress is shown and the
        // interactor is not called.
        if (!Utils.isConnected(context)) mView?.setError("We regret for the inconvenience. Please try after some time")
        else {
            mView?.showProgress()
            mInteractor?.callUntrackedVehiclesList(context, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView?.hideProgress()
        // Kotlin's equals on a nullable String returns false for a null tag, so a null tag is
        // ignored after progress is hidden.
        if (requestTag.equals("api/track/untracked")) {
            val mUntractedVehicles = mResponse as VehicleResponse
            if (mUntractedVehicles.isResult) {
                mView?.setUntrackedVehiclesList(mUntractedVehicles.list)
                // Parking slots are forwarded only when present, so the view keeps its earlier
                // value otherwise.
                if (mUntractedVehicles.parking_slots != null) mView?.setParkingSlotsList(
                    mUntractedVehicles.parking_slots
                )
            } else mView?.setError(mUntractedVehicles.message)
        }
    }

    override fun onFailure(errorMsg: String?) {
        if (mView != null) {
            mView!!.hideProgress()
            mView!!.setError(errorMsg)
        }
    }
}
