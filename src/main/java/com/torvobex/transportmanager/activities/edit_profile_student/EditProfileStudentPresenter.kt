/*
 * Checks connectivity before each student update, shows progress, and passes the request to the
 * interactor with itself as the listener. When offline, it shows a fixed apology through setError
 * and never contacts the interactor. Results come back through onSuccess or onFailure. onSuccess
 * uses the request tag to choose between the profile-image and NFC outcomes.
 */
package com.torvobex.transportmanager.activities.edit_profile_student

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateStudentMifareCardIDRequest
import com.torvobex.transportmanager.models.UpdateStudentRequest
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class EditProfileStudentPresenter(
    var mView: EditProfileStudentView?,
    var mInteractor: EditProfileStudentInteractor?
) : EditProfileStudentInteractor.onApiListener {
    /**
     * Overwritten by each call method, so it always holds the context from the most recent
     * request.
     */
    var mContext: Context? = null

    fun callUpdateStudent(
        mContext: Context,
        updateStudentRequest: UpdateStudentRequest
    ) {
        this.mContext = mContext
        // The offline branch never calls showProgress, so there is no progress indicator to hide.
        if (!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            // Progress is shown before the interactor call, and both onSuccess and onFailure hide
            // it.
            mView?.showProgress()
            mInteractor?.callUpdateStudentApi(mContext, updateStudentRequest, this)
        }
    }

    fun callUpdateStudentMiFaceCardID(
        mContext: Context,
        updateStudentRequest: UpdateStudentMifareCardIDRequest
    ) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callUpdateStudentMiFaceCardID(mContext, updateStudentRequest, this)
        }
    }

    /**
     * hideProgress runs before the tag is checked, so progress is cleared even for a tag that
     * neither branch matches, and such a tag produces no other view call. Both tags expect a
     * CommonResponse; any other type throws ClassCastException at the cast.
     */
    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView?.hideProgress()
        when {
            requestTag.equals("api/tm/student/profileimage_update") -> {
                val response = mResponse as CommonResponse
                if (response.result) {
                    mView?.onUpdateStudentSuccess(response.message)
                } else {
                    mView?.setError(response.message)
                }
            }
            // A successful NFC card update goes to the MiFare success callback, not the general
            // profile one.
            requestTag.equals("api/tm/student/nfc_update") -> {
                val response = mResponse as CommonResponse
                if (response.result) {
                    mView?.onUpdateStudentMiFareSuccess(response.message)
                } else {
                    mView?.setError(response.message)
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        mView?.hideProgress()
        // A null message from the interactor falls back to the generic error text.
        mView?.setError(message ?: Constants.ERROR_NETWORK)
    }
}
