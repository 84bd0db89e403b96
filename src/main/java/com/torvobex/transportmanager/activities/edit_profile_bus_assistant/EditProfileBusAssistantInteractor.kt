/*
 * Builds the view and update requests for a bus assistant's profile, fills in the stored API key
 * and customer id from the given Context, and sends them through the shared ApiService instance.
 * Each call method stores its Context and listener before sending, so results that come back
 * through onSuccess or onFailure go to the listener of the latest call.
 */
package com.torvobex.transportmanager.activities.edit_profile_bus_assistant

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateBusAssistantRequest
import com.torvobex.transportmanager.models.ViewAssistantResponse
import com.torvobex.transportmanager.models.ViewBusAssistantRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class EditProfileBusAssistantInteractor: IApisCallbacks<Any> {

    private var mContext: Context? = null


    private var mListner: onApiListener? = null

    fun callViewBusAssistantProfileApi(context: Context, busAssistantId: String,mClick: onApiListener) {
        this.mContext = context
        this.mListner = mClick


        val request = ViewBusAssistantRequest()
        // mContext was set just above, so both let blocks run and read their values from
        // CommonInfo.
        request.api_key = mContext?.let { CommonInfo.getApiKey(it) }
        request.customer_id = mContext?.let { CommonInfo.getCustomerId(it) }
        request.vehicle_assistant_id = busAssistantId


        // This object is registered as the callbacks before the request is issued, in the same
        // order as in the update method.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewVehicleAssistantApi(request)


    }

    fun callUpdateBusAssistantProfileApi(context: Context,  updateBusAssistantRequest: UpdateBusAssistantRequest, mClick: EditProfileBusAssistantInteractor.onApiListener) {
        mContext = context
        mListner = mClick

        // Overwrites any customer id or API key the caller already put on the request.
        updateBusAssistantRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        updateBusAssistantRequest.api_key = CommonInfo.getApiKey(mContext!!)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callUpdateVehicleAssistantApi(updateBusAssistantRequest)
    }

    /**
     * Casts the result to the type for its request tag; a tag other than these two is dropped
     * without calling the listener.
     */
    override fun onSuccess(response: Any, requestTag: String) {
        if (requestTag == "api/helper/view") {

            val response: ViewAssistantResponse = response as ViewAssistantResponse
            mListner!!.onSuccess(response, requestTag)
        }
        else  if (requestTag == "api/tm/helper/update") {

            val response: CommonResponse = response as CommonResponse
            mListner!!.onSuccess(response, requestTag)
        }
    }

    /**
     * Assumes one of the call methods has already set the listener.
     */
    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }


    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }

}
