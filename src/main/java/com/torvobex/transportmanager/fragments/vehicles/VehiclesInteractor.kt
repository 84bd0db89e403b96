/*
 * Builds a home data request from stored account settings and sends it through the shared
 * ApiService instance. It then relays the result to the listener given for that call. The listener
 * and context are kept in fields so the later onSuccess and onFailure callbacks can reach them.
 * The response is cast to HomeDataResponse before it is passed on.
 */
package com.torvobex.transportmanager.fragments.vehicles

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.HomeDataResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class VehiclesInteractor : IApisCallbacks<Any> {
    private var mListner: onApiListener? = null
    private var mContext : Context? = null

    fun callHomeDataApi(context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        // user_id is set only for fleet managers. Other users send the request without it.
        if (CommonInfo.isFleetManager(context))
        {
            request.user_id = CommonInfo.getUserId(context)
        }
        request.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callHomeDataApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        val mResponse = response as HomeDataResponse
        mListner!!.onSuccess(mResponse, requestTag)
    }

    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

    interface onApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String)
        fun onFailure(message: String?)
    }
}
