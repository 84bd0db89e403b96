/*
 * Sits between EditTransportManagerView and the interactor, acting as the interactor's listener.
 * Each call checks connectivity, shows progress and starts the request. The reply callbacks hide
 * progress, then use the response's result flag to choose between showing data or a success
 * message and showing the server's error text.
 */
package com.torvobex.transportmanager.activities.edit_transport_manager

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateTransportManagerRequest
import com.torvobex.transportmanager.models.ViewTransportManagerResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class EditTransportManagerPresenter(val mView : EditTransportManagerView,
                                    val mInteractor : EditTransportManagerInteractor) : EditTransportManagerInteractor.OnApiListener {

    var mContext : Context? = null
    fun callViewFleetManagerProfile(mContext: Context, transportManagerId: String) {
        this.mContext = mContext
        // When offline it returns before showProgress, so there is no progress indicator left to
        // hide.
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
            return
        }
        mView.showProgress()
        mInteractor.callViewTransportManagerProfileApi(mContext,transportManagerId,this)
    }

    fun callUpdateTransportManagerProfile(mContext: Context,updateTransportManagerRequest: UpdateTransportManagerRequest) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
            return
        }
        mView.showProgress()
        mInteractor.callUpdateTransportManagerProfileApi(mContext,updateTransportManagerRequest,this)
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Progress is hidden before branching, so every reply, including one with an unknown tag,
        // clears the indicator.
        mView.hideProgress()
        if(requestTag.equals("api/tm/transportmanager/view")) {
            // Here result is a nullable Boolean. With result true and a list of one entry, that
            // entry goes to the view. With result false, the message is shown instead.
            if ((mResponse as ViewTransportManagerResponse).result!!){
                // Only the first list entry is used, so a profile request is expected to return
                // the single matching manager.
                mView.setTransportManagerDetails(mResponse.list?.get(0)!!)
            }
            else
                mView.setError(mResponse.message!!)
        }
        else if (requestTag.equals("api/tm/transportmanager/update")){
            if ((mResponse as CommonResponse).result){
                mView.onUpdateTransportManagerSuccess(mResponse.message)
            }
            else
                mView.setError(mResponse.message)
        }
    }

    override fun onFailure(message: String?) {
        // Failures end the same way as rejected replies: progress is hidden and the message is
        // shown as an error.
        mView.hideProgress()
        mView.setError(message!!)
    }
}
