/*
 * Loads the sent-email list and the list of drivers and bus assistants, and sends new emails, for
 * the communication emails screen. Each call checks connectivity, shows progress and hands off to
 * the interactor. The interactor answers through onSuccess, which picks a branch by the request
 * tag, or through onFailure. callNewEmail stores the recipients, subject and message in fields for
 * later use by the success callback. After a send to everyone, the presenter chains a reload of
 * the email list and uses isAll to tell that reply apart from a plain load.
 */
package com.torvobex.transportmanager.fragments.communication_emails

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.CommunicationEmailsList
import com.torvobex.transportmanager.models.CommunicationEmailsResponse
import com.torvobex.transportmanager.models.UserList
import com.torvobex.transportmanager.models.UserListResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class CommunicationEmailsPresenter(
    val mView: CommunicationEmailsView,
    val mInteractor: CommunicationEmailsInteractor
) : CommunicationEmailsInteractor.OnApiListener {
    /**
     * Kept so that onSuccess can start a follow-up request: the email list reload after a send to
     * everyone needs it.
     */
    var context: Context? = null
    var userLists: ArrayList<UserList>? = null
    var subject: String? = null
    var message: String? = null
    var userRole: String? = null

    /**
     * Holds the message from the send reply, so that the result of the later reload can show it.
     */
    var allSuccessMessage: String? = null
    /**
     * Set by callNewEmail and read when the email list arrives: when it is true, that list goes to
     * onNewEmailAllSuccess and the flag is cleared, so only the first list after a send to
     * everyone is handled that way.
     */
    var isAll = false

    /**
     * When there is no connection, only an error is shown and no progress is started; otherwise
     * progress stays up until onSuccess or onFailure hides it.
     */
    fun callEmailsList(context: Context) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
            return
        }
        mView.showProgress()
        mInteractor.callEmailsListApi(context, this)
    }

    fun callDriverBusAssistantList(context: Context) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
            return
        }
        mView.showProgress()
        mInteractor.callDriverBusAssistantListApi(context, this)
    }

    /**
     * The first recipient alone picks the endpoint. A role of DRIVER or HELPER with the name ALL
     * uses the matching "all" API without ids. Any other name sends the ids of every recipient.
     * Example: a first entry of driver "ALL" calls callNewDriverEmailsAllApi and sets isAll to
     * true.
     */
    fun callNewEmail(
        context: Context, userLists: ArrayList<UserList>,
        subject: String, message: String
    ) {
        this.context = context
        if (!Utils.isConnected(context)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
            return
        }
        // These are stored before sending because getCommunicationEmailsList builds the local rows
        // from them once the send succeeds.
        this.userLists = userLists
        this.subject = subject
        this.message = message

        mView.showProgress()

        if (userLists[0].user_role?.equals(Constants.DRIVER)!! && userLists[0].user_name.equals(
                Constants.ALL
            )
        ) {
            isAll = true
            mInteractor.callNewDriverEmailsAllApi(context, subject, message, this)

        } else if (userLists[0].user_role?.equals(Constants.DRIVER)!! && !userLists[0].user_name.equals(
                Constants.ALL
            )
        ) {
            isAll = false
            mInteractor.callNewDriverEmailsApi(
                context,
                getUserIdList(userLists),
                subject,
                message,
                this
            )

        } else if (userLists[0].user_role?.equals(Constants.HELPER)!! && userLists[0].user_name.equals(
                Constants.ALL
            )
        ) {
            isAll = true
            mInteractor.callNewBusAssistantEmailsAllApi(context, subject, message, this)

        } else if (userLists[0].user_role?.equals(Constants.HELPER)!! && !userLists[0].user_name.equals(
                Constants.ALL
            )
        ) {
            isAll = false
            mInteractor.callNewBusAssistantEmailsApi(
                context,
                getUserIdList(userLists),
                subject,
                message,
                this
            )
        }
    }


    /**
     * Casts the response to the type that each endpoint returns. The tag decides which cast is
     * used, so a tag and its response type must stay paired.
     */
    override fun onSuccess(mResonse: Any?, requestTag: String?) {
        when (requestTag) {
            "api/fm/driver/email_list" -> {
                mView.hideProgress()
                val mResponse = mResonse as CommunicationEmailsResponse
                if (mResponse.result!!) {
                    val emailsList = mResponse.list
                    if (!isAll) {
                        mView.onEmailList(emailsList)
                    } else {
                        isAll = false
                        mView.onNewEmailAllSuccess(emailsList, allSuccessMessage)
                    }
                } else {
                    mView.setError(mResponse.message!!)
                }
            }

            "api/fm/user/driver_bus_assistant_list" -> {
                mView.hideProgress()
                val mResponse = mResonse as UserListResponse
                if (mResponse.result!!) {
                    val list = mResponse.list
                    // Roles are gathered from every user and deduplicated in first-seen order,
                    // e.g. driver, helper, driver gives driver, helper. A null role is skipped.
                    val roleList: MutableList<String> = ArrayList()
                    for (userList in list!!) {
                        userList.user_role?.let { roleList.add(it) }
                    }
                    mView.onDriverBusAssistantList(list, ArrayList(roleList.distinct()))
                } else {
                    mView.setError(mResponse.message!!)
                }
            }

            "api/fm/composemail/todriver", "api/fm/composemail/tohelper",
            "api/fm/composemail/todriver/all", "api/fm/composemail/tohelper/all" -> {
                mView.hideProgress()
                val mResponse = mResonse as CommonResponse
                // Saved before the reload starts because the reload's own reply message is not
                // passed on.
                if (mResponse.result) {
                    allSuccessMessage = mResponse.message
                    // A mail to everyone reloads the list from the server
                    if (isAll) {
                        callEmailsList(context!!)
                    } else {
                        mView.onNewEmailSuccess(
                            getCommunicationEmailsList(),
                            allSuccessMessage
                        )
                    }
                } else {
                    mView.hideProgress()
                    mView.setError(mResponse.message)
                }
            }
        }
    }

    /**
     * Builds one row per stored recipient. The name is the first and last name joined by a space,
     * and every row shares the subject, the message and today's date. Example: two recipients give
     * two rows with the same subject.
     */
    private fun getCommunicationEmailsList(): ArrayList<CommunicationEmailsList> {
        val emailsList = ArrayList<CommunicationEmailsList>()
        for (i in userLists!!.indices) {
            val cel = CommunicationEmailsList()
            cel.email_user_name = userLists!![i].user_name + " " + userLists!![i].user_last_name
            cel.email_user_role = userRole
            cel.email_subject = subject
            cel.email_message = message
            cel.email_user_date = UtilsLatest.getNotificationCurrentDateYYYYMMDD()
            emailsList.add(cel)
        }
        return emailsList
    }

    /**
     * Gathers ids in list order. A recipient with a null user_id throws here, before any request
     * is made.
     */
    private fun getUserIdList(userLists: ArrayList<UserList>): ArrayList<String> {
        val userIdList: ArrayList<String> =
            ArrayList()
        for (userList in userLists) {
            userIdList.add(userList.user_id!!)
        }
        return userIdList
    }

    /**
     * Hides progress for every kind of request, since the failure does not say which request
     * failed.
     */
    override fun onFailure(errorMsg: String?) {
        mView.hideProgress()
        mView.setError(errorMsg!!)
    }
}
