/*
 * Checks connectivity, shows progress and asks the interactor for pending orders, then turns the
 * reply into view calls. A reply whose result is true fills the list; otherwise its message is
 * shown as an error. Both reply paths hide progress first.
 */
package com.torvobex.transportmanager.fragments.add_order_details

import android.content.Context

import com.torvobex.transportmanager.models.PendingOrdersListResponse
import com.torvobex.transportmanager.utils.Utils

class AddOrderDetailsPresenter(
    val mView: AddOrderDetailsView,
    val mInteractor: AddOrderDetailsInteractor
) : AddOrderDetailsInteractor.OnApiListener {

    var mContext: Context? = null

    fun getPendingOrdersList(context: Context) {
        this.mContext = context

        if (!Utils.isConnected(mContext!!))
            mView.setError("We regret for the inconvenience. Please try after some time")
        else {
            if (!Utils.isConnected(mContext!!))
                mView.setError("We regret for the inconvenience. Please try after some time")
            else {
                mView.showProgress()
                // The qualified this passes the presenter itself as the listener.
                mInteractor.callPendingOrdersListApi(mContext!!, this@AddOrderDetailsPresenter)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView.hideProgress()
        if (requestTag == "api/fm/dispatch/pending_list") {
            val response = mResponse as PendingOrdersListResponse
            if (response.result) {
                mView.setPendingOrdersList(response.list)
            } else mView.setError(response.message)
        }
    }

    override fun onFailure(message: String) {
        mView.hideProgress()
        mView.setError(message)
    }
}
