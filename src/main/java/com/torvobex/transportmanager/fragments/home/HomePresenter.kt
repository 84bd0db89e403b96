/*
 * Drives the home map: a one-off request loads all vehicles and parking slots, and after it
 * succeeds a background thread asks for vehicle positions again every 8 seconds while
 * isMapVisibile stays true. Results come back through onSuccess, which tells the first load from
 * updates by the request type constant and hands the lists to the view.
 * cancelUpdateTrackAllVehicle clears the flag and interrupts the thread;
 * resumeUpdateTrackAllVehicle sets the flag again and starts a new thread if none is alive. The
 * flags are shared between the polling thread and the calling thread.
 */
package com.torvobex.transportmanager.fragments.home

import android.content.Context
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class HomePresenter(
    var mView: HomeView?,
    var mInteractor: HomeInteractor?
) : HomeInteractor.onApiListener {

    /**
     * Set to true when the first load is sent, and back to false when it succeeds or fails.
     */
    var isAllVehiclesActive = false
    var allVehiclesThread: Thread? = null
    var mContext: Context? = null
    var isMapVisibile = true
    /**
     * A successful first load sets this, so the polling loop skips its first pass; e.g. load at
     * 0s, the first pass is skipped, and the first update request goes out at about 8s.
     */
    var isIntialUpdate = false
    var isMarkerDrawn = false

    fun callTrackAllVehicleApi(
        mContext: Context
    ) {
        this.mContext = mContext
        if (mView != null) {
            // Without a connection the view gets an error, and no progress or request follows.
            if (!Utils.isConnected(mContext)) {
                mView?.setError(mContext.resources.getString(R.string.no_internet))
                return
            }
            mView?.showProgress()
            isAllVehiclesActive = true
            mInteractor?.callTrackAllVehicleApi(
                mContext,
                Constants.ALL_VEHICLES,
                this@HomePresenter
            )
        }
    }

    fun callUpdateTrackAllVehicleApi(mContext: Context) {
        this.mContext = mContext
        // Keeps a single polling thread; a call while one is alive does nothing.
        if (!isAllVehiclesThreadActive()) {
            // Polls vehicle positions every 8 seconds while the map is visible
            allVehiclesThread = Thread {
                // The loop exits only after the flag is false and the current sleep has ended or
                // been interrupted.
                while (isMapVisibile) {
                    if (isMapVisibile) {
                        // Offline passes are skipped silently and tried again after the next
                        // sleep.
                        if (!isIntialUpdate && Utils.isConnected(mContext)) {
                            mInteractor?.callTrackAllVehicleApi(
                                mContext,
                                Constants.UPDATE_ALL_VEHICLES, this@HomePresenter
                            )
                        }
                    }
                    isIntialUpdate = false
                    try {
                        Thread.sleep(8000L)
                    } catch (e: InterruptedException) {
                        e.printStackTrace()
                    }
                }
            }
            allVehiclesThread?.start()
        }
    }

    fun resumeUpdateTrackAllVehicle(
        mContext: Context
    ) {
        isMapVisibile = true
        isIntialUpdate = false
        callUpdateTrackAllVehicleApi(mContext)
    }

    fun cancelUpdateTrackAllVehicle() {
        isMapVisibile = false
        isIntialUpdate = false
        // Interrupting wakes the thread from sleep, so it sees the cleared flag without waiting
        // out the rest of the 8 seconds.
        if (isAllVehiclesThreadActive())
            try {
                allVehiclesThread?.interrupt()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
    }

    fun isAllVehiclesThreadActive(): Boolean {
        allVehiclesThread?.let {
            if (allVehiclesThread?.isAlive == true)
                return true
        }
        return false
    }

    override fun onSuccess(mResponse: Any, requestTag: String, requestType: Int) {
        try {
            // Runs for both request types; if mView is null this throws, and the catch below
            // swallows it.
            mView!!.hideProgress()
            if (requestTag == "api/track/allvehicle") {
                val response = mResponse as VehicleResponse
                if (requestType == Constants.ALL_VEHICLES) {
                    isAllVehiclesActive = false
                    if (response.isResult) {
                        isIntialUpdate = true
                        mView?.onAllVehiclesList(response.list)
                        if (response.parking_slots?.isNotEmpty() == true) {
                            mView?.setParkingSlotsList(response.parking_slots)
                        }
                        // Starts polling only after a successful first load, using the context
                        // stored by callTrackAllVehicleApi.
                        callUpdateTrackAllVehicleApi(mContext!!)
                    } else
                        mView?.setError(response.message)
                } else if (requestType == Constants.UPDATE_ALL_VEHICLES) {
                    // A failed update response is dropped without an error.
                    if (response.isResult)
                        mView?.onUpdateAllVehiclesList(response.list)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * No request type arrives here, so a failed polling call also hides progress and shows an
     * error.
     */
    override fun onFailure(message: String) {
        isAllVehiclesActive = false
        mView!!.hideProgress()
        mView?.setError(message!!)

    }

}
