/*
 * Drives the running-vehicle map screen. It requests one vehicle's track, polls that vehicle's
 * position on a background thread and requests a road route, then turns each reply into calls on
 * the view. Every reply arrives in onSuccess and is routed by its request tag. Two flags shared
 * between the poll thread and the callbacks steer this flow: one gates whether position replies
 * are applied, and the other makes the poll loop skip one request after a track reply.
 */
package com.torvobex.transportmanager.activities.running_vehicles

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonObject
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.BusPositionResponse
import com.torvobex.transportmanager.models.SingleTrackResponse
import com.torvobex.transportmanager.models.VehicleList
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

import org.json.JSONObject

class RunningVehiclesPresenter(
    private var mView: RunningVehiclesView?,
    private var mInteractor: RunningVehiclesInteractor?
) : RunningVehiclesInteractor.OnApiListener {

    private var liveTrackThread: Thread? = null
    /**
     * Set to true by callRunningVehicle, even when there is no connection, and set to false by
     * stopLiveTrack; position replies are applied only while it is true.
     */
    private var isBusPositionUpdate: Boolean = false
    /**
     * Set after a successful single-track reply; the poll loop skips one request while it is true
     * and then clears it.
     */
    private var isIntialUpdate: Boolean = false
    /**
     * The vehicle whose position fields each applied position reply overwrites; set by
     * callBusPositionTrack.
     */
    private var vehicleList: VehicleList? = null

    fun callRunningVehicle(context: Context, vehicleId: String) {
        isBusPositionUpdate = true
        if (!Utils.isConnected(context)) {
            mView?.setError(context.resources.getString(R.string.no_internet_txt))
        } else {
            mView?.showProgress()
            mInteractor?.callSingleTrackApi(vehicleId,context, this)
        }
    }

    fun callBusPositionTrack(context: Context, vehicleList: VehicleList, runningVehicles: RunningVehicles) {
        this.vehicleList = vehicleList
        // Only one poll thread runs at a time. A second call while it is alive only replaces the
        // stored vehicleList, and the thread keeps polling with the id it captured from the first
        // call's parameter.
        if (!isLiveTrackThread()) {
            liveTrackThread = Thread {
                while (runningVehicles.isDestroyed.not()) {
                    // Trace: if a track reply set the flag, that pass sends nothing and clears the
                    // flag, so the next request goes out about 8 s later. With the flag clear, a
                    // request goes out every 8 s while connected.
                    if (!isIntialUpdate) {
                        if (Utils.isConnected(context)) {
                            mInteractor?.callBusPositionApi(vehicleList.vehicle_id!!,context, this)
                        }
                    }
                    isIntialUpdate=false
                    try {
                        Thread.sleep(8000)
                    } catch (ex: InterruptedException) {
                        ex.printStackTrace()
                    }
                }
            }
            liveTrackThread!!.start()
        }
    }


    fun callGoogleDirection(context: Context, latLangList: List<LatLng>) {
        if (!Utils.isConnected(context)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mInteractor?.callGoogleDirectionsApi(latLangList, context, this)
        }
    }

    override fun onSuccess(mRespose: Any?, requestTag: String?) {
        when (requestTag) {
            "api/track/single" -> {
                mView?.hideProgress()
                val singleTrackApiResponse: SingleTrackResponse = mRespose as SingleTrackResponse

                // On a true result, the first list entry is marked RUNNING and shown. The
                // customer, pickup points and parking slots are shown only when present and
                // non-empty, and an empty vehicle list gives the generic error.
                if (singleTrackApiResponse.result!!) {
                    isIntialUpdate=true
                    if (singleTrackApiResponse.list!=null && singleTrackApiResponse.list!!.isNotEmpty()) {
                        if(singleTrackApiResponse.customer!=null){
                            mView?.showCustomerLocation(singleTrackApiResponse.customer!!)
                        }
                        val pickUp_points = singleTrackApiResponse.predefined_route?.pickUp_points
                        if(pickUp_points!=null && pickUp_points.isNotEmpty()){
                            mView?.showPickupPoints(pickUp_points)
                        }
                        val vehicleList = singleTrackApiResponse.list?.get(0)
                        vehicleList?.apply {
                            status = Constants.RUNNING
                            mView?.showVehiclePosition(vehicleList)
                        }

                        val parkingSlotsList = singleTrackApiResponse.parking_slots
                        if(parkingSlotsList!=null && parkingSlotsList.isNotEmpty()){
                            mView?.showParkingSlots(parkingSlotsList)
                        }

                    } else mView?.setError("We regret for the inconvenience. Please try after some time")
                } else mView?.setError("We regret for the inconvenience. Please try after some time")
            }

            "api/track/busposition" -> {
                val busPositionResponse: BusPositionResponse = mRespose as BusPositionResponse
                if (vehicleList!=null && busPositionResponse.result!! && isBusPositionUpdate) {
                    // Inside apply, the name refers to the stored field; its time, coordinates and
                    // speed are overwritten in place before the view is updated.
                    vehicleList?.apply {
                        vehicleList!!.loc_current_time=busPositionResponse.time
                        vehicleList!!.latitude=busPositionResponse.latitude
                        vehicleList!!.longitude=busPositionResponse.longitude
                        vehicleList!!.current_speed=busPositionResponse.current_speed
                        mView?.updateVehiclePosition(vehicleList)
                    }
                }
            }
            "https://maps.googleapis.com/maps/api/directions/" -> {
                val response: JsonObject = mRespose as JsonObject
                // The Gson object is turned into an org.json object through its string form so its
                // status can be read. An OK status with at least one parsed route shows the
                // routes, REQUEST_DENIED shows the service's own error message, and any other
                // status is ignored.
                val jsonRespose=JSONObject(response.toString())
                if(jsonRespose.has(Constants.STATUS)){
                    val googleReponseStatus=jsonRespose.getString(Constants.STATUS)
                    if(googleReponseStatus == Constants.OK){
                        val routeList= UtilsLatest.parseGoogleDirections(jsonRespose)
                        if(routeList!=null && routeList.isNotEmpty()){
                            mView?.showRoute(routeList)
                        }
                    }else if(googleReponseStatus == Constants.REQUEST_DENIED && jsonRespose.has(Constants.ERROR_MESSAGE)){
                        mView?.setError(jsonRespose.getString(Constants.ERROR_MESSAGE))
                    }
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message)
    }

    fun stopLiveTrack() {
        // Clearing the flag first means any position reply still in flight is ignored.
        isBusPositionUpdate=false
        //stop the thread
        if (isLiveTrackThread()) {
            try {
                liveTrackThread?.interrupt()
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

    private fun isLiveTrackThread() = liveTrackThread != null && liveTrackThread!!.isAlive


}
