/*
 * Builds the bus assistant list and delete requests, sends them through the shared ApiService
 * instance, and relays the results to one onApiListener. Each call stores its listener and context
 * in fields, so a later call replaces the listener that receives any reply. ApiService reports
 * back to onSuccess with a request tag, which selects the expected response type.
 */
package com.torvobex.transportmanager.activities.bus_assistants

import android.content.Context

import com.torvobex.transportmanager.models.BusAssistantListResponse
import com.torvobex.transportmanager.models.CommonRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.ViewBusAssistantRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class BusAssistantsInteractor : IApisCallbacks<Any> {
    var mListner: onApiListener? = null
    var mContext: Context? = null

    fun callBusAssistantListApi(context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext = context
        val request = CommonRequest()
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.api_key = CommonInfo.getApiKey(mContext!!)
        // user_id is set only for fleet managers; for other users the request is sent without it.
        if (CommonInfo.isFleetManager(mContext!!))
            request.user_id = CommonInfo.getUserId(mContext!!)

        request.language = CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callBusAssistantListApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callDeleteBusAssistantApi(mContext: Context, busAssistantId: String, mClick: onApiListener?) {
        this.mContext = mContext
        mListner = mClick
        // Delete reuses the view request model, carrying the assistant's id in
        // vehicle_assistant_id.
        val request = ViewBusAssistantRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)
        request.vehicle_assistant_id = busAssistantId
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeleteBusAssistantApi(request)
    }

    /**
     * A null list or delete response is turned into a failure with Constants.ERROR_MESSAGE; any
     * other tag is passed through unchanged.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if (requestTag.equals("api/helper/list")) {
            val mBusAssistantListResponse = response as BusAssistantListResponse?
            if (mBusAssistantListResponse != null) {
                mListner?.onSuccess(mBusAssistantListResponse, requestTag!!)
            } else {
                mListner?.onFailure(Constants.ERROR_MESSAGE)
            }
        } else if (requestTag.equals("api/tm/helper/delete")) {
            val mCommonResponse = response as CommonResponse?
            if (mCommonResponse != null) {
                mListner?.onSuccess(mCommonResponse, requestTag!!)
            } else {
                mListner?.onFailure(Constants.ERROR_MESSAGE)
            }
        } else {
            mListner?.onSuccess(response!!, requestTag!!)
        }
    }

    /**
     * Network or service errors go straight to the listener with the given message.
     */
    override fun onFailure(errorMessage: String?) {
        mListner?.onFailure(errorMessage)
    }

    /**
     * Implemented by BusAssistantsPresenter; onSuccess is always given a non-null response and
     * tag.
     */
    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }
}
