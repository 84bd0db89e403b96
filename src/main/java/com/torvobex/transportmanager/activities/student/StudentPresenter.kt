/*
 * Mediates between a student screen and its interactor. Each call checks connectivity, shows
 * progress and starts a request. The interactor's callbacks then hide progress and pass either the
 * parsed list or an error message back to the view. Responses are told apart by their request tag,
 * so one listener serves both the classes request and the class-students request.
 */
package com.torvobex.transportmanager.activities.student

import android.content.Context
import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentClassesResponse
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

class StudentPresenter(
    val mView: StudentView,
    val mInteractor: StudentInteractor
) : StudentInteractor.OnApiListener {

    var mContext: Context? = null
    /**
     * When offline, only the generic error is shown: no progress dialog appears and no request is
     * made, so this path needs no hideProgress.
     */
    fun callGetClassesApi(mContext: Context) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callGetClassesApi(mContext, this)
        }
    }
    fun callGetStudentListApi(mContext: Context) {
        this.mContext = mContext
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callGetStudentListApi(mContext, this)
        }
    }

    /**
     * Progress is hidden before the tag is checked, so a tag that matches neither branch just ends
     * the wait with no view update. A false result shows the server's message instead of a list.
     */
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView.hideProgress()
        if(requestTag.equals("api/classes/list")){
            val response = mResponse as StudentClassesResponse
            val status = response.result
            if (status!!) {
                val list = response.list
                mView.setStudentClasses((list!! as ArrayList<StudentClassList>))
            } else {
                mView.setError(response.message!!)
            }
        }else if(requestTag.equals("api/student/class_students")){
            val response = mResponse as StudentListResponse
            val status = response.result
            if (status!!) {
                val list = response.list
                mView.setStudentList((list!! as ArrayList<StudentList>))
            } else {
                mView.setError(response.message!!)
            }
        }
    }


    /**
     * A null message is shown as the generic error after progress is hidden.
     */
    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message ?: Constants.ERROR_MESSAGE)
    }


}
