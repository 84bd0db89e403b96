/*
 * Builds the running-vehicles request from values CommonInfo reads through the given Context,
 * sends it through the ApiService instance and relays the reply to the OnApiListener of the latest
 * call. The context and the listener are stored on each call, so a second call replaces both. The
 * presenter, as that listener, turns the reply into view updates.
 */
package com.torvobex.transportmanager.activities.running_vehicles_list

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class RunningVehiclesListInteractor : IApisCallbacks<Any> {

    var context: Context? = null
    var onApiListener: OnApiListener? = null

    fun callRunningVehiclesList(context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener
        val commonRequest =
            HomeDataRequest()
        commonRequest.api_key = CommonInfo.getApiKey(context)
        commonRequest.customer_id = CommonInfo.getCustomerId(context)

        // user_id is filled in only for fleet managers, and is left unset here for other users.
        if (CommonInfo.isFleetManager(context)) commonRequest.user_id = CommonInfo.getUserId(context)
        commonRequest.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callRunningVehicleApi(commonRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Both callbacks use the null-safe call, so a reply that arrives with no listener stored
        // is dropped.
        onApiListener?.onSuccess(response, requestTag)
    }

    override fun onFailure(errorMessage: String?) {
        onApiListener?.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(errorMsg: String?)
    }
}
