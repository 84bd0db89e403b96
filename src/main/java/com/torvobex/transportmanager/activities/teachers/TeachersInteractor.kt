/*
 * Builds the teacher list request from values read through CommonInfo and sends it through the
 * shared ApiService instance. It then registers itself as that instance's callback target and
 * forwards teacher list responses and all failures to the listener it stored. The listener is set
 * only in callTeacherListApi, so that method must run before any callback arrives.
 */
package com.torvobex.transportmanager.activities.teachers

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.TeacherResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo

class TeachersInteractor : IApisCallbacks<Any> {

    private var mListner: onApiListener? = null
    private var mContext: Context? = null

    fun callTeacherListApi(context: Context?, mClick: onApiListener?) {
        mListner = mClick
        mContext=context
        val request = HomeDataRequest()
        // context must be non-null. It is dereferenced here, before any request is sent.
        request.api_key = CommonInfo.getApiKey(context!!)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.user_id = CommonInfo.getUserId(context)
        request.language = CommonInfo.getLanguage(context)

        ApiService.getInstance().callTeacherListApi(request)
        ApiService.getInstance().setApisCallbacks(this)
    }

    override fun onSuccess(response: Any, requestTag: String) {
        // Responses with any other tag are dropped without telling the listener.
        if (requestTag == "api/teacher/list") {
            val response = response as TeacherResponse
            mListner!!.onSuccess(response, requestTag)
        }
    }

    override fun onFailure(errorMessage: String) {
        mListner!!.onFailure(errorMessage)
    }

    interface onApiListener {
        fun onSuccess(mResponse: Any?, requestTag: String)
        fun onFailure(message: String?)
    }
}
