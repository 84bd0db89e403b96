/*
 * Settings screen for notification vibration and for two notification tunes, normal and emergency,
 * each of which can be reset or picked from a tune selector. Tapping a list icon records which
 * tune is wanted in permissionRequestType, then opens the selector right away if the storage
 * permission check passes. Otherwise the selector opens only from the storage permission callback,
 * which reads that same field. The picked URI returns through onActivityResult and is saved
 * through UtilsLatest; its status, saved name and URI string are then stored through CommonInfo.
 */
package com.torvobex.transportmanager.activities.sound_settings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView

import androidx.appcompat.widget.SwitchCompat

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils
import com.torvobex.transportmanager.utils.UtilsLatest

class SoundSettings : BaseActivity(), View.OnClickListener {

    /**
     * Assigned in initView; every handler below dereferences it with !!, so initView has to run
     * before any listener can fire.
     */
    var mContext: Context? = null
    var navBack_iv: ImageView? = null
    var vibration_sc: SwitchCompat? = null
    var normalRefresh_iv: ImageView? = null
    var normalSoundsList_iv: ImageView? = null
    var emergencyRefresh_iv: ImageView? = null
    var emergencySoundsList_iv: ImageView? = null
    /**
     * Holds which tune the pending permission request is for; the value stays 0 until a list icon
     * is tapped.
     */
    var permissionRequestType: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sound_settings)
        initView()
        initListener()

        // Attached after initView has set the switch from the stored value, so that initial
        // assignment does not write the preference back; only user toggles call
        // setNotificationVibration.
        vibration_sc?.setOnCheckedChangeListener { buttonView, isChecked ->
            CommonInfo.setNotificationVibration(mContext!!, isChecked)
        }
    }

    override fun initView() {
        mContext = this@SoundSettings
        navBack_iv = findViewById<ImageView>(R.id.img_back)

        normalRefresh_iv = findViewById<ImageView>(R.id.normal_refresh_iv)
        normalSoundsList_iv = findViewById<ImageView>(R.id.normal_sound_list_iv)
        emergencyRefresh_iv = findViewById<ImageView>(R.id.emergency_refresh_iv)
        emergencySoundsList_iv = findViewById<ImageView>(R.id.emergency_sound_list_iv)

        vibration_sc = findViewById<SwitchCompat>(R.id.vibration_sc)
        // Shows the stored vibration preference when the screen opens.
        vibration_sc!!.isChecked = CommonInfo.isNotificationVibration(mContext!!)
    }

    override fun initListener() {
        navBack_iv?.setOnClickListener(this)
        normalRefresh_iv?.setOnClickListener(this)
        normalSoundsList_iv?.setOnClickListener(this)
        emergencyRefresh_iv?.setOnClickListener(this)
        emergencySoundsList_iv?.setOnClickListener(this)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.img_back -> {
                finish()
            }

            R.id.normal_refresh_iv -> {
                CommonInfo.clearNormalNotificationTune(mContext!!)
                Utils.setSuccessMessage(
                    mContext,
                    getString(R.string.normal_notification_tune_resetted_txt)
                )
            }

            R.id.normal_sound_list_iv -> {
                // Set before the permission check so that onRequestPermissionsResult can pick the
                // right selector if the permission is granted later.
                permissionRequestType = Constants.NORMAL_NOTIFICATION_TUNE
                if (Permissions.checkStoragePermission(mContext!!)) {
                    openNormalTuneSelector()
                }
            }

            R.id.emergency_refresh_iv -> {
                CommonInfo.clearEmergencyNotificationTune(mContext!!)
                Utils.setSuccessMessage(
                    mContext,
                    getString(R.string.emergency_notification_tune_resetted_txt)
                )
            }

            R.id.emergency_sound_list_iv -> {
                permissionRequestType = Constants.EMERGENCY_NOTIFICATION_TUNE
                if (Permissions.checkStoragePermission(mContext!!)) {
                    openEmergencyTuneSelector()
                }
            }
        }
    }

    // Request code 2001 is answered in onActivityResult for the normal tune
    fun openNormalTuneSelector() {
        // The selector starts on the user's saved tune URI when a custom normal tune is recorded,
        // and on the default normal tune otherwise.
        if (CommonInfo.isNormalNotificationTune(mContext!!)) {
            UtilsLatest.openSelectTune(
                this,
                CommonInfo.getNormalNotificationUri(mContext!!),
                Constants.REQUEST_RESULT_NORMAL_TUNE
            )
        } else {
            UtilsLatest.openSelectTune(
                this,
                CommonInfo.getDefualtNormalTune(mContext!!),
                Constants.REQUEST_RESULT_NORMAL_TUNE
            )
        }
    }

    // Request code 2002 is answered in onActivityResult for the emergency tune
    fun openEmergencyTuneSelector() {
        // Same choice as the normal selector: the saved emergency URI if one is recorded,
        // otherwise the default emergency tune.
        if (CommonInfo.isEmergencyNotificationTune(mContext!!)) {
            UtilsLatest.openSelectTune(
                this,
                CommonInfo.getEmergencyNotificationUri(mContext!!),
                Constants.REQUEST_RESULT_EMERGENCY_TUNE
            )
        } else {
            UtilsLatest.openSelectTune(
                this,
                CommonInfo.getDefualtEmergencyTune(mContext!!),
                Constants.REQUEST_RESULT_EMERGENCY_TUNE
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == Constants.REQUEST_RESULT_NORMAL_TUNE) {
            // Nothing is stored when the picker is cancelled or returns no URI, so the earlier
            // normal tune settings stay in place.
            if (resultCode == Activity.RESULT_OK && data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI) != null) {
                val pickedUri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                // Returns a name for the saved tune, which is stored next to the original URI
                // string.
                val tuneMd5Name = UtilsLatest.saveNotificationTune(
                    mContext!!, pickedUri!!, Constants.NORMAL_NOTIFICATION_TUNE
                )
                // Stores the status flag, saved name and URI together, so all three stay in step
                // for the normal tune.
                CommonInfo.setNormalNotificationTuneStatus(mContext!!)
                CommonInfo.setNormalNotificationTune(mContext!!, tuneMd5Name)
                CommonInfo.setNormalNotificationUri(mContext!!, pickedUri.toString())
            }
        } else if (requestCode == Constants.REQUEST_RESULT_EMERGENCY_TUNE) {
            // Same rule as the normal branch: a result must be RESULT_OK and carry a picked URI
            // before anything is saved.
            if (resultCode == Activity.RESULT_OK) {
                val pickedUri = data?.getParcelableExtra<Uri>(RingtoneManager.EXTRA_RINGTONE_PICKED_URI)
                if (pickedUri != null) {
                    val tuneMd5Name = UtilsLatest.saveNotificationTune(
                        mContext!!, pickedUri, Constants.EMERGENCY_NOTIFICATION_TUNE
                    )
                    CommonInfo.setEmergencyNotificationTuneStatus(mContext!!)
                    CommonInfo.setEmergencyNotificationTune(mContext!!, tuneMd5Name)
                    CommonInfo.setEmergencyNotificationUri(mContext!!, pickedUri.toString())
                }
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Other request codes are left to the superclass only.
        if (requestCode == Constants.REQUEST_PERMISSIONS_STORAGE) {
            // grantResults can be empty when the request is interrupted; that counts as not
            // granted.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Any value other than NORMAL_NOTIFICATION_TUNE opens the emergency selector. For
                // example, tapping the emergency list icon stores EMERGENCY_NOTIFICATION_TUNE, and
                // a later grant reaches the else branch.
                if (permissionRequestType == Constants.NORMAL_NOTIFICATION_TUNE) {
                    openNormalTuneSelector()
                } else {
                    openEmergencyTuneSelector()
                }
            } else {
                // On denial only an error message is shown; permissionRequestType keeps its value
                // until the next list icon tap overwrites it.
                Utils.setErrorMessage(
                    mContext,
                    getString(R.string.please_grant_storage_permission_to_access_notification_tunes_txt)
                )
            }
        }
    }


}
