/*
 * Builds notification-list and bulk-delete requests from the stored api key, language, customer id
 * and user id. It sends them through the shared ApiService and passes results back to a listener.
 * Each call overwrites mListner and mContext, so a response goes to whichever listener called most
 * recently. Responses are told apart by request tag and cast to the matching response type.
 */
package com.torvobex.transportmanager.fragments.notifications

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.DeleteNotificationRequest
import com.torvobex.transportmanager.models.NotificationRequest
import com.torvobex.transportmanager.models.NotificationResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class NotificationsInteractor : IApisCallbacks<Any> {

    private var mContext: Context? = null
    private var mListner: onApiListener? = null

    fun callNotificationListApi(
        context: Context?, pageNo:String,
        mClick: onApiListener?
    ) {
        mListner = mClick
        mContext = context
        val mRequest = NotificationRequest()
        mRequest.api_key = CommonInfo.getApiKey(mContext!!)
        mRequest.language = CommonInfo.getLanguage(mContext!!)
        mRequest.customer_id= CommonInfo.getCustomerId(mContext!!)
        mRequest.user_id = CommonInfo.getUserId(mContext!!)
        mRequest.page = pageNo
        // The request is issued first, and then this object is registered as the singleton's
        // callback receiver, replacing whatever was set before.
        ApiService.getInstance().callNotificationListApi(mRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callDeleteNotificationsApi(
        context: Context?, notificationsIdList: ArrayList<String>,
        mClick: onApiListener?
    ) {
        mListner = mClick
        mContext = context
        val mRequest = DeleteNotificationRequest()
        mRequest.api_key = CommonInfo.getApiKey(mContext!!)
        mRequest.language = CommonInfo.getLanguage(mContext!!)
        mRequest.customer_id= CommonInfo.getCustomerId(mContext!!)
        mRequest.user_id = CommonInfo.getUserId(mContext!!)
        // The same endpoint handles a swipe with one id and a bulk delete with all loaded ids.
        mRequest.notification_ids = notificationsIdList
        ApiService.getInstance().callDeleteNotificationsApi(mRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    interface onApiListener {

        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
    }

    /**
     * Tags other than these two are silently ignored. A response of the wrong type for its tag
     * would make the cast throw.
     */
    override fun onSuccess(response: Any, requestTag: String) {
        if (requestTag == "api/notification/user_history") {
            val mResponse = response as NotificationResponse
            mListner!!.onSuccess(mResponse, requestTag)
        } else if (requestTag == "api/notification/bulk_delete"){
            val mResponse = response as CommonResponse
            mListner!!.onSuccess(mResponse, requestTag)
        }

    }
    /**
     * Failures are forwarded without a request tag, so the listener cannot tell which call failed.
     */
    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }
}
