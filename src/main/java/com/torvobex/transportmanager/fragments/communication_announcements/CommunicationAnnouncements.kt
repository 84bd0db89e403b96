/*
 * Shows the announcement list, plays each row's audio and opens a dialog to record or upload a new
 * announcement. The presenter is built in onViewCreated with this fragment as its view, and its
 * results come back through the CommunicationAnnouncementView methods; the list arrives in
 * onAnnouncementsList, which installs a fresh adapter. Row taps reach the fragment through the
 * adapter communicator methods, each of which first records adapterPosition, and the download and
 * Player callbacks then redraw that row. A row that is off screen has no view holder, so those
 * callbacks write audio_status into the stored list instead. Permission results and the audio file
 * picker result come back through onRequestPermissionsResult and onActivityResult.
 */
package com.torvobex.transportmanager.fragments.communication_announcements

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.recyclerview.widget.RecyclerView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.adapters.AnnouncementsListAdapter
import com.torvobex.transportmanager.adapters.AnnouncementsListAdapter.ViewHolder
import com.torvobex.transportmanager.custom_views.TransparentProgressDialog
import com.torvobex.transportmanager.dialogs.AnnouncementDialog
import com.torvobex.transportmanager.fragments.BaseFragment
import com.torvobex.transportmanager.models.AnnouncementsList
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Player
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

/**
 * One object acts as the presenter's view, the click handler for the add button, the adapter's row
 * communicator, the player's state listener and the announcement dialog's callback, so every event
 * for this screen lands here.
 */
class CommunicationAnnouncements : BaseFragment(), CommunicationAnnouncementView, View.OnClickListener, AnnouncementsListAdapter.AnnouncementsListAdapterCommunicator, Player.OnPlayerListListener, AnnouncementDialog.AnnouncementDialogCommunicator {

    // UI VARIABLES
    var announcementList_rv: RecyclerView? = null
    var newAnnouncement_rl : RelativeLayout? = null

    // DIALOG
    var announcementDialog: AnnouncementDialog? = null

    //PLAYER
    var mPlayer: Player? = null

    // CONTEXT
    var mContext: Context? = null

    // CUSTOM DIALOG
    var mDialog: TransparentProgressDialog? = null

    // OBJECT DECLARATION
    var announcementsListAdapter: AnnouncementsListAdapter? = null
    /**
     * This is the list handed to the adapter in onAnnouncementsList; the fallback paths write
     * audio_status into it for rows that have no view holder.
     */
    var announcementsLists: ArrayList<AnnouncementsList>? = null
    var mPresenter: CommunicationAnnouncementsPresenter? = null

    // OTHER VARIABLES
    var adapterPosition = -1


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // mContext is null until onCreate runs, and the later mContext!! calls depend on it being
        // set here.
        mContext = activity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_communication_announcements, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Views are looked up and the click listener is attached before the presenter's first
        // request, so results that arrive later find announcementList_rv set. mDialog is created
        // before callAnnouncementsList because showProgress and hideProgress dereference it with
        // !!.
        initView(view)
        initListener()

        // INSTANTIATE PRESENTER CLASS
        mPresenter = CommunicationAnnouncementsPresenter(this,
            CommunicationAnnouncementsInteractor()
        )

        // CUSTOM DIALOG INSTANTIATE
        mDialog = TransparentProgressDialog(mContext)

        // PLAYER INSTANTIATE
        mPlayer = Player(this)

        // CALL ANNOUNCEMENT LIST FROM API
        mPresenter?.callAnnouncementsList(mContext!!)
    }

    override fun initView(view: View?) {
        announcementList_rv = view?.findViewById(R.id.announcements_rv)
        newAnnouncement_rl = view?.findViewById(R.id.new_announcements_rl)
    }

    override fun initListener() {
        newAnnouncement_rl?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        val viewId = view?.id
        when {
            viewId == R.id.new_announcements_rl -> {

                // CHECK RECORD AND STORAGE PERMISSIONS
                val permissionGranted = Permissions.checkRecordStoragePermission(mContext!!)
                // Nothing opens here without permission; onRequestPermissionsResult opens the same
                // dialog when the record-storage request comes back granted.
                if (permissionGranted) {

                    // OPEN ANNOUNCEMENT DIALOG
                    announcementDialog = AnnouncementDialog(
                        mContext!!,
                        this
                    )
                    announcementDialog?.show()
                }
            }
        }
    }

    override fun showProgress() {
        // The isShowing check keeps repeated calls from showing the dialog twice. The call
        // requires onViewCreated to have created mDialog.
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

    override fun onAnnouncementsList(announcementsLists: ArrayList<AnnouncementsList>) {

        // Each call replaces the stored list and builds a new adapter, so status written into the
        // previous list does not carry over.
        this.announcementsLists = announcementsLists

        // INSTANTIATE ANNOUNCEMENTS LIST ADAPTER
        announcementsListAdapter = AnnouncementsListAdapter(
            mContext,
            announcementsLists,
            this
        )

        announcementList_rv?.adapter = announcementsListAdapter
    }

    override fun showAnnouncementDownloadProgress() {
        // This acts only after a row has been chosen and a list has loaded, and it puts that row's
        // view holder into its loading state.
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            announcementsListAdapter!!.showAnnouncementLoading(
                announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as ViewHolder,
                adapterPosition
            )
        }
    }

    /**
     * The file plays as soon as it arrives, and its URI is then stored on the chosen row through
     * the adapter.
     */
    override fun onAnnouncementDownloadSuccess(announcementURI: String?) {

        // PLAYING AUDIO
        mPlayer?.startPlayer(announcementURI!!)

        if (adapterPosition != -1) {

            // ADD NEW ANNOUNCEMENT URI AT THE RESPECTIVE ADAPTER POSITION
            if (announcementsListAdapter != null) {
                announcementsListAdapter!!.addAnnouncementUri(
                    adapterPosition,
                    announcementURI!!
                )
            }

            // UPDATE ADAPTER UI i.e PAUSE BUTTON
            val pauseHolder = announcementList_rv?.findViewHolderForAdapterPosition(
                adapterPosition
            ) as? ViewHolder
            // A visible row switches to its pause button. A row with no holder gets AUDIO_PLAYING
            // in the list so that its next bind shows it playing; for example, position 7 scrolled
            // away has announcementsLists[7].audio_status set.
            if (announcementsListAdapter != null && pauseHolder != null) {
                announcementsListAdapter!!.showAnnouncementPause(
                    pauseHolder,
                    adapterPosition
                )
            } else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_PLAYING
        }
    }

    /**
     * Returns the chosen row to its download state, or sets AUDIO_READY_TO_DOWNLOAD on the list
     * entry when the row has no holder. Nothing changes while adapterPosition is -1.
     */
    override fun setAnnouncementDownloadError(message: String?) {
        val downloadHolder = if (adapterPosition != -1) announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? ViewHolder else null
        if (downloadHolder != null && announcementsListAdapter != null) {
            announcementsListAdapter!!.showAnnouncementDownload(
                downloadHolder,
                adapterPosition
            )
        } else if (adapterPosition != -1) announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_READY_TO_DOWNLOAD
    }

    /**
     * Reloading after a successful add brings the new entry in through onAnnouncementsList, which
     * replaces the adapter.
     */
    override fun onNewAnnouncementSuccess(message: String?) {
        Utils.setSuccessMessage(mContext, message)
        mPresenter?.callAnnouncementsList(mContext!!)
    }

    /**
     * The row is recorded first so that the storage grant handled in onRequestPermissionsResult
     * can update that same row.
     */
    override fun onStoragePermission(position: Int) {
        adapterPosition = position
        Permissions.checkStoragePermission(mContext!!)
    }

    /**
     * adapterPosition must be set before the request because the download callbacks read it to
     * find the row.
     */
    override fun onDownloadAnnouncement(url: String, position: Int) {

        // SET ANNOUNCEMENT ADAPTER POSITION
        adapterPosition = position

        // CALL ANNOUNCEMENT FILE FROM API
        mPresenter?.callAnnouncementDownloadApi(mContext!!, url)
    }

    /**
     * Recording the position lets onPlayerStart and onPlayerStop redraw this row.
     */
    override fun onPlayAnnouncement(uri: String, position: Int) {

        // SET ANNOUNCEMENT ADAPTER POSITION
        adapterPosition = position

        // PLAY ANNOUNCEMENT AUDIO FILE
        mPlayer?.startPlayer(uri)
    }

    /**
     * Recording the position lets onPlayerPause redraw this row as playable.
     */
    override fun onPauseAnnouncement(position: Int) {

        // SET ANNOUNCEMENT ADAPTER POSITION
        adapterPosition = position

        // PAUSE ANNOUNCEMENT AUDIO FILE
        mPlayer?.pausePlayer()
    }

    /**
     * A row scrolled off screen has no view holder, so only its stored status is changed and the
     * next bind draws it.
     */
    override fun onPlayerStart() {
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            val holder = announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? ViewHolder
            if (holder != null) announcementsListAdapter!!.showAnnouncementPause(holder, adapterPosition)
            else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_PLAYING
        }
    }

    /**
     * Works the same way as onPlayerStart, but returns the row to its play button or stores
     * AUDIO_READY_TO_PLAY.
     */
    override fun onPlayerPause() {
        if (adapterPosition != -1 && announcementsListAdapter != null) {
            val holder = announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? ViewHolder
            if (holder != null) announcementsListAdapter!!.showAnnouncementPlay(holder, adapterPosition)
            else announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_READY_TO_PLAY
        }
    }

    override fun onPlayerStop() {
        // Unlike onPlayerStart and onPlayerPause, this resets the stored status even when no
        // adapter exists, as long as a row has been chosen.
        val playHolder = if (adapterPosition != -1) announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as? ViewHolder else null
        if (playHolder != null && announcementsListAdapter != null) {
            announcementsListAdapter!!.showAnnouncementPlay(
                playHolder,
                adapterPosition
            )
        } else if (adapterPosition != -1) announcementsLists?.get(adapterPosition)?.audio_status = Constants.AUDIO_READY_TO_PLAY
    }

    /**
     * The dialog's title and content go to the presenter, and success comes back in
     * onNewAnnouncementSuccess.
     */
    override fun onNewAnnouncement(audioTitle: String, audioContent: String) {
        mPresenter?.addNewAnnouncement(
            mContext!!,
            audioTitle,
            audioContent
        )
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

    /**
     * The picker is not opened without storage permission. onActivityResult handles results for
     * REQUEST_CODE_AUDIO_UPLOAD.
     */
    override fun onUploadAudio() {

        val permissionGranted = Permissions.checkStoragePermission(mContext)
        if (permissionGranted) {
            UtilsLatest.uploadAudio(requireActivity())
        }
    }

    override fun setAudioFileError(message: String) {
        Utils.setErrorMessage(mContext!!, message)
    }

    /**
     * Playback is paused whenever the fragment leaves the foreground.
     */
    override fun onPause() {
        super.onPause()

        // PAUSE MEDIA PLAYER IF PLAYING
        mPlayer?.pausePlayer()
    }

    /**
     * The player is released only at destroy, so a screen that is paused and resumed keeps the
     * same player.
     */
    override fun onDestroy() {
        super.onDestroy()

        // RELEASE PLAYER
        mPlayer?.releasePlayer()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_CODE_AUDIO_UPLOAD) {

            if (resultCode == Activity.RESULT_OK) {
                // The picked file is used only while the announcement dialog is still open;
                // otherwise the result is dropped. The content URI is turned into a path string
                // for the dialog to play.
                if (announcementDialog != null && announcementDialog!!.isShowing) {


                    // GET THE SELECTED FILE URI
                    val selectedMediaUri: Uri? = data!!.data

                    // FOR PLAYING AUDIO FILE
                    announcementDialog?.playUploadedAudio(
                        UtilsLatest.getUriPath(mContext!!, selectedMediaUri!!).toString()
                    )
                }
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
            // 1002 follows the storage request from a list row; the row at adapterPosition is then
            // updated. A request that came back with no results counts as not granted.
            Constants.REQUEST_PERMISSIONS_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // SET ANNOUNCEMENT STATUS
                if (announcementsListAdapter != null) {
                    // The adapter receives the holder, list entry and position saved in
                    // adapterPosition so it can set that row's status now that access is granted.
                    announcementsListAdapter!!.setOnClickAnnouncementStatus(
                        announcementList_rv?.findViewHolderForAdapterPosition(adapterPosition) as ViewHolder,
                        announcementsLists?.get(adapterPosition)!!,
                        adapterPosition
                    )
                }
            } else {
                // When storage access is denied, the row keeps its current state and only a
                // message is shown.
                Utils.setErrorMessage(
                    mContext,
                    getString(R.string.please_grant_storage_permission_to_access_announcements_txt)
                )
            }
            // Only the first result is checked. A grant opens the dialog just as onClick does when
            // permission is already held.
            Constants.REQUEST_PERMISSIONS_RECORD_STORAGE -> if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // OPEN ANNOUNCEMENT DIALOG
                announcementDialog = AnnouncementDialog(
                    mContext!!,
                    this
                )
                announcementDialog?.show()
            } else {
                Utils.setErrorMessage(
                    mContext,
                    getString(R.string.please_grant_permissions_to_add_new_announcements_txt)
                )
            }
        }
    }
}
