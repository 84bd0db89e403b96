/*
 * Sits between EditProfileBusAssistantView and the interactor: it checks connectivity, shows
 * progress, asks the interactor to send the request with itself as listener, then hides progress
 * and routes the parsed reply to the view by request tag. Both network paths end in either a
 * details or success callback, or in setError on the view.
 */
package com.torvobex.transportmanager.activities.edit_profile_bus_assistant

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateBusAssistantRequest
import com.torvobex.transportmanager.models.ViewAssistantResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class EditProfileBusAssistantPresenter(var mView: EditProfileBusAssistantView?, var mInteractor: EditProfileBusAssistantInteractor?) :
    EditProfileBusAssistantInteractor.onApiListener {

    var mContext: Context? = null

    fun callViewBusAssistantProfile(mContext: Context, busAssistantId: String) {
        this.mContext = mContext
        // When offline only the error is shown; the interactor is not called, so no progress is
        // shown either.
        if (!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callViewBusAssistantProfileApi(mContext, busAssistantId,this)

        }
    }

    fun callUpdateBusAssistantProfile(mContext: Context, updateBusAssistantRequest: UpdateBusAssistantRequest) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView?.setError(Constants.ERROR_MESSAGE)
        } else {
            mView?.showProgress()
            mInteractor?.callUpdateBusAssistantProfileApi(mContext, updateBusAssistantRequest,this)

        }
    }
    /**
     * Progress is hidden first for every tag, before the result is checked.
     */
    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView?.hideProgress()
        if (requestTag == "api/helper/view") {

            val response = mResponse as ViewAssistantResponse
            // On success only the first entry of the list is passed to the view.
            if (response.result!!) {
                mView?.setVehicleAssistantDetails(response.list?.get(0)!!)

            } else {
                mView?.setError(response.message!!)
            }
        }else  if (requestTag == "api/tm/helper/update") {

            // The update reply's result chooses between the success callback and setError, both
            // carrying the same message.
            val response = mResponse as CommonResponse
            if (response.result) {
                mView?.onUpdateVehicleAssistantSuccess(response.message)

            } else {
                mView?.setError(response.message)
            }


        }
    }

    /**
     * Failures also end with progress hidden and the message passed on as the error.
     */
    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message!!)

    }
}
