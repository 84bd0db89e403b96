/*
 * Builds request objects from the stored session values (API key, customer id and user id) and
 * hands them to the shared ApiService singleton for the email list, the recipient list and four
 * kinds of send. Each call method stores its listener, registers this object as the ApiService
 * callback and then fires the request. ApiService replies through onSuccess or onFailure here.
 * onSuccess routes each reply by its request tag, casts the response to the expected type and
 * passes it to the stored listener. The listener is overwritten on every call, so replies reach
 * whoever called last.
 */
package com.torvobex.transportmanager.fragments.communication_emails

import android.content.Context

import com.torvobex.transportmanager.adapters.HomeDataRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.CommunicationEmailsResponse
import com.torvobex.transportmanager.models.NewCommunicationEmailsRequest
import com.torvobex.transportmanager.models.UserListRequest
import com.torvobex.transportmanager.models.UserListResponse
import com.torvobex.transportmanager.retrofit.ApiService
import com.torvobex.transportmanager.retrofit.IApisCallbacks
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants

class CommunicationEmailsInteractor : IApisCallbacks<Any> {
    /**
     * Holds only the listener from the latest call method, so overlapping requests all report to
     * the most recent caller.
     */
    private var onApiListener: OnApiListener? = null
    private var context: Context? = null

    /**
     * Callback to the presenter side; onSuccess carries the typed response together with its tag,
     * so one listener can tell the replies apart.
     */
    interface OnApiListener {
        fun onSuccess(mResonse: Any?, requestTag: String?)
        fun onFailure(errorMsg: String?)
    }

    fun callEmailsListApi(context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        // The list request carries only the three session fields.
        val request = HomeDataRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.user_id = CommonInfo.getUserId(context)

        // Registration happens before the request so the reply is routed to this instance;
        // ApiService is a singleton, so the latest registration receives callbacks.
        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callCommunicationEmailsList(request)
    }

    fun callDriverBusAssistantListApi(context: Context, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val request = UserListRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.user_id = CommonInfo.getUserId(context)
        // The recipient list request is the only one here that also sends the user's language.
        request.language = CommonInfo.getLanguage(context)

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().callDriverBusAssistantList(request)
    }

    fun callNewDriverEmailsApi(context: Context, userIdList: ArrayList<String>, subject: String, message: String, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val request = NewCommunicationEmailsRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.user_id = CommonInfo.getUserId(context)
        // Selected driver ids go in driver_id, and vehicle_id and trip_id are filled with
        // Constants.EMPTY.
        request.driver_id = userIdList
        request.subject = subject
        request.message = message
        request.vehicle_id = Constants.EMPTY
        request.trip_id = Constants.EMPTY

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addNewDriverEmails(request)
    }

    fun callNewDriverEmailsAllApi(context: Context, subject: String, message: String, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val request = NewCommunicationEmailsRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.user_id = CommonInfo.getUserId(context)
        // The send-to-all variant sets type "all" instead of an id list and leaves vehicle_id and
        // trip_id unset.
        request.type = "all"
        request.subject = subject
        request.message = message

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addNewDriverEmailsAll(request)
    }

    fun callNewBusAssistantEmailsApi(context: Context, userIdList: ArrayList<String>, subject: String, message: String, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val request = NewCommunicationEmailsRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.user_id = CommonInfo.getUserId(context)
        // Bus assistant ids go in helper_id rather than driver_id; the rest of the request matches
        // the driver send.
        request.helper_id = userIdList
        request.subject = subject
        request.message = message
        request.vehicle_id = Constants.EMPTY
        request.trip_id = Constants.EMPTY

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addNewBusAssistantsEmails(request)
    }

    fun callNewBusAssistantEmailsAllApi(context: Context, subject: String, message: String, onApiListener: OnApiListener) {
        this.context = context
        this.onApiListener = onApiListener

        val request = NewCommunicationEmailsRequest()
        request.api_key = CommonInfo.getApiKey(context)
        request.customer_id = CommonInfo.getCustomerId(context)
        request.user_id = CommonInfo.getUserId(context)
        request.type = "all"
        request.subject = subject
        request.message = message

        ApiService.getInstance().setApisCallbacks(this)
        ApiService.getInstance().addNewBusAssistantsEmailsAll(request)
    }

    /**
     * A null tag or an unlisted tag ends here without any listener call.
     */
    override fun onSuccess(response: Any?, requestTag: String?) {
        if (requestTag != null) {
            when (requestTag) {
                "api/fm/driver/email_list" -> {
                    // The nullable cast throws if a non-null response has another type; a null
                    // response becomes a failure with Constants.ERROR_MESSAGE.
                    val mCommunicationEmailsResponse = response as CommunicationEmailsResponse?
                    if (mCommunicationEmailsResponse != null) {
                        onApiListener?.onSuccess(mCommunicationEmailsResponse, "api/fm/driver/email_list")
                    } else {
                        onApiListener?.onFailure(Constants.ERROR_MESSAGE)
                    }
                }

                "api/fm/user/driver_bus_assistant_list" -> {
                    val mUserListResponse = response as UserListResponse?
                    if (mUserListResponse != null) {
                        onApiListener?.onSuccess(mUserListResponse, "api/fm/user/driver_bus_assistant_list")
                    } else {
                        // The response is null on this branch, so the cast yields null and
                        // onFailure receives a null message.
                        onApiListener?.onFailure(response as String?)
                    }
                }

                "api/fm/composemail/todriver", "api/fm/composemail/todriver/all", "api/fm/composemail/tohelper", "api/fm/composemail/tohelper/all" -> {
                    val mCommonResponse = response as CommonResponse?
                    if (mCommonResponse != null) {
                        onApiListener?.onSuccess(mCommonResponse, requestTag)
                    } else {
                        onApiListener?.onFailure(Constants.ERROR_MESSAGE)
                    }
                }
            }
        }
    }

    override fun onFailure(errorMessage: String?) {
        // Transport-level failures are forwarded with their message unchanged, whatever request
        // was in flight.
        onApiListener?.onFailure(errorMessage)
    }

}
