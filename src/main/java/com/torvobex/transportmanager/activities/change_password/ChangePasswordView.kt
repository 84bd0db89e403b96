/*
 * Callbacks the presenter uses to drive the screen's progress, errors and success.
 */
package com.torvobex.transportmanager.activities.change_password

interface ChangePasswordView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onPasswordChangeSuccess(message: String)
}
