/*
 * Callbacks the teachers presenter uses to show progress, errors and the loaded list.
 */
package com.torvobex.transportmanager.activities.teachers

import com.torvobex.transportmanager.models.TeacherList

import java.util.ArrayList

interface TeachersView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String?)
    fun onTeachersList(list: ArrayList<TeacherList>?)
}
