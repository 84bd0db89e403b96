/*
 * Sends the view and update requests for a transport manager's profile through the ApiService
 * singleton and hands the results back to one listener. Each call method first stores the context
 * and listener. It then fills the api key and customer id from CommonInfo, registers this object
 * as the ApiService callback, and fires the request. ApiService later calls onSuccess with a
 * request tag, and the tag picks the response type to cast to. A null response becomes a failure
 * carrying Constants.ERROR_MESSAGE, and any tag other than the view or update path is ignored.
 */
package com.torvobex.transportmanager.activities.edit_transport_manager

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateTransportManagerRequest
import com.torvobex.transportmanager.models.ViewTransportManagerRequest
import com.torvobex.transportmanager.models.ViewTransportManagerResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class EditTransportManagerInteractor : IApisCallbacks<Any> {
    /**
     * Only one listener is kept, so a second call made before the first reply arrives replaces the
     * receiver of both replies.
     */
    var onApiListener: OnApiListener? = null
    var mContext: Context? = null

    fun callViewTransportManagerProfileApi(
        context: Context,
        transportManagerId: String,
        mClick: OnApiListener
    ) {
        mContext = context
        onApiListener = mClick
        val request = ViewTransportManagerRequest()
        // The context passed in was stored just above, so the non-null assertions here rely on
        // that earlier assignment.
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.tm_id = transportManagerId
        // Registration comes before the request so the callback target is already in place when
        // the reply is delivered.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewTransportMangerApi(request)
    }

    fun callUpdateTransportManagerProfileApi(
        context: Context,
        updateTransportManagerRequest: UpdateTransportManagerRequest,
        mClick: OnApiListener
    ) {
        mContext = context
        onApiListener = mClick
        // These two fields overwrite any values the caller set on the request, so callers only
        // need to fill in the profile fields.
        updateTransportManagerRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        updateTransportManagerRequest.api_key = CommonInfo.getApiKey(mContext!!)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callUpdateTransortManagerApi(updateTransportManagerRequest)
    }

    override fun onSuccess(response: Any?, requestTag: String) {
        // The tag must match this exact path, and the same string is passed on so the presenter
        // can branch on it in turn.
        if (requestTag == "api/tm/transportmanager/view") {
            // The nullable cast lets a null response through to the check below, but a response of
            // any other type throws ClassCastException.
            val viewTransportManagerResponse = response as ViewTransportManagerResponse?
            if (viewTransportManagerResponse != null)
                onApiListener?.onSuccess(viewTransportManagerResponse, "api/tm/transportmanager/view")
            else
                onApiListener?.onFailure(Constants.ERROR_MESSAGE)
        } else if (requestTag.equals("api/tm/transportmanager/update")) {
            val updateTransportManagerResponse = response as CommonResponse?
            if (updateTransportManagerResponse != null)
                onApiListener?.onSuccess(updateTransportManagerResponse, "api/tm/transportmanager/update")
            else
                onApiListener?.onFailure(Constants.ERROR_MESSAGE)
        }
    }

    /**
     * Failures carry no tag, so the listener cannot tell whether the view or the update request
     * failed.
     */
    override fun onFailure(errorMessage: String?) {
        onApiListener?.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }
}
