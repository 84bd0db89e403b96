/*
 * Screen callbacks the presenter drives: progress, errors, code entry and login success.
 */
package com.torvobex.transportmanager.activities.login

interface LoginView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun onToken(token: String, message: String)
    fun onResendToken(token: String, message: String)
    fun onLoginSuccess()
}
