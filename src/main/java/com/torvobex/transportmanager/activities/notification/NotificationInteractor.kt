/*
 * Builds the notification list and bulk-delete requests, fills them with the credentials
 * CommonInfo keeps for the context plus a page number or id list, and sends them through the
 * shared ApiService instance. It registers itself as that service's callback, then routes each
 * success by request tag to the listener, cast to the matching response type. The listener and
 * context are fields overwritten by every call, so results and failures go to whichever caller
 * started the most recent request.
 */
package com.torvobex.transportmanager.activities.notification

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.DeleteNotificationRequest
import com.torvobex.transportmanager.models.NotificationRequest
import com.torvobex.transportmanager.models.NotificationResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class NotificationInteractor : IApisCallbacks<Any> {

    private var mContext: Context? = null
    private var mListner: onApiListener? = null

    /**
     * mContext is force-unwrapped while building the request, so a null context throws before
     * anything is sent.
     */
    fun callNotificationListApi(context: Context?, pageNo: String, mClick: onApiListener?) {
        this.mListner = mClick
        this.mContext = context
        val mRequest = NotificationRequest().apply {
            api_key = CommonInfo.getApiKey(mContext!!)
            language = CommonInfo.getLanguage(mContext!!)
            customer_id = CommonInfo.getCustomerId(mContext!!)
            user_id = CommonInfo.getUserId(mContext!!)
            page = pageNo
        }

        ApiService.getInstance().callNotificationListApi(mRequest)
        // This object is registered as the callback right after the request is started on the same
        // singleton.
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun callDeleteNotificationsApi(
        context: Context?,
        notificationsIdList: ArrayList<String>,
        mClick: onApiListener?
    ) {
        this.mListner = mClick
        this.mContext = context
        val mRequest = DeleteNotificationRequest().apply {
            api_key = CommonInfo.getApiKey(mContext!!)
            language = CommonInfo.getLanguage(mContext!!)
            customer_id = CommonInfo.getCustomerId(mContext!!)
            user_id = CommonInfo.getUserId(mContext!!)
            // Swipe deletes pass a single id and the delete-all button passes every loaded id,
            // both through this one endpoint.
            notification_ids = notificationsIdList
        }

        ApiService.getInstance().callDeleteNotificationsApi(mRequest)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // The tag picks the cast: the history tag expects a NotificationResponse and the
        // bulk-delete tag a CommonResponse; any other tag is ignored.
        when (requestTag) {
            "api/notification/user_history" -> {
                val mResponse = response as NotificationResponse
                mListner!!.onSuccess(mResponse, requestTag)
            }
            "api/notification/bulk_delete" -> {
                val mResponse = response as CommonResponse
                mListner!!.onSuccess(mResponse, requestTag)
            }
        }
    }

    /**
     * Failures carry no tag, so the last listener set gets them whichever request failed.
     */
    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

    /**
     * Successes arrive as Any together with their tag, so the implementer must cast according to
     * the tag as this class does.
     */
    interface onApiListener {
        fun onSuccess(mResponse: Any, requestTag: String)
        fun onFailure(message: String)
    }
}
