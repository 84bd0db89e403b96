/*
 * Builds the request bodies for the list and delete calls from values kept in CommonInfo and sends
 * them through the shared ApiService instance. It also registers itself as that service's
 * callback. Each call stores the listener and context it is given, replacing those of the previous
 * call, so replies go to whichever caller came last. Replies are matched by request tag, cast to
 * the expected response type and handed on, and failures are handed on unchanged.
 */
package com.torvobex.transportmanager.activities.transport_managers

import android.content.Context
import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.TransportManagerResponse
import com.torvobex.transportmanager.models.ViewTransportManagerRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class TransportManagersInteractor: IApisCallbacks<Any> {
    private var mListner: OnApiListener? = null
    private var mContext: Context? = null

    fun callTransportManagerListApi(context: Context?, mClick: OnApiListener?) {
        mListner = mClick
        mContext = context
        val mRequest = HomeDataRequest()
        mRequest.api_key = CommonInfo.getApiKey(context!!)
        mRequest.customer_id = CommonInfo.getCustomerId(context)
        mRequest.language = CommonInfo.getLanguage(context)

        ApiService.getInstance().callTransportManagerListApi(mRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callDeleteTransportManagerApi(
        context: Context?,
        transportManagerId: String,
        mClick: OnApiListener?
    ) {
        mListner = mClick
        mContext = context
        val mRequest = ViewTransportManagerRequest()
        mRequest.api_key = CommonInfo.getApiKey(context!!)
        mRequest.customer_id = CommonInfo.getCustomerId(context)
        mRequest.tm_id = transportManagerId

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDeleteTransportManagerApi(mRequest)
    }

    /**
     * Tags other than the two below are ignored, and the listener is not called for them.
     */
    override fun onSuccess(response: Any, requestTag: String) {
      when(requestTag){
          "api/tm/transportmanager/list" ->{
              response as TransportManagerResponse
              mListner!!.onSuccess(response,requestTag)
          }
          "api/tm/transportmanager/delete" ->{
              response as CommonResponse
              mListner!!.onSuccess(response,requestTag)
          }
      }
    }

    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

    /**
     * Implemented by TransportManagersPresenter. onSuccess receives the same tag that the service
     * reported, so the two kinds of reply can be told apart.
     */
    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String)
        fun onFailure(message: String?)
    }
}
