/*
 * Builds the requests for three backend calls (view one fleet manager, list vehicles, update a
 * fleet manager) and sends them through the shared ApiService singleton, registering itself as
 * that service's callback. Each request is filled with the api key and customer id read from
 * CommonInfo through the stored context. Replies come back through onSuccess with a request tag
 * string. The payload is cast to the type that belongs to that tag and forwarded to the stored
 * OnApiListener, or reported as a failure when it is null. Both the context and the listener are
 * overwritten by every call, so replies go to whichever listener started the most recent request.
 */
package com.torvobex.transportmanager.activities.edit_fleet_manager

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateFleetManagerRequest
import com.torvobex.transportmanager.models.VehicleResponse
import com.torvobex.transportmanager.models.ViewFleetManagerRequest
import com.torvobex.transportmanager.models.ViewFleetManagerResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class EditFleetManagerInteractor : IApisCallbacks<Any> {
    /**
     * Set by each call and read with !!, so every call needs a non-null context; a null passed to
     * callVehicleListApi fails at the first CommonInfo read.
     */
    var mContext: Context? = null
    /**
     * Receives every forwarded reply, including replies to earlier requests once a later call has
     * replaced it.
     */
    var onApiListener: OnApiListener? = null

    /**
     * FUNCTION TO CALL VIEW FLEET MANAGER PROFILE/DATA API
     */
    fun callViewFleetManagerProfileApi(
        context: Context,
        fleetManagerId: String,
        mClick: OnApiListener
    ) {
        mContext = context
        onApiListener = mClick
        val request = ViewFleetManagerRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.fm_id = fleetManagerId
        //call view-fleet-manager api
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewFleetMangerApi(request)

    }

    /**
     * FUNCTION TO CALL GET VEHICLES LIST API
     */
    fun callVehicleListApi(context: Context?, mClick: OnApiListener) {
        mContext = context
        onApiListener = mClick
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        // user_id is filled only when the signed-in user is a fleet manager; for any other user it
        // keeps the default from HomeDataRequest.
        if (CommonInfo.isFleetManager(mContext!!)) request.user_id = CommonInfo.getUserId(mContext!!)
        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callVehicleListApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * FUNCTION TO CALL UPDATE FLEET MANAGER PROFILE API
     */
    fun callUpdateFleetManagerProfileApi(
        context: Context, updateFleetManagerRequest: UpdateFleetManagerRequest,
        mClick: OnApiListener
    ) {
        mContext = context
        onApiListener = mClick
        updateFleetManagerRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        updateFleetManagerRequest.api_key = CommonInfo.getApiKey(mContext!!)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callUpdateFleetManagerApi(updateFleetManagerRequest)
    }


    /**
     * INTERFACE FOR CALLBACK METHODS AND CALL TO PRESENTER
     */
    interface OnApiListener {
        /**
         * The tag is passed back unchanged so the listener can choose how to handle the reply,
         * using the same strings that onSuccess below compares against.
         */
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }

    /**
     * FUNCTION ON SUCCESS OF API CALLBACKS
     */
    override fun onSuccess(response: Any?, requestTag: String) {
        // Tags must match these literals exactly; any other tag falls through every branch and is
        // dropped with no callback.
        if (requestTag == "api/tm/fleetmanager/view") {
            // The nullable cast only allows for null: a non-null payload of another type throws
            // ClassCastException here.
            val mResponse = response as ViewFleetManagerResponse?
            if (mResponse != null) {
                onApiListener?.onSuccess(
                    mResponse,
                    "api/tm/fleetmanager/view"
                )
            } else {
                onApiListener?.onFailure(
                    Constants.ERROR_MESSAGE
                )
            }
        } else if (requestTag == "api/vehicle/list") {
            val mResponse = response as VehicleResponse?
            if (mResponse != null) {
                // Uses !! where the other branches use ?., so this branch needs a listener to be
                // set, which callVehicleListApi always does first.
                onApiListener!!.onSuccess(mResponse, requestTag)
            } else {
                onApiListener!!.onFailure(
                    "We regret for the inconvenience. Please try after some time"
                )
            }
        } else if (requestTag == "api/tm/fleetmanager/update") {
            val mResponse = response as CommonResponse?
            if (mResponse != null) {
                onApiListener?.onSuccess(mResponse, "api/tm/fleetmanager/update")
            } else {
                onApiListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    /**
     * FUNCTION ON FAILURE OF APIS
     */
    override fun onFailure(errorMessage: String?) {
        // Transport-level errors are passed through unchanged, so the listener may receive null.
        onApiListener?.onFailure(errorMessage)
    }

}
