/*
 * Callbacks a student screen implements so the presenter can toggle progress, report errors and
 * hand over class or student lists.
 */
package com.torvobex.transportmanager.activities.student

import com.torvobex.transportmanager.models.StudentClassList
import com.torvobex.transportmanager.models.StudentList

interface StudentView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setStudentClasses(studentClassList: ArrayList<StudentClassList>)
    fun setStudentList(studentList:ArrayList<StudentList>)
}
