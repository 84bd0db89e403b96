/*
 * Coordinates listing and deleting tag vendors between a TagVendorView and a TagVendorInteractor.
 * Each call first checks connectivity and, when offline, reports the no-internet message to the
 * view without contacting the interactor. Otherwise it shows progress and passes itself to the
 * interactor as the listener. Responses come back through onSuccess, routed by request tag, or
 * through onFailure. A delete keeps the vendor and its list position in fields until its response
 * arrives, so a failure can hand both back to the view.
 */
package com.torvobex.transportmanager.activities.tag_vendor

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.models.TagVendorList
import com.torvobex.transportmanager.models.TagVendorResponse
import com.torvobex.transportmanager.utils.Utils

class TagVendorPresenter(
    private val mView: TagVendorView?,
    private val mInteractor: TagVendorInteractor
) : TagVendorInteractor.onApiListener {

    /**
     * Vendor of the delete request in flight. A non-null value marks a pending delete, which is
     * how onFailure tells a failed delete from a failed list request.
     */
    var tagVendorList: TagVendorList? = null
    /**
     * List position of that vendor, which stays -1 until a delete is requested.
     */
    var position: Int? = -1

    //Call TagVendors List Api
    fun callTagVendorListApi(mContext: Context) {
        // With no view, no request is sent at all.
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView!!.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView!!.showProgress()
                mInteractor.callTagVendorListApi(mContext, this)
            }
        }
    }

    //Call Delete TagVendor Api
    fun callDeleteTagVendorApi(mContext: Context, tagVendorLt: TagVendorList, pos: Int) {
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView!!.onDeleteTagVendorError(pos, tagVendorLt, mContext.resources.getString(R.string.no_internet))
            } else {
                // Stored before the request so that either callback can pass the same position and
                // vendor back to onDeleteTagVendorError.
                position = pos
                tagVendorList = tagVendorLt
                mView!!.showProgress()
                mInteractor.callDeleteTagVendorApi(mContext, tagVendorLt.tag_vendor_id, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any, requestTag: String) {
        mView!!.hideProgress()
        // Request tags are endpoint paths. A tag that matches neither branch only hides the
        // progress dialog.
        if (requestTag == "api/tagvendor/list") {
            val response = mResponse as TagVendorResponse
            if (response.isResult) {
                mView!!.onTagVendorList(response.list)
            } else {
                mView!!.setError(response.message)
            }
        } else if (requestTag == "api/tm/tagvendor/delete") {
            val response = mResponse as CommonResponse
            if (response.result) {
                mView!!.onDeleteTagVendorSuccess(response.message)
            } else {
                if (tagVendorList != null)
                    // The failure goes back to the view only when a delete vendor was recorded.
                    // While position is still at its -1 default, no callback is made.
                    if (position == null || position != -1)
                        mView!!.onDeleteTagVendorError(
                            position!!,
                            tagVendorList!!,
                            response.message
                        )
            }
            // Cleared after every delete response, success or not, so a later list failure
            // reaching onFailure is not taken for a failed delete.
            tagVendorList = null
        }
    }

    /**
     * A failed delete request puts the swiped vendor back; other failures only show the error.
     */
    override fun onFailure(message: String) {
        mView!!.hideProgress()
        val pendingVendor = tagVendorList
        if (pendingVendor != null) {
            tagVendorList = null
            mView!!.onDeleteTagVendorError(position!!, pendingVendor, message)
        } else {
            mView!!.setError(message)
        }
    }
}
