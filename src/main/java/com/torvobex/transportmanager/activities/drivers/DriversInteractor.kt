/*
 * Builds the request bodies for the driver list and driver delete calls from values CommonInfo
 * stores, and sends them through the shared ApiService instance, registering itself as that
 * service's callback target. Each reply arrives in onSuccess with a request tag, and the tag
 * decides which response type the reply is cast to before it goes on to the listener. Only one
 * listener is kept, and each call replaces it, so an earlier request that has not returned yet
 * reports to the newest caller.
 */
package com.torvobex.transportmanager.activities.drivers

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.DriverResponse
import com.torvobex.transportmanager.models.ViewDriverRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class DriversInteractor : IApisCallbacks<Any> {
    private var mContext: Context? = null
    private var mListner: onApiListener? = null

    interface onApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String)
        fun onFailure(message: String?)
    }

    fun callDriverListApi(context: Context?, mClick: onApiListener?) {
        this.mListner = mClick
        this.mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        // user_id is filled in only when CommonInfo reports a fleet manager; for other users the
        // field is left unset.
        if (CommonInfo.isFleetManager(context))
            request.user_id = CommonInfo.getUserId(context)
        request.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callDriverListApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callDeleteDriverApi(context: Context?, driverId: String, mClick: onApiListener?) {
        this.mListner = mClick
        this.mContext = context
        val request = ViewDriverRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.driver_id = driverId
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeleteDriverApi(request)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // The tag is the API path of the request. A tag that matches neither branch is dropped,
        // and the listener gets no call for it.
        if (requestTag == "api/driver/list") {
            val response1 = response as DriverResponse
            this.mListner!!.onSuccess(response1, requestTag)
        } else if (requestTag == "api/tm/driver/delete") {
            val response1 = response as CommonResponse
            this.mListner!!.onSuccess(response1, "api/tm/driver/delete")

        }
    }

    /**
     * Failures come without a tag, so the listener cannot tell which request failed from this call
     * alone.
     */
    override fun onFailure(errorMessage: String) {
        this.mListner!!.onFailure(errorMessage)
    }
}
