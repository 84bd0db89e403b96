/*
 * Sits between the announcements view and the interactor. It checks connectivity, shows progress,
 * starts the API calls and turns their results into view updates. For the list, entries whose mp3
 * already exists in announcement storage are marked ready to play with their local path. For a
 * download, the response body is written to storage on the disk-IO executor, and the file path is
 * then reported to the view on the main thread.
 */
package com.torvobex.transportmanager.fragments.communication_announcements

import android.content.Context
import com.torvobex.transportmanager.models.AnnouncementsList
import com.torvobex.transportmanager.models.AnnouncementsResponse
import com.torvobex.transportmanager.models.CommonResponse
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.AppExecutors
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import okhttp3.ResponseBody

class CommunicationAnnouncementsPresenter(
    var mView: CommunicationAnnouncementView?,
    var mInteractor: CommunicationAnnouncementsInteractor?
) : CommunicationAnnouncementsInteractor.OnApiListener {
    /**
     * Set by each entry method. `getAnnouncementLists` reads it with `!!`, so an entry call must
     * have run first, as `callAnnouncementsList` does.
     */
    var mContext: Context? = null

    /**
     * Call Audio List api
     */
    fun callAnnouncementsList(mContext: Context) {
        this.mContext = mContext

        // When offline, only the error is shown; no progress indicator appears and no request is
        // made.
        if (!Utils.isConnected(mContext)) {
            mView?.setError(Constants.ERROR_MESSAGE)
            return
        }

        mView?.showProgress()
        mInteractor?.callAnnouncementsListApi(mContext, this)
    }


    fun callAnnouncementDownloadApi(mContext: Context, mp3Url: String?) {
        this.mContext = mContext

        // The download starts only while a view is attached; with a null view the call does
        // nothing.
        if (mView != null) {
            if (!Utils.isConnected(mContext)) {
                mView!!.setAnnouncementDownloadError(Constants.ERROR_MESSAGE)
                return
            }

            mView!!.showAnnouncementDownloadProgress()
            // Asks the interactor to cancel any pending download before starting the new one.
            cancelAnnouncementDownloadApi(mContext)
            mInteractor!!.callAnnouncementMp3DownloadApi(mContext, mp3Url, this)
        }
    }

    fun cancelAnnouncementDownloadApi(mContext: Context?) {
        mInteractor!!.cancelAnnouncementMp3DownloadApi(mContext)
    }

    /**
     * Call Add New Announcement Api
     */
    fun addNewAnnouncement(mContext: Context, audioTitle: String, audioFile: String) {
        this.mContext = mContext

        if (!Utils.isConnected(mContext)) {
            mView?.setError(Constants.ERROR_MESSAGE)
            return
        }

        mView?.showProgress()
        mInteractor?.callAddNewAnnouncementApi(mContext, audioTitle, audioFile, this)
    }


    /**
     * API callbacks
     */
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        mView?.hideProgress()

        // These tags must match the strings the interactor checks. Other tags are ignored here,
        // because downloads arrive through `onSuccessDownload`.
        if (requestTag == "api/audio/list") {
            val response = mResponse as AnnouncementsResponse
            // `result!!` throws if the server response has no result field.
            if (response.result!!) {
                val announcementsLists = getAnnouncementLists(response.list)
                mView?.onAnnouncementsList(announcementsLists)
            } else {
                mView?.setError(response.message!!)
            }
        } else if (requestTag == "api/audio/add") {
            val response = mResponse as CommonResponse
            if (response.result) {
                mView?.onNewAnnouncementSuccess(response.message)
            } else {
                mView?.setError(response.message)
            }
        }
    }

    override fun onFailure(message: String?) {
        mView?.hideProgress()
        mView?.setError(message!!)
    }

    override fun onSuccessDownload(mResponse: Any?, requestTag: String?) {
        // The body stream is passed to `saveAudioFile`, which closes it after copying. The request
        // tag supplies the file name.
        val byteStream = (mResponse as ResponseBody).byteStream()
        saveAudioFile(byteStream, requestTag)
    }

    override fun onFailureDownload(message: String?) {
        mView!!.setAnnouncementDownloadError(message)
    }

    /**
     * Updates the list in place. Each local file name is compared with the last path segment of
     * every entry's `audio_file`. For example, an entry with `files/intro.mp3` matches a local
     * `intro.mp3` and gets that file's path and `AUDIO_READY_TO_PLAY`. Entries without a match are
     * left unchanged. Without storage permission, the list is returned untouched.
     */
    fun getAnnouncementLists(announcementsLists: ArrayList<AnnouncementsList>): ArrayList<AnnouncementsList> {
        if (Permissions.isStoragePermission(mContext!!)) {
            val localFilesList = availableMP3List
            for (availableFileName in localFilesList) {
                for (announcementsList in announcementsLists) {
                    val localFileName = getAnnouncementName(announcementsList.audio_file!!)
                    if (localFileName == availableFileName) {
                        announcementsList.audio_uri = getAnnouncementLocalUri(availableFileName)
                        announcementsList.audio_status = Constants.AUDIO_READY_TO_PLAY
                    }
                }
            }
        }
        return announcementsLists
    }

    /**
     * Get Announcement Name from URL
     */
    fun getAnnouncementName(mSongList: String): String {
        // Returns the text after the last `/`, or the whole string if there is none. Kotlin's
        // `split` keeps trailing empty parts, so `a/b/` gives an empty name.
        val picture = mSongList.split("/".toRegex()).toTypedArray()
        return picture[picture.size - 1]
    }


    /**
     * Save Audio file locally
     */
    fun saveAudioFile(inputStream: InputStream, requestTag: String?) {
        val mExecutorService = AppExecutors.getInstance()
        // Runs the file write off the calling thread on the disk-IO executor.
        mExecutorService.diskIO().execute {
            try {
                val file = File(CommonInfo.getAnnouncementStorageLocation())
                if (!file.exists()) {
                    File(CommonInfo.getAnnouncementStorageLocation()).mkdirs()
                }
                val file1 = File(File(CommonInfo.getAnnouncementStorageLocation()), getAnnouncementName(requestTag!!))
                // An older file with the same name is deleted, so the new download replaces it.
                if (file1.exists()) {
                    file1.delete()
                }
                val outputStream: OutputStream = FileOutputStream(file1)
                // Copies in chunks of up to 1024 bytes, writing only the `count` bytes actually
                // read, until `read` returns -1.
                val data = ByteArray(1024)
                var count: Int
                while (inputStream.read(data).also { count = it } != -1) {
                    outputStream.write(data, 0, count)
                }
                outputStream.flush()
                outputStream.close()
                inputStream.close()
                val mBThreadHandler = AppExecutors.getInstance()
                // The success callback is posted to the main thread because it updates the view.
                mBThreadHandler.mainThread().execute { mView?.onAnnouncementDownloadSuccess(file1.path) }
            } catch (e: IOException) {
                e.printStackTrace()
                // Deletes the partly written file so that `getAnnouncementLists` does not later
                // mark it ready to play. The error is then reported on the main thread.
                requestTag?.let {
                    File(File(CommonInfo.getAnnouncementStorageLocation()), getAnnouncementName(it)).delete()
                }
                AppExecutors.getInstance().mainThread().execute { mView?.setAnnouncementDownloadError(e.message) }
            }
        }
    }

    /**
     * Get Local Downloaded files in Files
     */
    val availableMP3List: ArrayList<String>
        get() {
            // Collects bare file names without paths; the list is empty when the storage directory
            // does not exist.
            val localFilesList = ArrayList<String>()
            val dir = File(CommonInfo.getAnnouncementStorageLocation())
            if (dir.exists()) {
                // `listFiles` returns null when the path is not a readable directory, and `!!`
                // then throws.
                val file = dir.listFiles()!!
                if (file.size > 0) {
                    for (value in file) {
                        localFilesList.add(value.name)
                    }
                }
            }
            return localFilesList
        }

    /**
     * Get Local File Uri by file name
     */
    fun getAnnouncementLocalUri(announcementName: String?): String? {
        // Returns the path only if the file exists at call time, otherwise null.
        val file = File(File(CommonInfo.getAnnouncementStorageLocation()), announcementName)
        if (file.exists()) {
            return file.path
        }
        return null
    }
}
