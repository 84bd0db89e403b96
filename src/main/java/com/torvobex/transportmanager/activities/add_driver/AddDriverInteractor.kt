/*
 * Sends an add-driver request through ApiService and passes the result to one OnApiListener.
 * callAddDriverApi stores the listener, fills in api_key and customer_id from CommonInfo,
 * registers this object as ApiService's callback and then makes the call. ApiService reports back
 * through onSuccess or onFailure, which forward to the stored listener. Until a call has set
 * mListener, both callbacks do nothing.
 */
package com.torvobex.transportmanager.activities.add_driver

import android.content.Context

import com.torvobex.transportmanager.models.AddDriverRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AddDriverInteractor : IApisCallbacks<Any> {

    var mListener: OnApiListener? = null
    var mContext: Context? = null


    /**
     * Replaces any api_key and customer_id already set on the caller's request object.
     */
    fun callAddDriverApi(mContext: Context, mRequest: AddDriverRequest, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAddDriverApi(mRequest)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Only the matching tag is handled. A response with any other tag is dropped without
        // telling the listener.
        when (requestTag) {
            "api/tm/driver/add" -> {
                if (response != null) {
                    mListener?.onSuccess(response as CommonResponse, requestTag)
                } else {
                    mListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }

}
