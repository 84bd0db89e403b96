/*
 * Connects the fragment's view to the interactor. callDeviceHealthReport checks connectivity and
 * reports Constants.ERROR_MESSAGE when offline. Otherwise it shows progress and hands the request
 * to the interactor, with itself as the listener. Its callbacks hide progress, then either pass
 * the response's DeviceHealth list to the view or report an error message.
 */
package com.torvobex.transportmanager.fragments.device_health_report

import android.content.Context
import com.torvobex.transportmanager.models.DeviceHealthResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class DeviceHealthReportPresenter(
    var mView: DeviceHealthReportView?,
    var mInteractor: DeviceHealthReportInteractor?
) :
    DeviceHealthReportInteractor.OnApiListener {
    var mContext: Context? = null
    fun callDeviceHealthReport(mContext: Context, imei: String) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            if (mView != null) mView!!.setError(Constants.ERROR_MESSAGE)
        } else {
            if (mView != null) mView!!.showProgress()
            if (mInteractor != null) mInteractor!!.callDeviceHealthApi(mContext, imei, this)
        }
    }
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        if (mView != null) mView!!.hideProgress()
        // The untyped response is cast to DeviceHealthResponse; a true result sends the list to
        // the view, and a false one sends the response's message as an error.
        val response = mResponse as DeviceHealthResponse
        val flag = response.result
        if (flag!!) {
            val list = response.list
            if (mView != null) mView!!.setDeviceHealthReport(list!!)
        } else {
            if (mView != null) mView!!.setError(response.message)
        }
    }

    override fun onFailure(message: String?) {
        if (mView != null) mView!!.hideProgress()
        if (mView != null) mView!!.setError(message)
    }
}
