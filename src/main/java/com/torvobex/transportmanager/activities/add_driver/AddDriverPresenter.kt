/*
 * Links AddDriverView to AddDriverInteractor. callAddDriver checks connectivity, shows progress
 * and hands itself to the interactor as the listener. onSuccess or onFailure then hides progress
 * and sends a message to the view. Because the view and interactor are nullable, calls on a null
 * one are skipped.
 */
package com.torvobex.transportmanager.activities.add_driver

import android.content.Context

import com.torvobex.transportmanager.models.AddDriverRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class AddDriverPresenter(
    var mView: AddDriverView?,
    var mInteractor: AddDriverInteractor?
) : AddDriverInteractor.OnApiListener {

    var mContext: Context? = null

    fun callAddDriver(mContext: Context, addDriverRequest: AddDriverRequest) {
        this.mContext = mContext
        // With no connection, no request is sent and no progress is shown. The view only receives
        // Constants.ERROR_MESSAGE.
        if (!Utils.isConnected(mContext)) {
            mView?.setError(Constants.ERROR_MESSAGE)
        } else {
            mView?.showProgress()
            mInteractor?.callAddDriverApi(mContext, addDriverRequest, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView?.hideProgress()
        when (requestTag) {
            "api/tm/driver/add" -> {
                val response = mResponse as CommonResponse
                // A non-null response can still fail: when result is false, the server's message
                // goes to setError instead of the success callback.
                if (response.result) {
                    mView?.onAddDriverSuccess(response.message)
                } else {
                    mView?.setError(response.message)
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message!!)
    }
}
