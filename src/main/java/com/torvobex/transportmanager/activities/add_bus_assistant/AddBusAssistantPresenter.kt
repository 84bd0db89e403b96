/*
 * Sits between an AddBusAssistantView and the interactor. It checks connectivity, shows progress
 * and starts the request. It then hides progress and turns the interactor's callbacks into either
 * a success message or an error on the view. The presenter itself is the listener handed to the
 * interactor.
 */
package com.torvobex.transportmanager.activities.add_bus_assistant

import android.content.Context

import com.torvobex.transportmanager.models.AddBusAssistantRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Utils

class AddBusAssistantPresenter(var mView: AddBusAssistantView?,
                               var mInteractor: AddBusAssistantInteractor?) :
    AddBusAssistantInteractor.OnApiListener {

    var mContext: Context? = null

    fun callAddBusAssistant(mContext: Context, addBusAssistantRequest: AddBusAssistantRequest) {
        this.mContext = mContext
        // With no connection, no request is made and progress is never shown, so there is nothing
        // to hide.
        if(!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callAddBusAssistant(mContext, addBusAssistantRequest, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView?.hideProgress()
        if (requestTag!!.equals("api/tm/helper/add")) {
            val response = mResponse as CommonResponse?
            if(response!!.result) {
                mView?.onAddBusAssistantSuccess(response.message)
            } else {
                mView?.setError(response.message)
            }
        }
    }

    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message!!)
    }
}
