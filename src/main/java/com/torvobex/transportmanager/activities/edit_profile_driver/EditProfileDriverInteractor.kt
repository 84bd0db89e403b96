/*
 * Sends view and update requests for a driver's profile through the shared ApiService instance,
 * adding the stored API key and customer id read through CommonInfo. Each call stores its Context
 * and listener first and registers this object as callbacks before sending, and onSuccess picks
 * the response type from the request tag before passing it on.
 */
package com.torvobex.transportmanager.activities.edit_profile_driver

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateDriverRequest
import com.torvobex.transportmanager.models.ViewDriverRequest
import com.torvobex.transportmanager.models.ViewDriverResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class EditProfileDriverInteractor: IApisCallbacks<Any>{

    private var mContext: Context? = null


    private var mListner: onApiListener? = null
    fun callViewDriverProfileApi(context: Context, driverId: String,mListener: onApiListener) {
        mContext = context
        mListner = mListener
        val request = ViewDriverRequest()
        // Both values come from the Context set two lines above.
        request.api_key=mContext?.let { CommonInfo.getApiKey(it) }
        request.customer_id = mContext?.let { CommonInfo.getCustomerId(it) }
        request.driver_id = driverId

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewDriverApi(request)
    }

    fun callUpdateDriverApi(context: Context, updateDriverRequest: UpdateDriverRequest, mClick: onApiListener) {
        mContext = context
        mListner = mClick

        // Replaces any customer id or API key already set on the request.
        updateDriverRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        updateDriverRequest.api_key = CommonInfo.getApiKey(mContext!!)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().updateDriver(updateDriverRequest)
    }
    /**
     * Only "api/driver/view" and "api/tm/driver/update" are forwarded; any other tag reaches no
     * listener.
     */
    override fun onSuccess(response: Any, requestTag: String) {
        if (requestTag == "api/driver/view") {

            val response: ViewDriverResponse = response as ViewDriverResponse
            // With no listener set the view result is skipped, while the update branch below needs
            // one to be set.
            mListner?.onSuccess(response, requestTag)
        }
        else  if (requestTag == "api/tm/driver/update") {

            val response: CommonResponse = response as CommonResponse
            mListner!!.onSuccess(response, requestTag)
        }
    }

    /**
     * Passes the message on unchanged, possibly null, when a listener has been set.
     */
    override fun onFailure(errorMessage: String?) {
        mListner?.onFailure(errorMessage)
    }
    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }

}
