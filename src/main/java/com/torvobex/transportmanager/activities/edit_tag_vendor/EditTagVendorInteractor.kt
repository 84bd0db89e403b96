/*
 * Fills each tag vendor request with the API key and customer id from CommonInfo. It then
 * registers itself as the ApiService callback and sends the request. Responses come back through
 * onSuccess or onFailure and are passed to the stored listener, using the request tag to pick the
 * route. The listener and context are single fields, so each call replaces those from the previous
 * call.
 */
package com.torvobex.transportmanager.activities.edit_tag_vendor

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateTagVendorRequest
import com.torvobex.transportmanager.models.ViewTagVendorRequest
import com.torvobex.transportmanager.models.ViewTagVendorResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class EditTagVendorInteractor : IApisCallbacks<Any> {
    /**
     * Set by each call method. If two requests overlap, both results go to whichever listener was
     * set last.
     */
    var onApiListener: OnApiListener? = null
    var mContext: Context? = null

    fun callViewTagVendorProfileApi(context: Context, tagVendorId: String, mClick: OnApiListener) {
        this.mContext = context
        this.onApiListener = mClick

        val request = ViewTagVendorRequest()
        // mContext was assigned on the line above, so the non-null assertions here cannot fail.
        request.api_key = CommonInfo.getApiKey(mContext!!)
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.tag_vendor_id = tagVendorId

        // The callback is registered before the request is sent, so the response is delivered to
        // this instance.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callViewTagVendorApi(request)
    }

    fun callUpdateTagVendorProfileApi(
        context: Context,
        updateTagVendorRequest: UpdateTagVendorRequest,
        mClick: OnApiListener
    ) {
        this.mContext = context
        this.onApiListener = mClick

        // Writes the credentials into the caller's request object, so that object is changed.
        updateTagVendorRequest.customer_id = CommonInfo.getCustomerId(mContext!!)
        updateTagVendorRequest.api_key = CommonInfo.getApiKey(mContext!!)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callUpdateTagVendorApi(updateTagVendorRequest)
    }

    /**
     * For either known tag, a null response becomes onFailure with Constants.ERROR_MESSAGE. Any
     * other tag is dropped without a listener call.
     */
    override fun onSuccess(response: Any?, requestTag: String) {
        when {
            requestTag.equals("api/tagvendor/view") -> {
                if (response != null) {
                    onApiListener?.onSuccess(response as ViewTagVendorResponse, "api/tagvendor/view")
                } else {
                    onApiListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }
            requestTag.equals("api/tm/tagvendor/update") -> {
                if (response != null) {
                    onApiListener?.onSuccess(response as CommonResponse, "api/tm/tagvendor/update")
                } else {
                    onApiListener?.onFailure(Constants.ERROR_MESSAGE)
                }
            }
        }
    }

    /**
     * The error message, possibly null, is passed on unchanged. The presenter supplies the
     * fallback text.
     */
    override fun onFailure(errorMessage: String?) {
        onApiListener?.onFailure(errorMessage)
    }

    interface OnApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String?)
    }
}
