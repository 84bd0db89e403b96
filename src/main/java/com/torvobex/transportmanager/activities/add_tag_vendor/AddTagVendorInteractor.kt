/*
 * Sends an add-tag-vendor request through the shared ApiService singleton and passes the outcome
 * back to a listener, normally the presenter. callAddTagVendorApi stores the context and listener,
 * fills the request's API key and customer id from CommonInfo, registers this object as the
 * singleton's callback target and then fires the call. The singleton later reports back through
 * onSuccess or onFailure here, which forward to the stored listener.
 */
package com.torvobex.transportmanager.activities.add_tag_vendor

import android.content.Context
import com.torvobex.transportmanager.models.AddTagVendorRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AddTagVendorInteractor : IApisCallbacks<Any?> {

    /*******************************
     * LOCALLY USED VARIABLES
     */

    var mListener: OnApiListener? = null
    var mContext: Context? = null

    /***********************
     * INTERFACE
     */

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    /****************************
     * CALL ADD TAG VENDOR API
     */

    fun callAddTagVendorApi(
            mContext: Context,
            mRequest: AddTagVendorRequest,
            mListener: OnApiListener
    ) {
        this.mContext = mContext
        this.mListener = mListener
        // The request object is changed in place, so the caller's instance carries the key and
        // customer id afterwards.
        mRequest.api_key = CommonInfo.getApiKey(mContext)
        mRequest.customer_id = CommonInfo.getCustomerId(mContext)
        // Registration comes before the call so that the response is delivered to this object
        // rather than to an earlier callback target.
        ApiService.getInstance().setApisCallbacks(this)
        // calling api
        ApiService.getInstance().callAddTagVendorApi(mRequest)
    }

    /****************************
     * CALLED WHEN SUCCESS CALLBACK
     */

    override fun onSuccess(response: Any?, requestTag: String?) {
        // Responses with any other tag are dropped, and the listener then gets no callback at all.
        when (requestTag) {
            "api/tm/tagvendor/add" -> {
                // The nullable cast lets a null body through to the failure branch, but a non-null
                // body of another type throws here.
                val mResponse = response as CommonResponse?
                if (mResponse != null) {
                    // call back to presenter
                    mListener?.onSuccess(mResponse, requestTag)
                } else {
                    // call back to presenter
                    mListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }
    }

    /**********************
     * CALLED WHEN FAILURE CALLBACK
     */

    override fun onFailure(errorMessage: String?) {
        // call back to presenter
        mListener?.onFailure(errorMessage)
    }

}
