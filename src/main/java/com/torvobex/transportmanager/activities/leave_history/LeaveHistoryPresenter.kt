/*
 * Loads classes, the students of a class and one student's leave history for the leave-history
 * screen. Each start method checks connectivity, shows progress and hands the request to the
 * interactor with this presenter as the listener. Offline, it shows only the generic error.
 * Replies come back through onSuccess, which hides progress and uses the request tag to pick the
 * response type and the view setter. onFailure hides progress and shows the message.
 */
package com.torvobex.transportmanager.activities.leave_history

import android.content.Context

import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentClassesResponse
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.models.StudentListResponse
import com.torvobex.transportmanager.models.TodaysLeaveList
import com.torvobex.transportmanager.models.TodaysLeaveResponse
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

import java.util.ArrayList

class LeaveHistoryPresenter(val mView: LeaveHistoryView, val mInteractor: LeaveHistoryInteractor) : LeaveHistoryInteractor.OnApiListener {

    var mContext: Context? = null

    fun callGetClassesApi(mContext: Context) {
        this.mContext = mContext
        // When offline, no progress is shown, the interactor is not called and the view gets
        // Constants.ERROR_MESSAGE directly.
        if (Utils.isConnected(mContext)) {
            mView.showProgress()
            mInteractor.callGetClassesApi(mContext, this)
        } else {
            mView.setError(Constants.ERROR_MESSAGE)
        }
    }

    fun callGetStudentListApi(mContext: Context) {
        this.mContext = mContext
        if (Utils.isConnected(mContext)) {
            mView.showProgress()
            mInteractor.callGetStudentListApi(mContext, this)
        } else {
            mView.setError(Constants.ERROR_MESSAGE)
        }
    }

    fun callLeaveHistoryListApi(student_id: String, startDate: String, endDate: String, mContext: Context) {
        this.mContext = mContext
        if (Utils.isConnected(mContext)) {
            mView.showProgress()
            mInteractor.callLeavesHistoryListApi(student_id, startDate, endDate, mContext, this)
        } else {
            mView.setError(Constants.ERROR_MESSAGE)
        }
    }

    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView.hideProgress()
        // Progress is hidden before the dispatch, so a tag that matches no branch still clears the
        // progress but updates nothing else.
        when (requestTag) {
            "api/classes/list" -> {
                // Each branch casts to the response type of its route. Another object type throws
                // ClassCastException, and a null result, list or message throws
                // NullPointerException through the !! operators.
                val response = mResponse as StudentClassesResponse
                if (response.result!!) {
                    // A cast never copies, so a list that is not an ArrayList fails here instead
                    // of being converted.
                    mView.setStudentClasses(response.list!! as ArrayList<StudentClassList>)
                } else {
                    mView.setError(response.message!!)
                }
            }

            "api/student/class_students" -> {
                val response = mResponse as StudentListResponse
                if (response.result!!) {
                    mView.setStudentList(response.list!! as ArrayList<StudentList>)
                } else {
                    mView.setError(response.message!!)
                }
            }

            "api/tm/leave/pendings" -> {
                // The history reply arrives under this tag and is parsed as a TodaysLeaveResponse
                // before it reaches setLeaveHistory.
                val response = mResponse as TodaysLeaveResponse
                if (response.result!!) {
                    mView.setLeaveHistory(response.list!! as ArrayList<TodaysLeaveList>)
                } else {
                    mView.setError(response.message!!)
                }
            }
        }
    }

    override fun onFailure(message: String?) {
        mView.hideProgress()
        // A null failure message is shown as the generic error.
        mView.setError(message ?: Constants.ERROR_MESSAGE)
    }
}
