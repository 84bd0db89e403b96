/*
 * Sends the add-bus-assistant request through the shared ApiService singleton and passes the
 * result to one OnApiListener. callAddBusAssistant stores the context and listener, fills in the
 * API key and customer id from CommonInfo, registers this object as the service's callback and
 * then starts the call. onSuccess and onFailure later forward to the stored listener. Because the
 * callback is set on a singleton, it has to be registered before each call.
 */
package com.torvobex.transportmanager.activities.add_bus_assistant

import android.content.Context

import com.torvobex.transportmanager.models.AddBusAssistantRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AddBusAssistantInteractor : IApisCallbacks<Any?> {

    var mListener: OnApiListener? = null
    var mContext: Context? = null

    fun callAddBusAssistant(mContext: Context, addBusAssistantRequest: AddBusAssistantRequest,
                            mListener :OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        // Credentials are written onto the caller's request object, so any values set on it
        // earlier are replaced.
        addBusAssistantRequest.api_key = CommonInfo.getApiKey(mContext)
        addBusAssistantRequest.customer_id = CommonInfo.getCustomerId(mContext)
        ApiService.getInstance()?.setApisCallbacks(this)
        ApiService.getInstance()?.callAddBusAssistantApi(addBusAssistantRequest)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Only responses tagged with this endpoint are forwarded; responses with any other tag are
        // dropped without a callback.
        if (requestTag.equals("api/tm/helper/add")) {
            val commonResponse = response as CommonResponse?
            if(commonResponse != null) {
                mListener?.onSuccess(commonResponse, "api/tm/helper/add")
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }


    interface OnApiListener {
        fun onFailure(message: String?)
        fun onSuccess(mResponse: Any?, requestTag: String?)
    }

}
