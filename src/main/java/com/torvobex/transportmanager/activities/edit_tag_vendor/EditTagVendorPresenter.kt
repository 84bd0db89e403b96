/*
 * Drives the tag vendor edit screen. Each request checks connectivity, shows progress and passes
 * the request to the interactor with this presenter as the listener. Replies are matched by
 * request tag. A view reply fills the screen with vendor details, and an update reply reports
 * success or the server's message. Any failure hides progress and shows an error.
 */
package com.torvobex.transportmanager.activities.edit_tag_vendor

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.UpdateTagVendorRequest
import com.torvobex.transportmanager.models.ViewTagVendorResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class EditTagVendorPresenter(
    val mView: EditTagVendorView,
    val mInteractor: EditTagVendorInteractor
) : EditTagVendorInteractor.OnApiListener {
    var mContext: Context? = null

    fun callViewTagVendorProfile(mContext: Context, tagVendorId: String) {
        this.mContext = mContext

        // The two calls show different offline messages: viewing shows this literal text, while
        // updating shows Constants.ERROR_MESSAGE.
        if (!Utils.isConnected(mContext)) {
            mView.setError("We regret for the inconvenience. Please try after some time")
        } else {
            mView.showProgress()
            mInteractor.callViewTagVendorProfileApi(mContext, tagVendorId, this)
        }
    }

    fun callUpdateTagVendorProfile(mContext: Context, updateTagVendorRequest: UpdateTagVendorRequest) {
        this.mContext = mContext

        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callUpdateTagVendorProfileApi(mContext, updateTagVendorRequest, this)
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        when {
            // hideProgress runs only inside a matched branch, so a reply with an unknown tag
            // leaves progress showing.
            requestTag.equals("api/tagvendor/view") -> {
                mView.hideProgress()
                val response = mResponse as ViewTagVendorResponse
                // A null result or null message throws here. Only the first vendor in the list is
                // shown.
                if (response.result!!) {
                    // A null or empty list gives the generic error, even though the result flag is
                    // true.
                    val vendor = response.list?.firstOrNull()
                    if (vendor != null) {
                        mView.setTagVendorDetails(vendor)
                    } else {
                        mView.setError(Constants.ERROR_MESSAGE)
                    }
                } else {
                    mView.setError(response.message!!)
                }
            }
            requestTag.equals("api/tm/tagvendor/update") -> {
                mView.hideProgress()
                val response = mResponse as CommonResponse
                if (response.result) {
                    mView.onUpdateTagVendorSuccess(response.message)
                } else {
                    mView.setError(response.message)
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        // A null message from the interactor is shown as the generic error.
        mView.setError(message ?: Constants.ERROR_MESSAGE)
    }
}
