/*
 * Sits between the shift screen and ShiftInteractor: it checks connectivity, shows progress and
 * starts the call, and on a reply it hides progress and routes the result to the view by request
 * tag. It keeps the start and end times of the latest update request, because the update reply is
 * a plain CommonResponse and the view needs those times to refresh the row.
 */
package com.torvobex.transportmanager.activities.shifts

import android.content.Context

import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.ShiftResponse
import com.torvobex.transportmanager.utils.Utils

class ShiftPresenter(var mView: ShiftView?, var mInteractor: ShiftInteractor?) : ShiftInteractor.onApiListener {

    /**
     * Set by updateShiftTimeApi and read when the "api/shift/timeupdate" reply arrives.
     */
    var startTime:String?=null
    var endTime:String?=null

    fun callShiftListApi(mContext: Context) {

        if (mView != null) {
            // When offline only an error is shown; no progress appears and no request is sent, so
            // nothing has to hide the progress later.
            if (!Utils.isConnected(mContext)) {
                if (mView != null)
                    mView!!.setError(mContext.resources.getString(com.torvobex.transportmanager.R.string.no_internet))
                return
            }
            if (mView != null)
                mView!!.showProgress()
            if (mInteractor != null)
                mInteractor!!.callShiftListApi(mContext,this)
        }

    }

    fun updateShiftTimeApi(mContext: Context,shiftId:String, startTime:String, endTime:String) {

        this.startTime=startTime
        this.endTime=endTime
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                if (mView != null)
                    mView!!.setError(mContext.resources.getString(com.torvobex.transportmanager.R.string.no_internet))
                return
            }
            if (mView != null)
                mView!!.showProgress()
            if (mInteractor != null)
                mInteractor!!.updateShiftTimeApi(mContext,shiftId,startTime,endTime,this)
        }

    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView!!.hideProgress()

        // The tag decides which response type to cast to; a reply with any other tag only hides
        // the progress.
        if(requestTag == "api/shift/list") {

            val response = mResponse as ShiftResponse

            if (response.isResult) {
                if (mView != null)
                    mView!!.onShiftList(response.list!!)
            } else {
                if (mView != null)
                    mView!!.setError(response.message!!)
            }
        }else if(requestTag == "api/shift/timeupdate"){

            val response = mResponse as CommonResponse

            if (response.result) {

                // If either saved time is null or empty the view gets no success callback, so
                // neither the row update nor the success message happens.
                if(!startTime.isNullOrEmpty() && !endTime.isNullOrEmpty()){

                    if (mView != null)
                        mView!!.onUpdateShiftTimeSuccess(startTime!!,endTime!!,response.message)

                }
            } else {
                if (mView != null)
                    mView!!.setError(response.message)
            }
        }
    }

    override fun onFailure(message: String) {
        mView!!.hideProgress()
        if (mView != null)
            mView!!.setError(message)
    }

}
