/*
 * Builds a holidays and vacations list request from stored account settings plus the chosen month
 * and year. It sends the request through the shared ApiService and relays the outcome to one
 * OnApiListener. The interactor registers itself as ApiService's callback target and forwards only
 * responses whose tag matches this request.
 */
package com.torvobex.transportmanager.activities.holidays_vocations

import android.content.Context

import com.torvobex.transportmanager.models.HolidaysVocationsRequest
import com.torvobex.transportmanager.models.HolidaysVocationsResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class HolidaysVocationsInteractor : IApisCallbacks<Any> {

    /**
     * Both fields are overwritten on each call, so only the most recent caller's listener receives
     * results.
     */
    var mContext: Context? = null
    var onApiListener: OnApiListener? = null

    interface OnApiListener {
        fun onSuccess(response: Any?, tag: String?)
        fun onFailure(errorMessage: String?)
    }

    fun callHolidaysVocationsListApi(
        context: Context,
        month: String,
        year: String,
        mClick: OnApiListener
    ) {
        onApiListener = mClick
        mContext = context
        val holidaysVocationsRequest = HolidaysVocationsRequest()
        holidaysVocationsRequest.api_key = CommonInfo.getApiKey(mContext!!)
        holidaysVocationsRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        holidaysVocationsRequest.language = CommonInfo.getLanguage(mContext!!)
        holidaysVocationsRequest.month = month
        holidaysVocationsRequest.year = year
        ApiService.getInstance().callHolidaysVocationsList(holidaysVocationsRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // String?.equals returns false for a null tag, so untagged responses and responses for
        // other endpoints are dropped without notifying the listener.
        if (requestTag.equals("api/fm/list/holidays_vacation")) {
            // The nullable cast lets a null response reach the failure branch, while a response of
            // another type throws ClassCastException.
            val holidaysVocationsResponse = response as HolidaysVocationsResponse?
            if (holidaysVocationsResponse != null) {
                onApiListener?.onSuccess(holidaysVocationsResponse, requestTag)
            } else {
                onApiListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    /**
     * Failures are not filtered by tag; every one goes straight to the listener.
     */
    override fun onFailure(errorMessage: String?) {
        onApiListener?.onFailure(errorMessage)
    }
}
