/*
 * Builds announcement requests from the stored customer settings, sends them through the
 * ApiService singleton, and passes the results to one listener. Each call method first stores the
 * context and listener, so a response goes to the listener passed most recently. onSuccess routes
 * by request tag. The list and add tags go to the listener's onSuccess, and any other tag with a
 * body is treated as an MP3 download. A download with a null body becomes a download failure
 * carrying the shared error message.
 */
package com.torvobex.transportmanager.activities.announcements

import android.content.Context

import com.torvobex.transportmanager.models.AnnouncementsResponse
import com.torvobex.transportmanager.models.CommonRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.NewAnnouncementRequest
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class AnnouncementsInteractor : IApisCallbacks<Any> {
    /* context of the activity */
    var mContext: Context? = null

    /* listener to update results to presenter interface */
    var mListener: OnApiListener? = null

    /**
     * API call initiated the interactor
     */
    fun callAnnouncementsListApi(context: Context?, listener: OnApiListener?) {
        mContext = context
        mListener = listener
        val mRequest = CommonRequest()
        // The context is force-unwrapped here, so a null context throws before any request is
        // built; the later CommonInfo calls reuse it as non-null.
        mRequest.customer_id = CommonInfo.getCustomerId(context!!)
        mRequest.api_key = CommonInfo.getApiKey(context)
        // user_id is filled only for fleet manager accounts; for other accounts the request keeps
        // whatever CommonRequest holds by default.
        if (CommonInfo.isFleetManager(context)) {
            mRequest.user_id = CommonInfo.getUserId(context)
        }
        mRequest.language = CommonInfo.getLanguage(context)
        // This interactor is registered as the callback target before the request is sent, so the
        // response arrives in onSuccess or onFailure below.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callAnnouncementsList(mRequest)
    }

    /**
     * API call initiated the interactor
     */
    fun callAnnouncementMp3DownloadApi(context: Context?, mp3URL: String?, listener: OnApiListener?) {
        mContext = context
        mListener = listener
        ApiService.getInstance().callAnnouncementMP3DownloadApi(mp3URL)
        ApiService.getInstance().setApisCallbacks(this)
    }

    /**
     * Cancel the retrofit call
     */
    fun cancelAnnouncementMp3DownloadApi(context: Context?) {
        // Cancellation goes straight to ApiService and leaves mContext and mListener as they were
        // set by the last call.
        ApiService.getInstance().cancelAnnouncementMP3DownloadApi()
    }

    /**
     * API call initiated the interactor
     */
    fun callAddNewAnnouncementApi(context: Context?, audioTitle: String, audioFile: String, listener: OnApiListener?) {
        mContext = context
        mListener = listener
        val mRequest = NewAnnouncementRequest()
        // The audio string is passed through as given, with the title as mp3_name; no user_id is
        // added here, unlike the list request.
        mRequest.customer_id = CommonInfo.getCustomerId(context!!)
        mRequest.api_key = CommonInfo.getApiKey(context)
        mRequest.mp3_name = audioTitle
        mRequest.audio = audioFile
        mRequest.language = CommonInfo.getLanguage(context)
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addNewAnnouncement(mRequest)
    }

    /**
     * @param response   API response
     * @param requestTag the request tag used for retrofit call
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        // Tags are compared as exact strings; if the response type does not match the cast for its
        // tag, a ClassCastException is thrown.
        if (requestTag == "api/audio/list") {
            val mResponse = response as AnnouncementsResponse
            if (mListener != null) {
                mListener!!.onSuccess(response, requestTag)
            }
        } else if (requestTag == "api/audio/add") {
            val mResponse = response as CommonResponse
            if (mListener != null) {
                mListener!!.onSuccess(response, requestTag)
            }
        } else if (response != null) {
            if (mListener != null) {
                mListener!!.onSuccessDownload(response, requestTag)
            }
        } else {
            if (mListener != null) {
                mListener!!.onFailureDownload(Constants.ERROR_MESSAGE)
            }
        }
    }

    /**
     * @param message response error message
     */
    override fun onFailure(message: String?) {
        // Every failure ApiService reports ends up here with no tag, so the listener cannot tell
        // list, add and download failures apart.
        if (mListener != null) {
            mListener!!.onFailure(message)
        }
    }

    /**
     * Interface to do the callbacks to presenter
     */
    interface OnApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String?)
        fun onFailure(message: String?)
        fun onSuccessDownload(mResponse: Any?, requestTag: String?)
        fun onFailureDownload(message: String?)
    }

}
