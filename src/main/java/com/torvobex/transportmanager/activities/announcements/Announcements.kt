/*
 * Shows a list of announcements whose audio each row can download, play and pause, and opens a
 * dialog to record or upload a new announcement. onCreate builds the presenter, progress dialog
 * and player, then requests the list; results come back through the AnnouncementsView methods,
 * which attach a new adapter or redraw a single row. Every row callback stores its row in
 * adapterPosition, and the download and player callbacks redraw whichever row that field names.
 * Permission prompts resume in onRequestPermissionsResult, where pendingStoragePosition tells a
 * row's storage request apart from the upload one. The audio picker's result reaches the open
 * dialog through onActivityResult.
 */
package com.torvobex.transportmanager.activities.announcements

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.adapters.AnnouncementsListAdapter
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.AnnouncementDialog
import com.torvobex.transportmanager.models.AnnouncementsList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Player
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * Implements the view, click, adapter, player and dialog callback interfaces, so the adapter,
 * player and dialog all report to this one activity.
 */
class Announcements : BaseActivity(), AnnouncementsView, View.OnClickListener,
    AnnouncementsListAdapter.AnnouncementsListAdapterCommunicator, Player.OnPlayerListListener,
    AnnouncementDialog.AnnouncementDialogCommunicator {

    //View instantiation
    var mContext: Context? = null
    var navBack_iv: ImageView? = null
    var newAnnouncement_iv: ImageView? = null
    var announcementList_rv: RecyclerView? = null

    //Objects instantiation
    var mDialog: TransparentProgressDialog? = null
    var mPresenter: AnnouncementsPresenter? = null
    var mPlayer: Player? = null
    var announcementsListAdapter: AnnouncementsListAdapter? = null
    var announcementsLists: ArrayList<AnnouncementsList>? = null
    /**
     * Index of the row that download and player callbacks redraw, with -1 meaning no row yet. Only
     * the most recent row callback wins, because each one overwrites this field.
     */
    var adapterPosition = -1

    /** Row waiting on the storage prompt, or -1 when the prompt was not asked for by a row. */
    private var pendingStoragePosition = -1

    //New announcement objects
    var announcementDialog: AnnouncementDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_anouncements)
        // initView must run before initListener, which attaches listeners to the views found here.
        initView()
        initListener()

        mPresenter = AnnouncementsPresenter(this, AnnouncementsInteractor())
        // Created before the list request, because showProgress and hideProgress dereference
        // mDialog with !!.
        mDialog = TransparentProgressDialog(mContext)
        mPlayer = Player(this)

        mPresenter?.callAnnouncementsList(mContext!!)
    }

    override fun initView() {
        mContext = this
        navBack_iv = findViewById(R.id.img_back)
        newAnnouncement_iv = findViewById(R.id.new_announcements_iv)
        announcementList_rv = findViewById(R.id.announcements_rv)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        newAnnouncement_iv?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        if (v?.id == R.id.img_back) {
            finish()
        } else if (v?.id == R.id.new_announcements_iv) {
            // When this check returns false, the same dialog is opened later from
            // onRequestPermissionsResult once REQUEST_PERMISSIONS_RECORD_STORAGE is granted.
            if (Permissions.checkRecordStoragePermission(mContext!!)) {
                announcementDialog = AnnouncementDialog(mContext!!, this)
                announcementDialog!!.show()
            }
        }
    }

    override fun showProgress() {
        // The isShowing checks make repeated show or hide calls harmless instead of stacking or
        // dismissing twice.
        if (!mDialog!!.isShowing) {
            mDialog?.show()
        }
    }

    override fun hideProgress() {
        if (mDialog!!.isShowing) {
            mDialog?.dismiss()
        }
    }

    override fun setError(message: String) {
        Utils.setErrorMessage(mContext, message)
    }

    /**
     * Each list result builds a fresh adapter over the new list and replaces the one on the
     * RecyclerView.
     */
    override fun onAnnouncementsList(announcementsLists: ArrayList<AnnouncementsList>) {
        this.announcementsLists = announcementsLists
        announcementsListAdapter = AnnouncementsListAdapter(mContext, announcementsLists, this)
        announcementList_rv?.adapter = announcementsListAdapter
    }

    override fun showAnnouncementDownloadProgress() {
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            val holder =
                announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as AnnouncementsListAdapter.ViewHolder
            announcementsListAdapter?.showAnnouncementLoading(holder, adapterPosition)
        }
    }

    override fun onAnnouncementDownloadSuccess(announcementURI: String?) {
        // Playback starts as soon as the download returns, before the row is updated, and a null
        // URI is not accepted here.
        mPlayer?.startPlayer(announcementURI!!)
        if (adapterPosition != -1) {
            // Records the downloaded URI against the row through the adapter. Off-screen rows only
            // get their status set to AUDIO_PLAYING.
            announcementsListAdapter?.addAnnouncementUri(adapterPosition, announcementURI!!)
            if (announcementsListAdapter != null) {
                val holder =
                    announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? AnnouncementsListAdapter.ViewHolder
                if (holder != null) announcementsListAdapter?.showAnnouncementPause(holder, adapterPosition)
                else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_PLAYING
            }
        }
    }

    override fun setAnnouncementDownloadError(message: String?) {
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            val holder =
                announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? AnnouncementsListAdapter.ViewHolder
            // A failed download returns the row to its download state, or to
            // AUDIO_READY_TO_DOWNLOAD when the row has no holder.
            if (holder != null) announcementsListAdapter?.showAnnouncementDownload(holder, adapterPosition)
            else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_READY_TO_DOWNLOAD
        }
    }

    override fun onNewAnnouncementSuccess(message: String) {
        Utils.setSuccessMessage(mContext, message)
        // Reloads the list so the new announcement appears, which replaces the adapter through
        // onAnnouncementsList.
        mPresenter?.callAnnouncementsList(mContext!!)
    }

    override fun onStoragePermission(position: Int) {
        this.adapterPosition = position
        // Marks that a storage grant should resume this row. onUploadAudio clears it, so the two
        // storage requests can be told apart.
        pendingStoragePosition = position
        Permissions.checkStoragePermission(mContext!!)
    }

    override fun onDownloadAnnouncement(url: String, position: Int) {
        adapterPosition = position
        // The target row is recorded before the call, so the progress, success and error callbacks
        // redraw this row.
        mPresenter?.callAnnouncementDownloadApi(mContext!!, url)
    }

    override fun onPlayAnnouncement(uri: String, position: Int) {
        adapterPosition = position
        // For example, tapping play on row 3 sets adapterPosition to 3, and onPlayerStart then
        // shows the pause control on row 3. Pausing from row 1 moves the target to 1 first.
        mPlayer?.startPlayer(uri)
    }

    override fun onPauseAnnouncement(position: Int) {
        adapterPosition = position
        mPlayer?.pausePlayer()
    }

    /**
     * Player callbacks update whichever row last set adapterPosition; a play or pause on another
     * row moves that target first. A row scrolled out of view has no view holder, so only its
     * stored status is changed and the next bind draws it.
     */
    override fun onPlayerStart() {
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            val holder =
                announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? AnnouncementsListAdapter.ViewHolder
            if (holder != null) announcementsListAdapter?.showAnnouncementPause(holder, adapterPosition)
            else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_PLAYING
        }
    }

    /**
     * Pause and stop both return the row to its ready-to-play state.
     */
    override fun onPlayerPause() {
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            val holder =
                announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? AnnouncementsListAdapter.ViewHolder
            if (holder != null) announcementsListAdapter?.showAnnouncementPlay(holder, adapterPosition)
            else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_READY_TO_PLAY
        }
    }

    override fun onPlayerStop() {
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            val holder =
                announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? AnnouncementsListAdapter.ViewHolder
            if (holder != null) announcementsListAdapter?.showAnnouncementPlay(holder, adapterPosition)
            else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_READY_TO_PLAY
        }
    }

    override fun onNewAnnouncement(audioTitle: String, audioContent: String) {
        // The dialog's title and content go to the presenter, and success comes back through
        // onNewAnnouncementSuccess.
        mPresenter?.addNewAnnouncement(mContext!!, audioTitle, audioContent)
    }


    override fun onStartRecord() {
        Utils.setSuccessMessage(mContext, getString(R.string.record_started_txt))
    }

    override fun onStopRecord() {
        Utils.setSuccessMessage(mContext, getString(R.string.record_successfull_txt))
    }

    override fun onHoldRecord() {
        Utils.setSuccessMessage(mContext, getString(R.string.hold_to_record_txt))
    }

    override fun onUploadAudio() {
        // Clears any pending row so a storage grant from this path does not redraw a list row.
        pendingStoragePosition = -1
        // If permission is not yet held, the picker is not opened. After a grant,
        // onRequestPermissionsResult does nothing for this path, so the user must tap upload
        // again.
        if (Permissions.checkStoragePermission(mContext)) {
            UtilsLatest.uploadAudio(this)
        }
    }

    override fun setAudioFileError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    override fun onPause() {
        super.onPause()
        // Playback stops while the screen is not in the foreground.
        mPlayer?.pausePlayer()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Frees the player once the activity is gone.
        mPlayer?.releasePlayer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Ignored unless the picker returned RESULT_OK and the dialog is still open. The picked
        // URI is turned into a path string for the dialog to play.
        if (requestCode == Constants.REQUEST_CODE_AUDIO_UPLOAD && resultCode == RESULT_OK) {
            if (announcementDialog != null && announcementDialog!!.isShowing) {
                val uri = data!!.data
                announcementDialog?.playUploadedAudio(
                    UtilsLatest.getUriPath(mContext!!, uri!!).toString()
                )
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // A cancelled prompt gives an empty grantResults, which falls to the error branch
            // together with a denial.
            Constants.REQUEST_PERMISSIONS_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Only a storage request that came from a row is resumed. The row's holder and
                // model are passed to setOnClickAnnouncementStatus.
                if (announcementsListAdapter != null && pendingStoragePosition != -1) {
                    // Cleared before the redraw so a later storage grant does not repeat it.
                    pendingStoragePosition = -1
                    val holder =
                        announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as AnnouncementsListAdapter.ViewHolder
                    val list = announcementsLists!![adapterPosition]
                    announcementsListAdapter?.setOnClickAnnouncementStatus(
                        holder,
                        list,
                        adapterPosition
                    )
                }
            } else {
                Utils.setErrorMessage(
                    mContext,
                    getString(R.string.please_grant_storage_permission_to_access_announcements_txt)
                )
            }
            Constants.REQUEST_PERMISSIONS_RECORD_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Opens the same new-announcement dialog that onClick opens when permission is
                // already held.
                announcementDialog = AnnouncementDialog(mContext!!, this)
                announcementDialog!!.show()
            } else {
                Utils.setErrorMessage(
                    mContext,
                    getString(R.string.please_grant_permissions_to_add_new_announcements_txt)
                )
            }
            else -> {
            }
        }
    }
}
