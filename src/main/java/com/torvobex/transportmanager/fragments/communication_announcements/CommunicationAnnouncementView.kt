/*
 * Callbacks through which the presenter drives the announcements screen: progress, errors, the
 * loaded list, the outcome of each row's audio download, and confirmation that a new announcement
 * was added.
 */
package com.torvobex.transportmanager.fragments.communication_announcements

import com.torvobex.transportmanager.models.AnnouncementsList

interface CommunicationAnnouncementView {
    fun showProgress()
    fun hideProgress()
    fun setError(message : String)
    fun onAnnouncementsList(announcementsLists: ArrayList<AnnouncementsList>)
    fun showAnnouncementDownloadProgress()
    fun onAnnouncementDownloadSuccess(announcementURI  : String?)
    fun setAnnouncementDownloadError(message: String?)
    fun onNewAnnouncementSuccess(message: String?)
}
