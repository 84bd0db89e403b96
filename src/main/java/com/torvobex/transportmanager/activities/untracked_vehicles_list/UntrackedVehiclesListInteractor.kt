/*
 * Builds the untracked vehicles request from stored account values and forwards the API callbacks
 * to the presenter. callUntrackedVehiclesList keeps the context and listener, fills in the
 * request, starts the call on the shared ApiService instance and registers itself there for
 * callbacks. onSuccess and onFailure pass results through unchanged and drop them when no listener
 * has been set.
 */
package com.torvobex.transportmanager.activities.untracked_vehicles_list

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class UntrackedVehiclesListInteractor : IApisCallbacks<Any?> {
    var onApiListener: OnApiListener? = null
    var context: Context? = null

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(errorMsg: String?)
    }

    fun callUntrackedVehiclesList(context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener
        val reqModel: HomeDataRequest = HomeDataRequest()
        reqModel.setApi_key(CommonInfo.getApiKey(context))
        reqModel.setCustomer_id(CommonInfo.getCustomerId(context))
        // The user id is sent only for fleet managers; for other accounts it stays unset in the
        // request.
        if (CommonInfo.isFleetManager(context)) {
            reqModel.setUser_id(CommonInfo.getUserId(context))
        }
        reqModel.setLanguage(CommonInfo.getLanguage(context))
        ApiService.getInstance().callUnTrackedVehicleApi(reqModel)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        if (onApiListener != null) onApiListener!!.onSuccess(response, requestTag)
    }

    override fun onFailure(errorMessage: String?) {
        if (onApiListener != null) onApiListener!!.onFailure(errorMessage)
    }
}
