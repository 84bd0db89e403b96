/*
 * Lets the presenter drive the screen's progress indicator, user info and error messages.
 */
package com.torvobex.transportmanager.activities.settings

import com.torvobex.transportmanager.models.UserInfo

interface SettingsView {
    fun showProgress()
    fun hideProgress()
    fun setUserInfo(userInfo: UserInfo)
    fun setError(message: String?)
}
