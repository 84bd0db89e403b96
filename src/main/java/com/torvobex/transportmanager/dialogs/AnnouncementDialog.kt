/*
 * Dialog for creating an announcement: the user enters a title, then either uploads an audio file
 * or records one by holding the record button. The chosen audio is previewed in a player panel. On
 * OK, it is base64-encoded and passed with the title to the communicator. The dialog is its own
 * click, touch and long-click listener, and it also receives Recorder and Player callbacks, which
 * drive the UI state. Two panels swap places, upload/record and player. isBack tracks which one is
 * showing, and audioUri holds the current audio path until showUploadRecord clears it.
 */
package com.torvobex.transportmanager.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.cardview.widget.CardView

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Player
import com.torvobex.transportmanager.utils.Recorder
import com.torvobex.transportmanager.utils.UtilsLatest
import com.torvobex.transportmanager.validations.Validations

class AnnouncementDialog: Dialog, View.OnClickListener, View.OnTouchListener,
    View.OnLongClickListener, Recorder.OnRecorderListener, Player.OnPlayerListener {
    var announcementTitle_et: EditText? = null
    var audio_iv: ImageView? = null
    var player_ll: LinearLayout? = null
    var uploadRecord_ll: LinearLayout? = null
    var player_sb: SeekBar? = null
    var playPause_iv: ImageView? = null
    var record_iv: ImageView? = null
    var startTime_tv: TextView? = null
    var endTime_tv: TextView? = null
    var cancel_cv: CardView? = null
    var ok_cv: CardView? = null
    var cancelBack_tv: TextView? = null

    /**
     * Both recorder and player are created in onCreate, so they stay null until the dialog has
     * been shown.
     */
    var recorder: Recorder? = null
    var player: Player? = null
    /**
     * Set true by any long click on the record button and read on ACTION_UP, so stopRecord is
     * called only after a long press.
     */
    var isLongPress: Boolean? = false
    /**
     * Null or Constants.EMPTY means no audio has been chosen, and the OK button then refuses to
     * submit.
     */
    var audioUri: String? = Constants.EMPTY
    /**
     * True while the player panel is showing; it makes the Cancel button act as Back.
     */
    var isBack = false
    /**
     * Follows the player's callbacks (start sets it true; pause and stop set it false) and decides
     * whether the play/pause button plays or pauses.
     */
    var isPlaying = false

    var mContext: Context? = null

    var announcementDialogCommunicator: AnnouncementDialogCommunicator? = null

    /**
     * The context is kept for string lookups and permission checks, and it is cast to Activity
     * when an audio file is uploaded.
     */
    constructor(context: Context, announcementDialogCommunicator: AnnouncementDialogCommunicator?): super(context, R.style.CustomDialog){
        this.mContext = context
        this.announcementDialogCommunicator = announcementDialogCommunicator
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requestWindowFeature has to come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        setContentView(R.layout.dialog_new_announcement)
        setCanceledOnTouchOutside(false)

        announcementTitle_et = findViewById<EditText>(R.id.announcement_title_et)
        audio_iv = findViewById<ImageView>(R.id.audio_iv)
        record_iv = findViewById<ImageView>(R.id.record_iv)
        startTime_tv = findViewById<TextView>(R.id.start_time_tv)
        endTime_tv = findViewById<TextView>(R.id.end_time_tv)
        playPause_iv = findViewById<ImageView>(R.id.play_pause_iv)
        cancelBack_tv = findViewById<TextView>(R.id.cancel_back_tv)
        player_sb = findViewById<SeekBar>(R.id.player_sb)
        // The seek bar only displays progress; its values come from onPlayerMaxProgress and
        // onPlayerProgress.
        player_sb?.setEnabled(false)
        uploadRecord_ll = findViewById<LinearLayout>(R.id.upload_record_ll)
        player_ll = findViewById<LinearLayout>(R.id.player_ll)

        ok_cv = findViewById<CardView>(R.id.ok_cv)
        cancel_cv = findViewById<CardView>(R.id.cancel_cv)

        // Both objects get this dialog as their listener, so their callbacks arrive in the
        // on-methods below.
        recorder = Recorder(mContext, this)
        player = Player(this)

        audio_iv?.setOnClickListener(this)

        // The touch listener handles press and release, while the long-click listener starts
        // recording. onTouch returns false so that long-click detection still fires.
        record_iv?.setOnTouchListener(this)
        record_iv?.setOnLongClickListener(this)

        playPause_iv?.setOnClickListener(this)

        ok_cv?.setOnClickListener(this)
        cancel_cv?.setOnClickListener(this)
    }

    override fun onClick(v: View?) {
        // Every click hides the keyboard first; v is assumed non-null.
        UtilsLatest.hideKeybaord(mContext!!, v!!)
        when (v.id){
            R.id.audio_iv -> {
                // Upload needs storage permission and a valid title. playUploadedAudio is the
                // method that loads an uploaded file's uri into the player panel.
                if(Permissions.isStoragePermission(mContext!!)){
                    val announcementTitle = announcementTitle_et?.getText().toString()
                    if(!Validations.checkText(announcementTitle)){
                        announcementTitle_et?.setError(if(mContext != null) mContext!!.getString(R.string.please_enter_a_valid_announcement_title_txt) else null)
                        return
                    }
                    UtilsLatest.uploadAudio(mContext as Activity)
                }
            }
            R.id.cancel_cv -> {
                // In the player panel, Cancel acts as Back: it stops playback and resets to the
                // upload panel, which clears both the title and audioUri.
                if(isBack){
                    player?.stop()
                    showUploadRecord()
                }
                else{
                    dismiss()
                }
            }
            R.id.ok_cv -> {
                // Playback stops before validation, so pressing OK halts the preview even when
                // submission then fails.
                player?.stop()
                val announcementTitle = announcementTitle_et?.getText().toString()
                if(!Validations.checkText(announcementTitle)){
                    announcementTitle_et?.setError(if(mContext != null) mContext!!.getString(R.string.please_enter_a_valid_announcement_title_txt) else null)
                    return
                }
                // A missing audio file is reported through the communicator, not as an error on a
                // field.
                if(audioUri == null || audioUri == Constants.EMPTY){
                    if(announcementDialogCommunicator != null) {
                        announcementDialogCommunicator!!.setAudioFileError((if (mContext != null) mContext!!.getString(R.string.please_upload_or_record_an_audiofile_txt) else null)!!)
                    }
                    return
                }
                if(audioUri != Constants.EMPTY){
                    // The file at audioUri is encoded to base64 and sent with the title; the
                    // dialog is dismissed only after that.
                    announcementDialogCommunicator?.onNewAnnouncement(announcementTitle, UtilsLatest.encodeTobase64audio(audioUri!!)!!)
                    dismiss()
                }
            }
            R.id.play_pause_iv -> {
                if(!isPlaying){
                    player!!.play()
                }
                else{
                    player!!.pause()
                }
            }
        }
    }

    override fun onTouch(view: View, motionEvent: MotionEvent): Boolean {
        // On ACTION_DOWN, this checks permission and the title, then tells the communicator that
        // the hold began; recording itself starts in onLongClick.
        if(view.id== R.id.record_iv){
            UtilsLatest.hideKeybaord(mContext!!, view)
            when(motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if(Permissions.isRecordStoragePermission(mContext!!)){
                        val announcementTitle = announcementTitle_et?.getText().toString()
                        if(!Validations.checkText(announcementTitle)){
                            announcementTitle_et?.setError(if(mContext != null) mContext!!.getString(R.string.please_enter_a_valid_announcement_title_txt) else null)
                        }
                        else{
                            if(announcementDialogCommunicator != null)
                                announcementDialogCommunicator!!.onHoldRecord()
                        }
                    }
                    return false
                }
                MotionEvent.ACTION_UP -> {
                    // stop recording
                    if(isLongPress!!){
                        recorder?.stopRecord()
                        isLongPress = false
                    }
                    return false
                }
            }
        }
        return false
    }

    /**
     * For the record button, this returns true to consume the long click and starts recording
     * under the title that was entered. Other views fall through to false.
     */
    override fun onLongClick(view: View): Boolean {
        if(view.id== R.id.record_iv){
            val announcementTitle = announcementTitle_et?.getText().toString()
            if(!Validations.checkText(announcementTitle)){
                announcementTitle_et?.setError(if(mContext != null) mContext!!.getString(R.string.please_enter_a_valid_announcement_title_txt) else null)
            }
            else {
                UtilsLatest.vibrate(mContext!!)
                recorder?.startRecord(announcementTitle)
            }
            isLongPress = true
            return true
        }
        return false
    }

    override fun onRecordStarted() {
        if(announcementDialogCommunicator != null){
            announcementDialogCommunicator!!.onStartRecord()
        }
    }

    /**
     * When the recorder finishes, this stores the uri, notifies the communicator, switches to the
     * player panel and loads the file for preview.
     */
    override fun onRecordComplete(audioFileUri: String) {
        audioUri = audioFileUri
        if(announcementDialogCommunicator != null){
            announcementDialogCommunicator!!.onStopRecord()
        }
        showAudioPlayer()
        if(player != null){
            player!!.setUri(audioFileUri)
        }
    }

    fun playUploadedAudio(audioFileUri: String){
        audioUri = audioFileUri
        showAudioPlayer()
        if(player != null){
            player!!.setUri(audioFileUri)
        }
    }

    override fun onPlayerStart() {
        playPause_iv?.setImageResource(R.drawable.pause_btn)
        isPlaying = true
    }

    override fun onPlayerStartEndTime(startTime: String?, endTime: String?) {
        startTime_tv?.setText(startTime)
        endTime_tv?.setText(endTime)
    }

    /**
     * A new file resets the bar to zero, with its maximum set to the player-reported length.
     */
    override fun onPlayerMaxProgress(maxProgress: Int) {
        player_sb?.max = maxProgress
        player_sb?.progress = 0
    }

    override fun onPlayerProgress(progress: Int) {
        player_sb?.progress = progress
    }

    override fun onPlayerPause() {
        playPause_iv?.setImageResource(R.drawable.play_btn)
        isPlaying = false
    }

    override fun onPlayerStop() {
        playPause_iv?.setImageResource(R.drawable.play_btn)
        isPlaying = false
    }

    /**
     * Switches to the preview panel and relabels Cancel as Back; isBack changes how cancel_cv
     * behaves.
     */
    fun showAudioPlayer(){
        player_ll?.setVisibility(View.VISIBLE)
        uploadRecord_ll?.setVisibility(View.GONE)
        cancelBack_tv?.setText(if(mContext != null) mContext!!.getString(R.string.back_txt) else null)
        isBack = true
    }

    /**
     * Resets the form. audioUri becomes null, which the OK button treats the same as no audio, and
     * Cancel gets its normal label back.
     */
    fun showUploadRecord(){
        announcementTitle_et?.setText("")
        audioUri = null
        uploadRecord_ll?.setVisibility(View.VISIBLE)
        player_ll?.setVisibility(View.GONE)
        cancelBack_tv?.setText(if(mContext != null) mContext!!.getString(R.string.cancel_txt) else null)
        isBack = false
    }

    /**
     * Callbacks to the hosting screen. setAudioFileError receives the localized message, and
     * onNewAnnouncement receives the title and the base64 audio content.
     */
    interface AnnouncementDialogCommunicator {
        fun onUploadAudio();
        fun onHoldRecord()
        fun onStartRecord()
        fun onStopRecord()
        fun onNewAnnouncement(audioTitle: String, audioContent: String);
        fun setAudioFileError(message: String)
    }
}
