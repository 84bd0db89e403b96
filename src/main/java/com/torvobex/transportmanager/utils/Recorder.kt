/*
 * Records microphone audio to a file, one recording per startRecord and stopRecord pair.
 * startRecord builds and starts a MediaRecorder writing AAC in a 3GP container to a path made from
 * the title, and tells the listener once recording has begun. stopRecord stops and releases it and
 * reports the path only when stopping succeeded. The recorder and path fields carry state between
 * the two calls, and a failed start clears both.
 */
package com.torvobex.transportmanager.utils

import android.content.Context
import android.media.MediaRecorder
import java.io.IOException

class Recorder(var mContext: Context?, var onRecorderListener: OnRecorderListener?) {

    /**
     * Set by startRecord and cleared by stopRecord or a failed start.
     */
    var recorder: MediaRecorder? = null
    var audioFileUri: String? = null

    /**  Interface for recording state listener*/
    interface OnRecorderListener{

        fun onRecordStarted() //For start record
        fun onRecordComplete(audioFileUri: String)
    }

    /**
     * To start audio recorder
     */
    fun startRecord( title: String){

        recorder = MediaRecorder()
        // MediaRecorder needs source, then format, then encoder and output file before prepare;
        // another order makes these calls throw.
        recorder!!.setAudioSource(MediaRecorder.AudioSource.MIC)
        recorder?.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
        recorder?.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        // The path is the storage location, the title and the MP3_FORMAT suffix joined with no
        // separator added.
        audioFileUri = getAudioFileUri(title)
        recorder?.setOutputFile(audioFileUri)

        try {
            recorder?.prepare()
            recorder?.start()
        } catch (e: RuntimeException) {
            e.printStackTrace()
            // The recorder is freed and the path cleared, so a later stopRecord reports no file.
            recorder?.release()
            recorder = null
            audioFileUri = null
            return
        } catch (e: IOException) {
            e.printStackTrace()
            recorder?.release()
            recorder = null
            audioFileUri = null
            return
        }
        // Called only once prepare and start have succeeded.
        onRecorderListener?.onRecordStarted()
    }

    /**
     * To stop audio recorder
     */

    fun stopRecord(){

        var stopped = false
        try {
            // With recorder null the safe call skips stop and the flag still becomes true, so
            // reporting then depends on audioFileUri alone.
            recorder?.stop()
            stopped = true
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            // Release runs whether stop succeeded or threw, so a recorder is never reused.
            recorder?.release()
            recorder = null
        }

        if (stopped && audioFileUri != null)
        {
            // Reported only when a path was set and stop succeeded.
            onRecorderListener?.onRecordComplete(audioFileUri!!)
        }
    }

    fun getAudioFileUri(audiotitle: String): String{
        return  CommonInfo.announcementStorageLocation + audiotitle + Constants.MP3_FORMAT
    }
}
