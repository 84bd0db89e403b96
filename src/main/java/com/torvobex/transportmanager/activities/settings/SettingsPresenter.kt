/*
 * Sits between SettingsView and SettingsInteractor to load profile info. callUserInfo checks
 * connectivity, shows progress and starts the request. The interactor later calls onSuccess or
 * onFailure. Both hide progress, then either save the returned fields into CommonInfo and pass the
 * user info to the view, or pass an error.
 */
package com.torvobex.transportmanager.activities.settings

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.UserInfoResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils

class SettingsPresenter(
    var mView: SettingsView?,
    var mInteractor: SettingsInteractor?
) : SettingsInteractor.onApiListener {
    var mContext: Context? = null
    /**
     * The context is kept for onSuccess. With a null view nothing happens at all, not even the
     * connectivity check.
     */
    fun callUserInfo(mContext: Context) {
        this.mContext=mContext
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView!!.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView!!.showProgress()
                mInteractor!!.callProfileInfoApi(mContext, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        // Progress is hidden before the tag check, so a response with any tag ends the loading
        // state.
        mView?.hideProgress()
        if (requestTag.equals("api/user/profile_pic")) {
            val response = mResponse as UserInfoResponse
            // A false result sends the server message to the view. A null result throws.
            if (response.result!!) {

                val UserDetails = response.list
                // Every field must be non-null, or the !! throws. The fields are saved before
                // setUserInfo, so the stored values are already current when the view is told.
                CommonInfo.setUserName(mContext!!, UserDetails?.user_name!!)
                CommonInfo.setUserLastName(mContext!!, UserDetails.user_last_name!!)
                CommonInfo.setUserEmail(mContext!!, UserDetails.user_email!!)
                CommonInfo.setUserProfilePic(mContext!!, UserDetails.user_profile_pic!!)
                mView?.setUserInfo(response.list!!)
            } else {
                mView?.setError(response.message)

            }
        }
    }

    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message)
    }
}
