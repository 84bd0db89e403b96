/*
 * Sits between EditFleetManagerView and EditFleetManagerInteractor. Each request method first
 * checks connectivity, shows an error when offline, and otherwise passes itself to the interactor
 * as the listener. A successful profile load shows the first fleet manager record and then starts
 * the vehicle-list request, so vehicles always load after the profile. For a server reply, the
 * result flag decides whether the view gets the data or the server's message.
 */
package com.torvobex.transportmanager.activities.edit_fleet_manager

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateFleetManagerRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.models.ViewFleetManagerResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class EditFleetManagerPresenter(
    //view
    val mView: EditFleetManagerView,
    //instance of interactor class
    val mInteractor: EditFleetManagerInteractor
) : EditFleetManagerInteractor.OnApiListener {
    /**
     * Kept so that onSuccess, which gets no context, can start the chained vehicle-list request.
     */
    var mContext: Context? = null

    /**
     * FUNCTION TO CALL VIEW FLEET MANAGER PROFILE API
     */
    fun callViewFleetManagerProfile(mContext: Context, fleetManagerId: String) {
        this.mContext = mContext
        if (Utils.isConnected(mContext)) {
            mView.showProgress()
            mInteractor.callViewFleetManagerProfileApi(
                mContext,
                fleetManagerId,
                this
            )
        } else {
            mView.setError(
                "We regret for the inconvenience. Please try after some time"
            )
        }
    }

    /**
     * FUNCTION TO CALL VEHICLES LIST API
     */
    fun getVehiclesList(mContext: Context) {
        this.mContext = mContext
        if (Utils.isConnected(mContext)) {
            // No progress is shown here: when this runs after a profile load, progress has already
            // been hidden.
            mInteractor.callVehicleListApi(mContext, this)
        } else {
            mView.setError(Constants.ERROR_MESSAGE)
        }
    }

    /**
     * FUNCTION TO CALL UPDATE FLEET MANAGER PROFILE API
     */
    fun callUpdateFleetManagerProfile(
        mContext: Context,
        updateFleetManagerRequest: UpdateFleetManagerRequest
    ) {
        this.mContext = mContext
        if (Utils.isConnected(mContext)) {
            mView.showProgress()
            mInteractor.callUpdateFleetManagerProfileApi(
                mContext,
                updateFleetManagerRequest, this
            )
        } else {
            mView.setError(Constants.ERROR_MESSAGE)
        }
    }

    /**
     * FUNCTION FOR GETTING THE RESPONSE OF APIS ON SUCCESS
     */
    override fun onSuccess(mResponse: Any, requestTag: String) {
        if (requestTag == "api/tm/fleetmanager/view") {
            mView.hideProgress()
            val data = mResponse as ViewFleetManagerResponse
            // result and message are unwrapped with !!, and list must hold at least one entry;
            // only entry 0 is shown.
            if (data.result!!) {
                mView.setFleetManagerDetails(
                    data.list?.get(0)!!
                )
                // Runs only after a successful profile load.
                getVehiclesList(mContext!!)
            } else {
                mView.setError(data.message!!)
            }

        } else if (requestTag == "api/vehicle/list") {
            val mResponse = mResponse as VehicleResponse
            // On failure the server's message goes to setError, with no progress to hide.
            if (mResponse.isResult) {
                mView.setVehiclesList(mResponse.list)
            } else {
                mView.setError(
                    mResponse.message
                )
            }
        } else if (requestTag == "api/tm/fleetmanager/update") {
            // Hides the progress that callUpdateFleetManagerProfile showed.
            mView.hideProgress()
            val data = mResponse as CommonResponse
            if (data.result) {
                mView.onUpdateFleetManagerSuccess(data.message)
            } else {
                mView.setError(data.message)
            }
        }
    }

    /**
     * FUNCTION FOR GETTING THE RESPONSE OF APIS ON FAILURE
     */
    override fun onFailure(message: String?) {
        // Runs for every request, including the vehicle list where no progress was shown; message
        // must be non-null because of !!.
        mView.hideProgress()
        mView.setError(message!!)
    }
}
