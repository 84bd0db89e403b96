/*
 * Builds the requests for fetching the announcement list and for adding an announcement, starts
 * and cancels an mp3 download, and passes the API results on to a listener. Each call method
 * stores the caller's context and listener in the fields and registers this object as the
 * callbacks of `ApiService.getInstance()`. `onSuccess` then routes by request tag. The list and
 * add tags go to the listener's `onSuccess`, and any other tag is treated as a download result.
 */
package com.torvobex.transportmanager.fragments.communication_announcements

import android.content.Context
import com.torvobex.transportmanager.models.AnnouncementsResponse
import com.torvobex.transportmanager.models.CommonRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.NewAnnouncementRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class CommunicationAnnouncementsInteractor : IApisCallbacks<Any> {
    /**
     * Holds the listener from the most recent call, and every result is delivered to it, so a
     * later call redirects the results of an earlier request that is still pending.
     */
    var mListener: OnApiListener? = null
    var mContext: Context? = null

    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
        fun onSuccessDownload(mResponse: Any?, requestTag: String?)
        fun onFailureDownload(message: String?)
    }

    /**
     * Call Announcements List from server
     */
    fun callAnnouncementsListApi(mContext: Context?, mListener: OnApiListener?) {
        this.mContext = mContext
        this.mListener = mListener

        val request = CommonRequest()
        // `mContext!!` throws when no context is passed. After it, the smart cast lets the
        // following `CommonInfo` calls take the context as non-null.
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.api_key = CommonInfo.getApiKey(mContext)

        // `user_id` is filled in only for fleet managers; for other users it keeps whatever
        // default `CommonRequest` gives it.
        if (CommonInfo.isFleetManager(mContext)) {
            request.user_id = CommonInfo.getUserId(mContext)
        }

        request.language = CommonInfo.getLanguage(mContext)

        // Registers the callbacks before the request starts, so the response comes back to this
        // object's `onSuccess` or `onFailure`.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAnnouncementsList(request)
    }

    fun callAnnouncementMp3DownloadApi(mContext: Context?, mp3Url: String?, mListener: OnApiListener?) {
        this.mContext = mContext
        this.mListener = mListener

        ApiService.getInstance().callAnnouncementMP3DownloadApi(mp3Url)
        ApiService.getInstance().setApisCallbacks(this)
    }

    fun cancelAnnouncementMp3DownloadApi(mContext: Context?) {
        ApiService.getInstance().cancelAnnouncementMP3DownloadApi()
    }

    /**
     * Add new Announcement
     */
    fun callAddNewAnnouncementApi(mContext: Context?, audioTitle: String, audioFile: String, mListener: OnApiListener?) {
        this.mContext = mContext
        this.mListener = mListener

        val request = NewAnnouncementRequest()
        request.customer_id = CommonInfo.getCustomerId(mContext!!)
        request.api_key = CommonInfo.getApiKey(mContext)
        request.mp3_name = audioTitle
        request.audio = audioFile
        request.language = CommonInfo.getLanguage(mContext)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addNewAnnouncement(request)
    }

    /**
     * API Callbacks
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        when {
            // `equals` on a nullable string gives false for a null tag. The cast throws
            // `ClassCastException` if the response for this tag has a different type.
            requestTag.equals("api/audio/list") -> {
                val response = response as AnnouncementsResponse
                mListener?.onSuccess(response, requestTag)
            }
            requestTag.equals("api/audio/add") -> {
                val response = response as CommonResponse
                mListener?.onSuccess(response, requestTag)
            }

            else -> {
                // For any other tag, a non-null response is forwarded as a download, and a null
                // response is reported as a download failure with `Constants.ERROR_MESSAGE`.
                response?.let { mListener?.onSuccessDownload(it, requestTag) }
                        ?: mListener?.onFailureDownload(Constants.ERROR_MESSAGE)
            }
        }
    }

    /**
     * All requests share this one failure path, so a failed download reaches the listener's
     * `onFailure`, not `onFailureDownload`.
     */
    override fun onFailure(errorMessage: String?) {
        mListener?.onFailure(errorMessage)
    }


}
