/*
 * Builds the pending-orders request from the stored api key, customer id and language, then sends
 * it through the shared ApiService with itself registered as the callback. The reply is checked by
 * tag. A non-null pending_list response goes to the stored listener, a null one becomes a generic
 * error, and other tags are ignored. Context and listener live in fields, so each call replaces
 * them.
 */
package com.torvobex.transportmanager.fragments.add_order_details

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.PendingOrdersListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AddOrderDetailsInteractor : IApisCallbacks<Any> {
    var mContext: Context? = null
    var mListener: OnApiListener? = null

    interface OnApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

    fun callPendingOrdersListApi(context: Context, onApiListener: OnApiListener) {
        mContext = context
        mListener = onApiListener

        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.language = CommonInfo.getLanguage(mContext!!)

        // Registering before the call lets the service's reply reach this instance.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callPendingOrdersList(request)
    }


    override fun onSuccess(response: Any?, requestTag: String) {
        if (requestTag == "api/fm/dispatch/pending_list") {
            // The nullable cast lets an empty reply become Constants.ERROR_MESSAGE instead of
            // throwing.
            val pendingOrdersListResponse = response as PendingOrdersListResponse?
            if (pendingOrdersListResponse != null) mListener?.onSuccess(
                pendingOrdersListResponse,
                requestTag
            )
            else mListener?.onFailure(Constants.ERROR_MESSAGE)
        }
    }

    override fun onFailure(errorMessage: String) {
        mListener?.onFailure(errorMessage)
    }
}
