/*
 * Sits between the change-password screen and ChangePasswordInteractor. It checks connectivity,
 * shows progress and starts the request, then hides progress on reply and turns the result into a
 * success or error call on the view.
 */
package com.torvobex.transportmanager.activities.change_password

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class ChangePresenterPlaceholder

class ChangePasswordPresenter(
    var mView: ChangePasswordView?,
    var mInteractor: ChangePasswordInteractor?
) : ChangePasswordInteractor.OnApiListener {
    var mContext: Context? = null

    fun callUpdatePassword(
        mContext: Context,
        currentPassword: String,
        newPassword: String
    ) {
        this.mContext = mContext
        // With no connection the view gets Constants.ERROR_MESSAGE, and neither the request nor
        // the progress dialog is started.
        if (!Utils.isConnected(mContext)) {
            mView?.setError(Constants.ERROR_MESSAGE)
        } else {
            mView?.showProgress()
            mInteractor?.updatePasswordApi(mContext, currentPassword, newPassword, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView?.hideProgress()
        // Only a reply tagged with this change-password path is read. For any other tag, progress
        // is hidden and nothing more happens. The reply is cast to CommonResponse, and its result
        // flag chooses between success and error.
        if (requestTag.equals("api/user/changepassword_by_id")) {
            val response: CommonResponse = mResponse as CommonResponse
            if (response.result) {
                mView?.onPasswordChangeSuccess(response.message)
            } else {
                mView?.setError(response.message)
            }
        }
    }

    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message!!)
    }

}
