package com.torvobex.transportmanager.activities.student_attendance

import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentList

import java.util.ArrayList

/**
 * Callbacks the attendance presenter drives: progress toggling around each request, an error
 * message, or one of three result setters that matches the request made.
 */
interface StudentAttendanceView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setStudentClasses(studentClassList: ArrayList<StudentClassList>)
    fun setStudentList(studentList: ArrayList<StudentList>)
    fun setStudentAttendance(message: String)
}
