/*
 * Builds the list and delete requests from the stored API key, customer id and language, and sends
 * them through ApiService. It registers itself as ApiService's callback and passes results on to
 * one onApiListener, which is the presenter. Success results are routed by request tag and cast to
 * the matching response type. Failures carry no tag, so the listener has to work out which call
 * failed.
 */
package com.torvobex.transportmanager.activities.fleet_managers

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.FleetManagerResponse
import com.torvobex.transportmanager.models.ViewFleetManagerRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

/**
 * Interactor class
 */

class FleetManagersInteractor : IApisCallbacks<Any> {

    /**
     * Overwritten on every call, so only the most recent caller receives the results.
     */
    private var mListner: onApiListener? = null
    private var mContext: Context? = null

//Fleet Manager List Api Interactor-----------------------------------------------------------------------------------------------

    /**
     * Call CallFleetManagerListApi
     */
    fun callFleetManagerListApi(context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context

        val fleetManagersListRequest = HomeDataRequest()

        // mContext!! throws if a null context was passed in.
        fleetManagersListRequest.api_key = CommonInfo.getApiKey(mContext!!)
        fleetManagersListRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        fleetManagersListRequest.language = CommonInfo.getLanguage(mContext!!)

        ApiService.getInstance().callFleetManagerListApi(fleetManagersListRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * Call CallDeleteFleetManagerApi
     */
    fun callDeleteFleetManagerApi(context: Context?, fleetManagerId: String, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = ViewFleetManagerRequest()

        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        // fm_id carries the id that the presenter took from the swiped row.
        request.fm_id = fleetManagerId

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeleteFleetManagerApi(request)
    }

//----------------------------------------------------------------------------------------------------

    /**
     * To get the onSuccess call back and switch between all success calls
     */
    override fun onSuccess(response: Any, requestTag: String) {

        // The tag must exactly equal one of these strings. A response whose type does not match
        // its tag throws ClassCastException, and any other tag is dropped without notifying the
        // listener.
        if (requestTag == "api/fleetmanager/list") {
            mListner!!.onSuccess(response as FleetManagerResponse, requestTag)
        } else if (requestTag == "api/tm/fleetmanager/delete") {
            mListner!!.onSuccess(response as CommonResponse, requestTag)
        }
    }

    /**
     * To get the onFailure call back and switch between all failure calls
     */
    override fun onFailure(errorMessage: String) {
        // No request tag is available here. The presenter tells a failed delete from a failed list
        // load by whether it still holds a pending row.
        mListner!!.onFailure(errorMessage)
    }

    /**
     * interface listener to get callback in presenter
     */
    interface onApiListener {
        /**
         * The response arrives as Any?, so the receiver casts it according to requestTag.
         */
        fun onSuccess(mResponse: Any?, requestTag: String)
        fun onFailure(message: String?)
    }
}
