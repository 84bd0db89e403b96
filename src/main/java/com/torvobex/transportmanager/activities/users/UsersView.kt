/*
 * Callbacks a users screen implements so UsersPresenter can show progress, errors and count rows.
 */
package com.torvobex.transportmanager.activities.users

import com.torvobex.transportmanager.models.UserTitleList

interface UsersView {
    fun setUserTitleList(userTitleList: ArrayList<UserTitleList>)

    fun setError(message: String)

    fun hideProgress()

    fun showProgress()

}
