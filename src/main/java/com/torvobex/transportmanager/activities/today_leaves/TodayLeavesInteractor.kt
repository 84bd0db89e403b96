/*
 * Builds the today's-leave request from the stored API key and customer id and hands it to the
 * shared ApiService, with this interactor registered as the service's callback. Replies come back
 * through onSuccess or onFailure and go on to the listener saved by the latest
 * callTodayLeavesListApi call.
 */
package com.torvobex.transportmanager.activities.today_leaves

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.TodaysLeaveResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class TodayLeavesInteractor : IApisCallbacks<Any> {

    var mContext: Context? = null
    var mListener: OnApiListener? = null

    fun callTodayLeavesListApi(mContext: Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener

        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext)
        request.customer_id = CommonInfo.getCustomerId(mContext)

        // The callback is registered on the shared instance before the request is sent, so the
        // reply is routed to this interactor.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callTodayLeavesApi(request)

    }

    override fun onSuccess(mResponse: Any?, requestTag: String) {

        // A reply with any other tag is ignored, and the listener hears nothing about it.
        if (requestTag.equals("api/tm/leave/todayslist")) {

            val mResponse1 = mResponse as TodaysLeaveResponse?

            if (mResponse != null) {
                mListener?.onSuccess(mResponse1, requestTag)
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }

    }

    override fun onFailure(message: String) {
        mListener?.onFailure(message)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String)
        fun onFailure(message: String)
    }
}
