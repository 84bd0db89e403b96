/*
 * Callbacks that the trips statistics presenter uses to report errors, toggle progress and deliver
 * student lists.
 */
package com.torvobex.transportmanager.activities.trips_statistics_reserved

import com.torvobex.transportmanager.models.StudentList

import java.util.ArrayList

interface TripsStatisticsReservedView {

    fun setError(message: String?)

    fun showProgress()

    fun hideProgress()

    fun onStudentList(studentList: ArrayList<StudentList>?)

}
