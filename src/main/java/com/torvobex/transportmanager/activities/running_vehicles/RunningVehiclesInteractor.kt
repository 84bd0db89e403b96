/*
 * Builds requests for one vehicle's track data, its bus position and a road route, sends them
 * through the shared ApiService instance, and passes each result on to a listener. Each call
 * method first stores the given context and listener, then registers this interactor as the
 * service's callbacks, and only then starts the request. Replies therefore reach whichever
 * listener was passed most recently.
 */
package com.torvobex.transportmanager.activities.running_vehicles

import android.content.Context

import com.google.android.gms.maps.model.LatLng
import com.torvobex.transportmanager.models.BusPositionRequest
import com.torvobex.transportmanager.models.SingleTrackRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Callbacks from ApiService arrive here and are passed on unchanged, so a listener can tell
 * requests apart only by requestTag.
 */
class RunningVehiclesInteractor : IApisCallbacks<Any> {
    var context: Context? = null
    var onApiListener: OnApiListener? = null

    interface OnApiListener {
        fun onSuccess(mRespose: Any?, requestTag: String?)
        fun onFailure(message:String?)
    }

    fun callSingleTrackApi(vehicleId:String,context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener
        val singleTrackRequest=SingleTrackRequest()
        // Track and position requests carry the same api key, customer id and language, all read
        // from CommonInfo with the given context; only the vehicle id comes from the caller.
        singleTrackRequest.api_key=CommonInfo.getApiKey(context)
        singleTrackRequest.customer_id=CommonInfo.getCustomerId(context)
        singleTrackRequest.vehicle_id=vehicleId
        singleTrackRequest.language=CommonInfo.getLanguage(context)
        // Registered before the request is sent, so this interactor is the callback set when the
        // call is made.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callSingleTrackApi(singleTrackRequest)
    }

    fun callBusPositionApi(vehicleId:String,context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener
        val request=BusPositionRequest()
        request.api_key=CommonInfo.getApiKey(context)
        request.customer_id=CommonInfo.getCustomerId(context)
        request.vehicle_id=vehicleId
        request.language=CommonInfo.getLanguage(context)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callBusPositionApi(request)
    }

    fun callGoogleDirectionsApi(latLangList: List<LatLng>, context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener
        val uriParams = UtilsLatest.getGoogleDirectionsParameters(context, latLangList)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callGoogleDirectionsApi(uriParams)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        onApiListener?.onSuccess(response,requestTag)
    }

    override fun onFailure(errorMessage: String?) {
        onApiListener?.onFailure(errorMessage)
    }
}
