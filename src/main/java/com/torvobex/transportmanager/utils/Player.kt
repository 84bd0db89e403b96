/*
 * Wraps one MediaPlayer for two uses: a single-track mode that reports play state, elapsed and
 * total time and progress to an OnPlayerListener, and a list mode that reports only start, pause
 * and stop to an OnPlayerListListener. Both modes share mMediaPlayer, so a call in one mode
 * replaces or stops the player of the other. In single-track mode setUri must come before play,
 * since play starts the existing player. Play then runs a once-a-second timer that pushes the
 * position and time strings until pause, stop or release cancels it.
 */
package com.torvobex.transportmanager.utils

import android.media.MediaPlayer
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit

class Player {

    /**
     * Set by setUri or startPlayer and cleared by release or releasePlayer.
     */
    var mMediaPlayer: MediaPlayer? = null
    /**
     * Set together with timerTask by setProgress and cleared together by stopProgress; both
     * non-null means a progress timer is running.
     */
    var timer : Timer? = null
    var timerTask : TimerTask? = null
    /**
     * Total length in milliseconds from the prepared player; used as the end time in stop and in
     * each progress tick.
     */
    var duration: Int? = 0

    public var onPlayerListListener : OnPlayerListListener? = null
    var onPlayerListener : OnPlayerListener? = null

    /**
     * Interface OnPlayerListener
     * Used to control and update player state
     */
    interface OnPlayerListener{
        fun onPlayerStart()
        fun onPlayerPause()
        fun onPlayerStop()
        fun onPlayerMaxProgress(maxProgress: Int)
        fun onPlayerProgress(progress: Int)
        fun onPlayerStartEndTime(startTime: String?, endTime: String?)
    }

    /**
     * Interface OnPlayerListListener
     * Used to control player state in audio url list use-case
     */
    interface OnPlayerListListener{
        fun onPlayerStart()
        fun onPlayerPause()
        fun onPlayerStop()
    }

    /**
     * Constructor with OnPlayerListListener parameter
     */
    constructor(mOnPlayerListListener : OnPlayerListListener?) {
        // Only the list listener is set here; the single-track methods call onPlayerListener
        // instead.
        this.onPlayerListListener = mOnPlayerListListener
    }

    /**
     * Constructor with OnPlayerListener parameter
     */
    constructor(mOnPlayerListener : OnPlayerListener?) {
        this.onPlayerListener = mOnPlayerListener
    }

    /**
     * Set uri to the player
     * uri: file Uri
     */
    fun setUri(uri: String?) {
        try {
            // A player still playing is stopped before the field points at a new instance.
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying)
            {
                mMediaPlayer!!.stop()
            }

            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setDataSource(uri)
            // prepare is synchronous, so the duration is available on the next line.
            mMediaPlayer!!.prepare()

            duration = mMediaPlayer!!.duration
            // Example: a 125000 ms file reports "00:00" and "02:05", and the progress maximum
            // becomes 125000.
            onPlayerListener!!.onPlayerStartEndTime("00:00", getDuration(duration!!))
            onPlayerListener!!.onPlayerMaxProgress(duration!!)

        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }

    /**
     * Start the player
     */
    fun play() {
        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying)
            {
                // A stopped MediaPlayer must be prepared again before start, so play while playing
                // restarts from the beginning.
                mMediaPlayer!!.stop()
                mMediaPlayer!!.prepare()
            }
            mMediaPlayer!!.start()
            // Cancels any earlier progress timer before scheduling a new one.
            startProgress(mMediaPlayer!!)
            onPlayerListener!!.onPlayerStart()

            // On natural end, stop resets the reported times and progress to zero.
            mMediaPlayer!!.setOnCompletionListener {
                stop()
            }
        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    /**
     * Pause the player
     */
    fun pause() {
        // The position is kept, and play resumes from it because a paused player is not playing
        // and so is not restarted.
        mMediaPlayer?.pause()
        stopProgress()
        onPlayerListener!!.onPlayerPause()
    }

    /**
     * Stop the player
     */
    fun stop() {
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying)
        {
            mMediaPlayer!!.stop()
            // Re-preparing leaves the player ready for the next play from the start.
            mMediaPlayer!!.prepare()
        }
        stopProgress()
        if (onPlayerListener != null)
        {
            onPlayerListener!!.onPlayerStop()
        }
        onPlayerListener!!.onPlayerStartEndTime("00:00", getDuration(duration!!))
        onPlayerListener!!.onPlayerProgress(0)
    }

    /**
     * Release the player's resource
     */
    fun release() {
        stopProgress()
        if (mMediaPlayer != null)
        {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer?.stop()
            }
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
    }

    /**  Methods for updating player's progress */

    private fun startProgress(mp: MediaPlayer) {
        stopProgress()
        setProgress(mp)
    }

    fun stopProgress(){
        if (timer != null && timerTask != null)
        {
            // A cancelled Timer cannot be rescheduled, so both fields are nulled and setProgress
            // creates new ones.
            timer!!.purge()
            timer!!.cancel()
            timerTask!!.cancel()
            timer = null
            timerTask = null
        }
    }

    /** Update player's progress */
    private fun setProgress(mp: MediaPlayer) {
        timer = Timer()
        timerTask = object : TimerTask() {
            override fun run() {
                // TimerTask runs on the timer's own thread, so listener calls are handed to the
                // executor returned by mainThread().
                AppExecutors.getInstance().mainThread().execute {
                    if (mp.isPlaying) {
                        onPlayerListener?.onPlayerProgress(mp.currentPosition)
                        onPlayerListener?.onPlayerStartEndTime(getDuration(mp.currentPosition), getDuration(duration!!))
                    } else {
                        // The timer keeps running here; only pause, stop or release cancels it.
                        onPlayerListener?.onPlayerStop()
                    }
                }
            }
        }
        // First tick runs at once, then every 1000 ms.
        timer?.schedule(timerTask, 0, 1000)
    }

    fun getDuration(duration: Int): String{
        // Example: 125000 ms gives 2 minutes and 125 - 120 = 5 seconds, so "02:05"; minutes are
        // not capped at 59.
        return String.format("%02d:%02d", TimeUnit.MILLISECONDS.toMinutes(duration.toLong()),
                TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(duration.toLong())))
    }

    /**
     *
     * To start audio url list player
     */
    fun startPlayer( uri: String){

        try {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying)
            {
                mMediaPlayer!!.stop()
            }
            // Each call builds a new player for the given uri, so calling it per list item
            // switches tracks.
            mMediaPlayer = MediaPlayer()
            mMediaPlayer!!.setDataSource(uri)
            mMediaPlayer!!.prepare()
            mMediaPlayer!!.start()
            onPlayerListListener!!.onPlayerStart()

            mMediaPlayer!!.setOnCompletionListener {
                stopPlayer()
            }

        }catch (ex: Exception){
            ex.printStackTrace()
        }

    }

    fun pausePlayer( ){
        // Does nothing and reports nothing when no player is playing.
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying)
        {
            mMediaPlayer!!.pause()
            onPlayerListListener?.onPlayerPause()
        }
    }

    fun stopPlayer(){
        if (mMediaPlayer != null && mMediaPlayer!!.isPlaying)
        {
            mMediaPlayer!!.stop()
        }

        // Reported even when nothing was playing; unlike stop, no prepare follows, so startPlayer
        // is needed to play again.
        onPlayerListListener?.onPlayerStop()

    }

     fun releasePlayer( ){
        if (mMediaPlayer != null)
        {
            if (mMediaPlayer!!.isPlaying) {
                mMediaPlayer!!.stop()
            }
            mMediaPlayer!!.release()
            mMediaPlayer = null
        }

    }
}
