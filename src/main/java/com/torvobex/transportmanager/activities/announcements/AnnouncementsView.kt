/*
 * Callbacks the presenter drives: list and add requests use showProgress, hideProgress and
 * setError, while MP3 downloads have their own progress, success and error methods.
 */
package com.torvobex.transportmanager.activities.announcements

import com.torvobex.transportmanager.models.AnnouncementsList

interface AnnouncementsView {
    fun showProgress()
    fun hideProgress()
    fun onAnnouncementsList(announcementsLists: ArrayList<AnnouncementsList>)
    fun setError(message: String)
    fun showAnnouncementDownloadProgress()
    fun onAnnouncementDownloadSuccess(announcementURI: String?)
    fun setAnnouncementDownloadError(message: String?)
    fun onNewAnnouncementSuccess(message: String)
}
