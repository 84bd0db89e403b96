/*
 * Requests the per-title user count from the server and passes the outcome to one listener.
 * callUserCountApi stores the context and the listener, fills a HomeDataRequest with the api key,
 * customer id and user id from CommonInfo, registers itself on the shared ApiService and then
 * sends the call. The ApiService callbacks forward the result through OnApiListener.
 */
package com.torvobex.transportmanager.activities.users

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.UserCountResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class UsersInteractor : IApisCallbacks<Any> {

    var mListener: OnApiListener? = null
    var mContext: Context? = null

    interface OnApiListener {
        fun onSuccess(mResponse: Any, requestTag: String?)
        fun onFailure(message: String?)
    }

    fun callUserCountApi(mContext: Context, mListener: OnApiListener) {
        this.mContext = mContext
        this.mListener = mListener
        val mRequest = HomeDataRequest()
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        mRequest.user_id = CommonInfo.getUserId(mContext)
        // Registration comes before the call so that the reply reaches this instance.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callUserCount(mRequest)
    }

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Only replies tagged api/tm/user/count are handled, and other tags are ignored. A null
        // body is reported as Constants.ERROR_MESSAGE, and a non-null body of another type makes
        // the cast throw.
        if (requestTag.equals("api/tm/user/count")) {

            val userCountResponse = response as UserCountResponse?
            if (userCountResponse != null) {
                mListener?.onSuccess(userCountResponse, requestTag)
            } else {
                mListener?.onFailure(Constants.ERROR_MESSAGE)
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        // Forwards the message unchanged, even when it is null.
        mListener?.onFailure(errorMessage)
    }
}
