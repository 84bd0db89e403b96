/*
 * Connects AddTagVendorView to AddTagVendorInteractor. It checks connectivity, shows progress and
 * starts the request. It then acts as the interactor's listener, hiding progress and showing
 * either the success message or an error.
 */
package com.torvobex.transportmanager.activities.add_tag_vendor

import android.content.Context
import com.torvobex.transportmanager.models.AddTagVendorRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class AddTagVendorPresenter(
    var mView: AddTagVendorView?, var mInteractor: AddTagVendorInteractor?
) : AddTagVendorInteractor.OnApiListener {

    /*****************************
     * LOCALLY USED VARIABLES
     */

    var mContext: Context? = null

    /*******************************
     * CALL ADD TAG VENDOR API
     */

    fun callAddTagVendor(mContext: Context, addTagVendorRequest: AddTagVendorRequest) {
        this.mContext = mContext
        // checking the connectivity
        if (!Utils.isConnected(mContext)) {
            // When offline, the error is shown at once, progress is never shown and the interactor
            // is not called.
            mView?.setError(Constants.ERROR_MESSAGE)
        } else {
            // showing progress
            mView?.showProgress()
            // calling api
            mInteractor?.callAddTagVendorApi(mContext, addTagVendorRequest, this)
        }
    }

    /******************************
     * CALLED WHEN SUCCESS CALLBACK
     */

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        // hiding the progress bar
        mView?.hideProgress()
        // For any other tag, the progress bar is hidden but the view gets no result.
        when (requestTag) {
            "api/tm/tagvendor/add" -> {
                // A non-null cast is used because the interactor only forwards this tag with a
                // non-null CommonResponse.
                val mResponse = mResponse as CommonResponse
                // The server's result flag picks success or error, and its message is shown in
                // both cases.
                if (mResponse.result) {
                    mView?.onAddTagVendorSuccess(mResponse.message)
                } else {
                    mView?.setError(mResponse.message)
                }
            }
        }
    }

    /******************************
     * CALLED WHEN FAILURE CALLBACK
     */

    override fun onFailure(message: String?) {
        // hiding the progress bar
        mView?.hideProgress()
        // show failed message
        mView?.setError(message!!)
    }

}
