/*
 * Builds the request objects for the shift list and for a shift time change, sends them through
 * the shared ApiService instance, and registers itself as that service's callback. Each call saves
 * the given listener, so a response goes to whichever listener made the latest call. The response
 * arrives with a request tag that the presenter uses to tell the two replies apart.
 */
package com.torvobex.transportmanager.activities.shifts

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.UpdateShiftTimeRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class ShiftInteractor : IApisCallbacks<Any> {
    private var mContext: Context? = null
    private var mListner: onApiListener? = null

    fun callShiftListApi(context:Context?,  mClick: onApiListener?) {
        mListner = mClick
        mContext=context

        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        // Only fleet managers send their user id with the list request; other users send just the
        // api key, customer id and language.
        if (CommonInfo.isFleetManager(mContext!!))
        {
            request.user_id = CommonInfo.getUserId(mContext!!)
        }

        request.language= CommonInfo.getLanguage(mContext!!)
        ApiService.getInstance().callShiftListApi(request)
        (ApiService.getInstance()!!.setApisCallbacks(this))

    }

    fun updateShiftTimeApi(context:Context?,  shiftId:String, startTime:String, endTime:String,  mClick: onApiListener?) {

        mListner = mClick
        mContext=context

        // Unlike the list request, this one carries no language or user id.
        val request = UpdateShiftTimeRequest()
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)

        request.shift_id = shiftId
        request.start_time = startTime
        request.end_time = endTime


        ApiService.getInstance().updateShiftTime(request)
        (ApiService.getInstance()!!.setApisCallbacks(this))

    }

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)

    }

    override fun onSuccess(response: Any, requestTag: String) {
        mListner!!.onSuccess(response, requestTag)
    }

    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

}
