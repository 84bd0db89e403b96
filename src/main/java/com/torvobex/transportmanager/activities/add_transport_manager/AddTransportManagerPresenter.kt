/*
 * Connects AddTransportManagerView to AddTransportManagerInteractor. It checks connectivity, shows
 * progress and starts the multipart request. It then acts as the interactor's listener, hiding
 * progress and showing either the server's success message or an error. Both the view and the
 * interactor are non-null constructor values, so no null checks are needed.
 */
package com.torvobex.transportmanager.activities.add_transport_manager

import android.content.Context
import com.torvobex.transportmanager.models.AddTransportManagerRequest
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class AddTransportManagerPresenter(
    val mView: AddTransportManagerView,
    val mInteractor: AddTransportManagerInteractor
) : AddTransportManagerInteractor.OnApiListener {

    /*****************************
     * LOCALLY USED VARIABLES
     */

    var mContext: Context? = null

    /*******************************
     * CALL ADD TRANSPORT MANAGER API
     */

    fun callAddTransportManager(
            mContext: Context,
            addTransportManagerRequest: AddTransportManagerRequest) {
        this.mContext = mContext
        // checking the connectivity
        if (!Utils.isConnected(mContext)) {
            // When offline, only the generic error is shown, with no progress and no request.
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            // showing progress
            mView.showProgress()
            // calling api
            mInteractor.callAddTransportManagerApi(mContext, addTransportManagerRequest, this)
        }
    }

    /******************************
     * CALLED WHEN SUCCESS CALLBACK
     */

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        // hiding the progress bar
        mView.hideProgress()
        // For any other tag, the progress bar is hidden but the view gets no result.
        when (requestTag) {
            "api/transportmanager/add" -> {
                // A non-null cast is used because the interactor only forwards a non-null
                // CommonResponse for this tag.
                val mResponse = mResponse as CommonResponse
                // The result flag decides between success and error, and the server's message is
                // passed to the view either way.
                if (mResponse.result) {
                    mView.onAddTransportManagerSuccess(mResponse.message)
                } else {
                    mView.setError(mResponse.message)
                }
            }
        }
    }

    /******************************
     * CALLED WHEN FAILURE CALLBACK
     */

    override fun onFailure(message: String?) {
        // hiding the progress bar
        mView.hideProgress()
        // show failed message
        mView.setError(message!!)
    }

}
