/*
 * Sends the device health request and relays its outcome. callDeviceHealthApi stores the listener
 * and fills a DeviceHealthRequest from CommonInfo settings plus the given IMEI. It then registers
 * this object as the callbacks of the shared ApiService instance and starts the call, and
 * onSuccess and onFailure pass the result to the stored listener unchanged.
 */
package com.torvobex.transportmanager.fragments.device_health_report

import android.content.Context
import com.torvobex.transportmanager.models.DeviceHealthRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class DeviceHealthReportInteractor : IApisCallbacks<Any?> {
    var mListner: OnApiListener? = null
    var mContext: Context? = null
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        if (mListner != null) mListner!!.onSuccess(mResponse, requestTag)
    }

    override fun onFailure(message: String?) {
        if (mListner != null) mListner!!.onFailure(message)
    }

    fun callDeviceHealthApi(mContext: Context, imei: String, mListner: OnApiListener) {
        this.mContext = mContext
        this.mListner = mListner
        val mRequest = DeviceHealthRequest()
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.imei = imei
        mRequest.language = CommonInfo.getLanguage(mContext)
        // Registration comes before the call, so this interactor is the callback receiver when the
        // request is made.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeviceHealthApi(mRequest)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }
}
