/*
 * Connects the teachers screen to TeachersInteractor. When online, it shows progress and starts
 * the list request. It then turns the response into either a list or an error message on the view.
 */
package com.torvobex.transportmanager.activities.teachers

import android.content.Context

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.TeacherList
import com.torvobex.transportmanager.models.TeacherResponse
import com.torvobex.transportmanager.utils.Utils

class TeachersPresenter(private val mView: TeachersView?,private val mInteractor: TeachersInteractor): TeachersInteractor.onApiListener {

    var teacherList: TeacherList? = null
    var position: Int? = -1

    //Teacher List
    fun callTeacherListApi(mContext: Context) {
        if (mView != null) {
            // When offline, only the no-internet message appears and no progress dialog is shown.
            if (!Utils.isConnected(mContext)) {
                mView!!.setError(mContext.resources.getString(R.string.no_internet))
            } else {
                mView!!.showProgress()
                mInteractor.callTeacherListApi(mContext, this)
            }
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String) {
        mView!!.hideProgress()
        if (requestTag == "api/teacher/list") {
            val response = mResponse as TeacherResponse
            // A true result passes the list on, possibly null, and the activity treats null as
            // empty. Otherwise the server's message is shown.
            if (response.result!!) {
                mView!!.onTeachersList(response.list)
            } else {
                mView!!.setError(response.message)
            }
        }
    }

    override fun onFailure(message: String?) {
        mView!!.hideProgress()
        mView!!.setError(message)
    }

}
