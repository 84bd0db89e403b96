/*
 * Connects the announcements screen to the interactor by checking connectivity, showing progress
 * and starting list, add or download requests. It then turns the interactor's callbacks into view
 * updates. List results are matched against MP3 files already in the local announcement folder,
 * and matching entries are marked ready to play with their local path. Download bodies are copied
 * into that folder on the disk executor, and the outcome is posted back to the main thread. Each
 * request method sets mContext, and it must be set before a list response arrives, since the
 * matching reads it.
 */
package com.torvobex.transportmanager.activities.announcements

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

class AnnouncementsPresenter(var mView: AnnouncementsView?, var mInteractor: AnnouncementsInteractor?) : AnnouncementsInteractor.OnApiListener {
    /* context of the activity */
    var mContext: Context? = null

    /**
     * Method to call the announcements list api call from interactor interface
     */
    fun callAnnouncementsList(context: Context) {
        mContext = context
        // When offline only the error is shown and no progress is started, so there is nothing to
        // hide later.
        if (!Utils.isConnected(context)) {
            if (mView != null) {
                mView!!.setError(Constants.ERROR_MESSAGE)
            }
        } else {
            if (mView != null) {
                mView!!.showProgress()
            }
            if (mInteractor != null) {
                mInteractor!!.callAnnouncementsListApi(context, this)
            }
        }
    }

    /**
     * Method to call the announcement download api call from interactor interface
     */
    fun callAnnouncementDownloadApi(context: Context, mp3URL: String?) {
        mContext = context
        // With a null view nothing happens at all, neither the connectivity check nor the request.
        if (mView != null) {
            if (!Utils.isConnected(context)) {
                mView!!.setAnnouncementDownloadError(Constants.ERROR_MESSAGE)
            } else {
                mView!!.showAnnouncementDownloadProgress()
                // Any download ApiService is still holding is cancelled before the new one is
                // started.
                cancelAnnouncementDownloadApi(context)
                mInteractor!!.callAnnouncementMp3DownloadApi(context, mp3URL, this)
            }
        }
    }

    /**
     * Cancel the announcement download call
     */
    fun cancelAnnouncementDownloadApi(context: Context?) {
        // mInteractor is force-unwrapped here, so a null interactor throws, while the list and add
        // paths check it first.
        mInteractor!!.cancelAnnouncementMp3DownloadApi(context)
    }

    /**
     * Method to call the add new announcement for the customer
     */
    fun addNewAnnouncement(context: Context, audioTitle: String, audioFile: String) {
        mContext = context
        if (!Utils.isConnected(context)) {
            if (mView != null) {
                mView!!.setError(Constants.ERROR_MESSAGE)
            }
        } else {
            if (mView != null) {
                mView!!.showProgress()
            }
            if (mInteractor != null) {
                mInteractor!!.callAddNewAnnouncementApi(context, audioTitle, audioFile, this)
            }
        }
    }

    /**
     * Callback response method from interactor interface
     */
    override fun onSuccess(mResponse: Any?, requestTag: String?) {
        // Progress is hidden for every list or add success before the result flag is checked, so
        // both the data branch and the error branch leave it off.
        if (mView != null) {
            mView!!.hideProgress()
        }
        if (requestTag == "api/audio/list") {
            val response = mResponse as AnnouncementsResponse
            // result is a nullable flag force-unwrapped here; when it is false, the server message
            // goes to setError instead of a list.
            if (response.result!!) {
                val announcementsLists = getAnnouncementLists(response.list)
                if (mView != null) {
                    mView!!.onAnnouncementsList(announcementsLists)
                }
            } else {
                if (mView != null) {
                    mView!!.setError(response.message!!)
                }
            }
        } else if (requestTag == "api/audio/add") {
            // For an add, a true result passes the server message to onNewAnnouncementSuccess, and
            // a false result shows it through setError.
            val response = mResponse as CommonResponse
            if (response.result) {
                if (mView != null) {
                    mView!!.onNewAnnouncementSuccess(response.message)
                }
            } else {
                if (mView != null) {
                    mView!!.setError(response.message)
                }
            }
        }
    }

    /**
     * Callback response method from interactor interface
     */
    override fun onFailure(message: String?) {
        // The message is force-unwrapped, so a null failure message throws when a view is
        // attached.
        if (mView != null) {
            mView!!.hideProgress()
        }
        if (mView != null) {
            mView!!.setError(message!!)
        }
    }

    /**
     * Callback response method from interactor interface
     */
    override fun onSuccessDownload(mResponse: Any?, requestTag: String?) {
        // The body is read as a stream and handed to saveAudioFile together with the tag, which
        // supplies the file name.
        val response = mResponse as ResponseBody
        saveAudioFile(response.byteStream(), requestTag)
    }

    /**
     * Callback response method from interactor interface
     */
    override fun onFailureDownload(message: String?) {
        // Download failures use setAnnouncementDownloadError, which is separate from the setError
        // used by list and add requests.
        mView!!.setAnnouncementDownloadError(message)
    }

    /**
     * Method to mark the announcements that are already stored locally
     */
    fun getAnnouncementLists(
        announcementsLists:
            ArrayList<AnnouncementsList>
    ):
        ArrayList<AnnouncementsList> {
        // Without storage permission the list is returned as it came from the response, with no
        // local paths or ready-to-play status set.
        if (Permissions.isStoragePermission(mContext!!)) {
            val announcementsListsLocal = getAvailableMP3List()
            // Each local file name is compared with the last path segment of every entry's
            // audio_file, so an audio_file of a/b/intro.mp3 matches a local intro.mp3. Matches are
            // changed in place, so the returned list is the same object that was passed in.
            for (eachSong in announcementsListsLocal) {
                for (i in announcementsLists.indices) {
                    val songName = getAnnouncementName(announcementsLists[i].audio_file!!)
                    if (songName == eachSong) {
                        // getAnnouncementLocalUri checks existence again, so the stored path is
                        // null if the file is gone by the time of this call.
                        announcementsLists[i].audio_uri = getAnnouncementLocalUri(eachSong)
                        announcementsLists[i].audio_status = Constants.AUDIO_READY_TO_PLAY
                    }
                }
            }
        }
        return announcementsLists
    }

    /**
     * Method to get the local path of a stored announcement
     */
    fun getAnnouncementLocalUri(announcementName: String?): String? {
        var uri: String? = null
        // The name is resolved inside the storage folder, and its path is returned only if that
        // file exists; otherwise the result is null.
        val path = File(CommonInfo.getAnnouncementStorageLocation())
        val file = File(path, announcementName)
        if (file.exists()) {
            uri = file.path
        }
        return uri
    }

    /**
     * Method to get the announcement name
     */
    fun getAnnouncementName(mSongList: String): String {
        // Splitting on slashes and taking the last piece gives z.mp3 for x/y/z.mp3, and a string
        // with no slash comes back whole.
        val array = mSongList.split(Regex("/")).toTypedArray()
        return array[array.size - 1]
    }

    /**
     * Method to save the announcement audio file to storage
     */
    fun saveAudioFile(inputStream: InputStream, requestTag: String?) {
        // The copy runs on the disk IO executor, and the view is touched only from tasks posted
        // back to the main thread.
        AppExecutors.getInstance().diskIO().execute {
            val folder1 = File(CommonInfo.getAnnouncementStorageLocation())
            // The file name is the last segment of the request tag, which is why the download path
            // carries the tag through to here.
            val file = File(folder1, getAnnouncementName(requestTag!!))
            try {
                val folder = File(CommonInfo.getAnnouncementStorageLocation())
                if (!folder.exists()) {
                    File(CommonInfo.getAnnouncementStorageLocation()).mkdirs()
                }
                // An existing file with the same name is deleted first, so a new download replaces
                // the earlier copy.
                if (file.exists()) {
                    file.delete()
                }
                val fos: OutputStream = FileOutputStream(file)
                // Bytes are copied in 1024-byte chunks until read returns -1. Each write uses only
                // the count actually read, so a short final chunk is not padded.
                val fileReader = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(fileReader)
                    if (read == -1) {
                        break
                    }
                    fos.write(fileReader, 0, read)
                }
                fos.flush()
                fos.close()
                inputStream.close()
                AppExecutors.getInstance().mainThread().execute {
                    if (mView != null) {
                        mView!!.onAnnouncementDownloadSuccess(file.path)
                    }
                }
            } catch (e: IOException) {
                // On a read or write error the partly written file is deleted, so a later list
                // cannot match it and mark it ready to play.
                e.printStackTrace()
                if (file.exists()) {
                    file.delete()
                }
                AppExecutors.getInstance().mainThread().execute {
                    if (mView != null) {
                        mView!!.setAnnouncementDownloadError(e.message)
                    }
                }
            }
        }
    }

    /**
     * Method to get total available mp3 list in application
     */
    fun getAvailableMP3List(): ArrayList<String> {
        val mSongList = ArrayList<String>()
        val announcementFile = File(CommonInfo.getAnnouncementStorageLocation())
        if (announcementFile.exists()) {
            // The listFiles result is force-unwrapped. Names of every entry in the folder are
            // collected, and a missing folder yields an empty list.
            val files = announcementFile.listFiles()!!
            if (files.size > 0) {
                for (file in files) {
                    mSongList.add(file.name)
                }
            }
        }
        return mSongList
    }

}
