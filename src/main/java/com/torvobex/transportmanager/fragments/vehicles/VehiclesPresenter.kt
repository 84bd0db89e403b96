/*
 * Sits between the vehicles screen and the interactor. It checks connectivity, shows progress and
 * starts the request. On a reply it hides progress and either passes the data to the view or
 * reports the error. A successful result also stores the customer map key when one is present. If
 * the bus assistant setting differs from the stored one, it saves the new value and tells the
 * view. mContext is stored on each call because the callbacks read it later.
 */
package com.torvobex.transportmanager.fragments.vehicles

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.HomeDataResponse
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Utils

class VehiclesPresenter(
    var mView: VehiclesView?,
    mInteractor: VehiclesInteractor
) : VehiclesInteractor.onApiListener {

    var mInteractor: VehiclesInteractor? = mInteractor

    var mContext: Context? = null

    fun callHomeDataApi(mContext: Context) {
        this.mContext = mContext
        // With no view attached nothing happens, not even the offline error.
        if (null != mView) {
            if (!Utils.isConnected(mContext)) {
                mView?.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView?.showProgress()
                mInteractor?.callHomeDataApi(mContext, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String) {
        mView!!.hideProgress()
        val response = mResponse as HomeDataResponse
        if (response.isResult) {

            val customerMapKey = response.customer_google_map_api_key
            if (customerMapKey != null) {
                CommonInfo.setCustomerMapKey(mContext!!, customerMapKey)
            }
            mView?.navigateToNextScreen(response)

            // Updated Bus + Assistants Status
            if (isUpdatedBusAssistantsStatus(
                    mContext!!,
                    response.settings_busassistant_role
                )
            ) {
                CommonInfo.setBusAssistantsStatus(
                    mContext!!,
                    response.settings_busassistant_role
                )
                mView?.onUpdateBusAssistanceStatus()
            }

        } else {
            mView?.setError(response.message)
        }
    }

    override fun onFailure(message: String?) {
        mView!!.hideProgress()
        mView?.setError(message)
    }


    private fun isUpdatedBusAssistantsStatus(
        mContext: Context,
        busAssistantsStatus: String
    ): Boolean {
        // True whenever the received value differs from the stored one, so the save and the view
        // notification run once per change.
        return busAssistantsStatus != CommonInfo.getBusAssisstantsStatus(mContext)
    }
}
