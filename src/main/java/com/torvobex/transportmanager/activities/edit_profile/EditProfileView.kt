/*
 * Callbacks the presenter uses to drive the screen: progress, errors, loaded profile and update
 * result.
 */
package com.torvobex.transportmanager.activities.edit_profile

import com.torvobex.transportmanager.models.UserDetails

interface EditProfileView {
    fun showProgress()
    fun hideProgress()
    fun setError(message: String)
    fun setUserProfile(userDetails: UserDetails?)
    fun onUpdateUserSuccess(userDetails: UserDetails?, message: String)
}
