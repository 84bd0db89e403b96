/*
 * Builds the tag vendor list and delete requests from the API key and customer id, plus the
 * language for the list, all read through CommonInfo. It sends them through the shared ApiService
 * instance and registers itself as that service's callback. Replies arrive in onSuccess, which
 * casts them by request tag and forwards them to the listener saved by the latest call; replies
 * with other tags are dropped. Because the listener and context are single fields, a later call
 * replaces the listener for any reply still pending.
 */
package com.torvobex.transportmanager.activities.tag_vendor

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.TagVendorResponse
import com.torvobex.transportmanager.models.ViewTagVendorRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class TagVendorInteractor : IApisCallbacks<Any> {

    private var mContext: Context? = null
    private var mListner: onApiListener? = null

    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }

    fun callTagVendorListApi(context: Context?, mClick: onApiListener?) {
        this.mListner = mClick
        this.mContext = context
        val mRequest = HomeDataRequest()
        // The context must be non-null here, because the !! throws otherwise.
        mRequest.api_key = CommonInfo.getApiKey(context!!)
        mRequest.customer_id = CommonInfo.getCustomerId(context)
        mRequest.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().callTagVendorListApi(mRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callDeleteTagVendorApi(context: Context?, tagVendorId: String,mClick: onApiListener?){
        this.mListner = mClick
        this.mContext = context
        val mRequest = ViewTagVendorRequest()
        mRequest.api_key = CommonInfo.getApiKey(context!!)
        mRequest.customer_id = CommonInfo.getCustomerId(context)
        mRequest.tag_vendor_id = tagVendorId

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeleteTagVendorApi(mRequest)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        if (requestTag == "api/tagvendor/list") {
            val mResponse = response as TagVendorResponse
            mListner!!.onSuccess(mResponse, requestTag)
        } else if (requestTag == "api/tm/tagvendor/delete") {
            val mResponse = response as CommonResponse
            mListner!!.onSuccess(mResponse, "api/tm/tagvendor/delete")
        }

    }

    /**
     * Forwards the failure to the last listener. The !! requires that one of the two call methods
     * has run first.
     */
    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

}
