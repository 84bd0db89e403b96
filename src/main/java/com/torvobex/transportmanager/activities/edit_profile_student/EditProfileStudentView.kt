/*
 * Screen callbacks the student profile presenter calls for progress, errors and each update's
 * success.
 */
package com.torvobex.transportmanager.activities.edit_profile_student

interface EditProfileStudentView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onUpdateStudentMiFareSuccess(message: String)
    fun onUpdateStudentSuccess(message: String)
}
