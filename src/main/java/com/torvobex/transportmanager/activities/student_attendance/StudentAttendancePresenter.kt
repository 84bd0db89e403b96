/*
 * Drives the student attendance screen: each public call stores the context, checks connectivity,
 * shows progress and hands the request to the interactor with this presenter as the listener.
 * Replies come back through onSuccess or onFailure, which hide progress and turn the result into a
 * call on the view. onSuccess tells replies apart only by their request tag string, so these tags
 * must match what the interactor reports.
 */
package com.torvobex.transportmanager.activities.student_attendance

import android.content.Context

import com.torvobex.transportmanager.models.StudentAttendanceRequest
import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentClassesResponse
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class StudentAttendancePresenter(
    public val mView: StudentAttendanceView,
    public val mInteractor: StudentAttendanceInteractor
) : StudentAttendanceInteractor.OnApiListener {

    /**
     * Holds the context of the most recent call; each public method overwrites it.
     */
    var mContext: Context? = null

    public fun callGetClassesApi(mContext: Context) {

        this.mContext = mContext

        // When offline, the view gets the generic error and neither the request nor the progress
        // indicator is started, so no hideProgress call follows.
        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callGetClassesApi(mContext, this)
        }
    }

    public fun callGetStudentListApi(mContext: Context) {

        this.mContext = mContext

        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callGetStudentListApi(mContext, this)
        }
    }

    public fun callGetAttendanceApi(
        mContext: Context,
        studentAttendanceRequest: StudentAttendanceRequest
    ) {

        this.mContext = mContext

        if (!Utils.isConnected(mContext)) {
            mView.setError(Constants.ERROR_MESSAGE)
        } else {
            mView.showProgress()
            mInteractor.callGetAttendanceApi(mContext, studentAttendanceRequest, this)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        // Progress is hidden before the tag is checked, so a reply with an unknown tag still ends
        // the indicator but causes no other view call.
        mView.hideProgress()

        if (requestTag == "api/classes/list") {
            val mStudentClassesResponse = mResponse as StudentClassesResponse

            // The result flag and the message are unwrapped with !!, so a reply missing either
            // throws instead of reaching the view.
            if (mStudentClassesResponse.result!!) {
                mView.setStudentClasses(mStudentClassesResponse.list as ArrayList<StudentClassList>)
            } else {
                mView.setError(mStudentClassesResponse.message!!)
            }
        } else if (requestTag == "api/student/class_students") {
            val mStudentListResponse = mResponse as StudentListResponse

            if (mStudentListResponse.result!!) {
                mView.setStudentList(mStudentListResponse.list as ArrayList<StudentList>)
            } else {
                mView.setError(mStudentListResponse.message!!)
            }
        } else if (requestTag == "api/tm/student/attendance") {
            // Attendance replies are read as StudentListResponse; the list is only checked for
            // null, and the view gets the reply's message.
            val mStudentAttendListResponse = mResponse as StudentListResponse

            if (mStudentAttendListResponse.result!!) {
                mStudentAttendListResponse.list!!
                mView.setStudentAttendance(mStudentAttendListResponse.message!!)
            } else {
                mView.setError(mStudentAttendListResponse.message!!)
            }
        }

    }

    /**
     * A null message falls back to the generic error after progress is hidden.
     */
    override fun onFailure(message: String?) {
        mView.hideProgress()
        mView.setError(message ?: Constants.ERROR_MESSAGE)
    }
}
