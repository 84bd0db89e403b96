/*
 * Shows a list of announcements, each row holding a title and one status button that stands for
 * download, loading, play or pause. The state of a row lives in its item's audio_status field;
 * each show* method writes that field and also switches the icon and progress bar. A row click
 * first checks storage permission, then resets the row clicked before and passes the wanted action
 * to the communicator. The host does the actual download, playback and pause, and reports back
 * through addAnnouncementUri or by rebinding.
 */
package com.torvobex.transportmanager.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.models.AnnouncementsList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import java.io.File

class AnnouncementsListAdapter(var context: Context?, var announcementsLists: ArrayList<AnnouncementsList>?,
                               var announcementsListAdapterCommunicator: AnnouncementsListAdapterCommunicator?)
    : RecyclerView.Adapter<AnnouncementsListAdapter.ViewHolder>() {

    /**
     * Position of the last row clicked, or -1 before any click; tempAnnouncementList and
     * tempViewHolder keep that row's item and holder so it can be reset when a different row is
     * clicked.
     */
    var pos = -1
    var tempAnnouncementList: AnnouncementsList? = null
    var tempViewHolder: ViewHolder? = null
    var isPlaying: Boolean? = false
    var isPaused: Boolean? = false
    var isDownloading: Boolean? = false


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(context).inflate(R.layout.item_announcements_list, parent, false)
        return ViewHolder(v)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val list = announcementsLists?.get(position)
        holder.announcementTitle_tv.text = list?.audio_title

        // Any status other than these three falls through to the download view, and since each
        // show* method writes audio_status back, binding also rewrites an unknown status to
        // AUDIO_READY_TO_DOWNLOAD.
        if (list?.audio_status == Constants.AUDIO_READY_TO_PLAY) {
            showAnnouncementPlay(holder, position)
        } else if (list?.audio_status == Constants.AUDIO_LOADING) {
            showAnnouncementLoading(holder, position)
        } else if (list?.audio_status == Constants.AUDIO_PLAYING) {
            showAnnouncementPause(holder, position)
        } else
            showAnnouncementDownload(holder, position)

        // The listener keeps the item and position from this bind, so it acts on whatever row was
        // bound here.
        holder.announcementStatus_rl.setOnClickListener {
            when {

                (Permissions.isStoragePermission(context!!)) -> {
                    // Without storage permission no action runs; the host is asked for permission
                    // with the row's position instead.
                    setOnClickAnnouncementStatus(holder, list!!, position)
                }

                else -> {
                    announcementsListAdapterCommunicator?.onStoragePermission(position)
                }
            }
        }
    }

    override fun getItemCount() = announcementsLists!!.size

    /**
     * Clicking row 2 and then row 5 first resets row 2 through setPrevAnnouncementStatus, then
     * runs row 5's action. Clicking the same row again skips the reset, so a playing row can be
     * paused.
     */
    fun setOnClickAnnouncementStatus(holder: ViewHolder, announcementsList: AnnouncementsList, position: Int) {
        if (pos == -1 || pos == position) {
            setAnnouncementStatus(announcementsList, position)
        } else if (pos != -1 && pos != position) {
            setPrevAnnouncementStatus(tempViewHolder!!, tempAnnouncementList!!, pos)
            setAnnouncementStatus(announcementsList, position)
        }
        pos = position
        tempAnnouncementList = announcementsList
        tempViewHolder = holder
    }

    /**
     * A ready-to-play row plays only if a file with the same name is found on disk, and falls back
     * to a download otherwise. A row in AUDIO_LOADING matches no branch, so clicking it does
     * nothing.
     */
    fun setAnnouncementStatus(announcementsList: AnnouncementsList, position: Int) {
        if (announcementsList.audio_status == Constants.AUDIO_READY_TO_PLAY) {

            if (isAnnouncementAvailable(announcementsList.audio_file!!)) {
                announcementsListAdapterCommunicator?.onPlayAnnouncement(announcementsList.audio_uri!!, position)
            } else
                announcementsListAdapterCommunicator?.onDownloadAnnouncement(announcementsList.audio_file!!, position)

        } else if (announcementsList.audio_status == Constants.AUDIO_PLAYING) {
            announcementsListAdapterCommunicator?.onPauseAnnouncement(position)
        } else if (announcementsList.audio_status == Constants.AUDIO_READY_TO_DOWNLOAD)
            announcementsListAdapterCommunicator?.onDownloadAnnouncement(announcementsList.audio_file!!, position)
    }

    /**
     * Only a playing or loading row is reset: playing goes back to the play icon, loading goes
     * back to the download icon. Any other status is left as it is.
     */
    fun setPrevAnnouncementStatus(holder: ViewHolder, announcementsList: AnnouncementsList, position: Int) {
        if (announcementsList.audio_status == Constants.AUDIO_PLAYING) {
            showAnnouncementPlay(holder, position)
            announcementsList.audio_status = Constants.AUDIO_READY_TO_PLAY
        } else if (announcementsList.audio_status == Constants.AUDIO_LOADING) {
            showAnnouncementDownload(holder, position)
            announcementsList.audio_status = Constants.AUDIO_READY_TO_DOWNLOAD
        }
    }


    fun showAnnouncementLoading(holder: ViewHolder, position: Int) {
        announcementsLists?.get(position)?.audio_status = Constants.AUDIO_LOADING
        holder.announcementsStatus_iv.visibility = View.INVISIBLE
        holder.announcementsLoading_pb.visibility = View.VISIBLE
    }

    fun showAnnouncementPlay(holder: ViewHolder, position: Int) {
        announcementsLists?.get(position)?.audio_status = Constants.AUDIO_READY_TO_PLAY
        holder.announcementsStatus_iv.visibility = View.VISIBLE
        holder.announcementsLoading_pb.visibility = View.INVISIBLE
        holder.announcementsStatus_iv.setImageResource(R.drawable.play_button)

    }

    fun showAnnouncementPause(holder: ViewHolder, position: Int) {
        announcementsLists?.get(position)?.audio_status = Constants.AUDIO_PLAYING
        holder.announcementsStatus_iv.visibility = View.VISIBLE
        holder.announcementsLoading_pb.visibility = View.INVISIBLE
        holder.announcementsStatus_iv.setImageResource(R.drawable.pause_button)

    }


    fun showAnnouncementDownload(holder: ViewHolder, position: Int) {
        announcementsLists?.get(position)?.audio_status = Constants.AUDIO_READY_TO_DOWNLOAD
        holder.announcementsStatus_iv.visibility = View.VISIBLE
        holder.announcementsLoading_pb.visibility = View.INVISIBLE
        holder.announcementsStatus_iv.setImageResource(R.drawable.megaphone)
    }


    /**
     * Only the item is updated here and nothing is notified, so the row keeps its old look until
     * it is rebound.
     */
    fun addAnnouncementUri(position: Int, uri: String) {
        announcementsLists?.get(position)?.audio_uri = uri
        announcementsLists?.get(position)?.audio_status = Constants.AUDIO_READY_TO_PLAY
    }


    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val announcementTitle_tv = itemView.findViewById<TextView>(R.id.announcement_title_tv)
        val announcementsStatus_iv = itemView.findViewById<ImageView>(R.id.announcement_status_iv)
        val announcementsLoading_pb = itemView.findViewById<ProgressBar>(R.id.loading_pb)
        val announcementStatus_rl = itemView.findViewById<RelativeLayout>(R.id.announcement_status_rl)

    }

    /**
     * Looks in the announcement storage folder for a file whose name equals the last path segment
     * of the URL. An empty or missing folder gives false.
     */
    fun isAnnouncementAvailable(announcementURL: String): Boolean {
        val file = File(CommonInfo.getAnnouncementStorageLocation())
        if (file.exists()) {
            var tempList = file.listFiles()
            if (tempList?.size!! > 0) {
                for (x in tempList) {
                    if (x.name == getAnnouncementName(announcementURL)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    /**
     * Takes the text after the last "/". For example "files/audio/a1.mp3" gives "a1.mp3", and a
     * string with no "/" is returned whole.
     */
    fun getAnnouncementName(mSongList: String): String {
        val split = mSongList.split("/".toRegex()).toTypedArray()
        return split[split.size - 1]
    }

    /**
     * Implemented by the host, which performs the playing, pausing, downloading and permission
     * requests that the adapter asks for by position.
     */
    interface AnnouncementsListAdapterCommunicator {
        fun onPlayAnnouncement(uri: String, position: Int)
        fun onPauseAnnouncement(position: Int)
        fun onDownloadAnnouncement(url: String, position: Int)
        fun onStoragePermission(position: Int)
    }


}
