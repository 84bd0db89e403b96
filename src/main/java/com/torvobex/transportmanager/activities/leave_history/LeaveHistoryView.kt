/*
 * Callbacks the leave-history presenter drives: progress on and off, error text, and one setter
 * for each parsed reply (classes, students, leave history).
 */
package com.torvobex.transportmanager.activities.leave_history

import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentList
import com.torvobex.transportmanager.models.TodaysLeaveList

import java.util.ArrayList

interface LeaveHistoryView {
    fun showProgress()
    fun hideProgress()
    /**
     * Gets either a server message or Constants.ERROR_MESSAGE, and never null.
     */
    fun setError(message: String)
    /**
     * Non-null parameters; the presenter only ever passes non-null lists.
     */
    fun setStudentClasses(studentClassList: ArrayList<StudentClassList>)
    fun setStudentList(studentList: ArrayList<StudentList>)
    fun setLeaveHistory(todaysLeave: ArrayList<TodaysLeaveList>)
}
