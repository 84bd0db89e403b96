/*
 * Checks connectivity, shows progress and asks EditProfileDriverInteractor to view or update a
 * driver with itself as listener; replies come back here, progress is hidden and the view gets the
 * driver details, an update message or an error.
 */
package com.torvobex.transportmanager.activities.edit_profile_driver

import android.content.Context
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateDriverRequest
import com.torvobex.transportmanager.models.ViewDriverResponse
import com.torvobex.transportmanager.utils.Utils

class EditProfileDriverPresenter(
    var mView: EditProfileDriverView?,
    var mInteractor: EditProfileDriverInteractor?
) :
    EditProfileDriverInteractor.onApiListener {

    var mContext: Context? = null

    fun callViewDriver(mContext: Context, driverId: String) {
        this.mContext = mContext
        // When offline only the error is shown; no request is sent and no progress is shown.
        if (!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callViewDriverProfileApi(mContext, driverId,this)

        }
    }

    fun callUpdateDriver(mContext: Context, updateDriverRequest: UpdateDriverRequest) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView?.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView?.showProgress()
            mInteractor?.callUpdateDriverApi(mContext, updateDriverRequest, this)

        }
    }

    /**
     * Progress is hidden before the tag is checked, so it clears even for a tag neither branch
     * matches.
     */
    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView?.hideProgress()
        if (requestTag == "api/driver/view") {

            val response = mResponse as ViewDriverResponse
            // A true result shows the first driver in the list; a false one shows the server
            // message.
            if (response.result!!) {
                mView?.setDriverDetails(response.list?.get(0)!!)

            } else {
                mView?.setError(response.message!!)
            }
        }
        else if (requestTag == "api/tm/driver/update") {

            val response = mResponse as CommonResponse
            // The update result decides between the success callback and setError, both using the
            // same message.
            if (response.result) {
                mView?.onUpdateDriverSuccess(response.message)

            } else {
                mView?.setError(response.message)
            } }

    }

    /**
     * Failures clear progress and show the message as the error.
     */
    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message!!)

    }
}
