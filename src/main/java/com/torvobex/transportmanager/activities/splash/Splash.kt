/*
 * Decides where the app goes after launch: it records whether the device has an NFC adapter, then,
 * once storage permission is granted, asks SplashPresenter to compare the installed version with
 * the published one. The presenter answers through the SplashView callbacks. onUpdateAvailable
 * shows UpdateDialog; the dialog's update choice opens the store listing and its cancel choice
 * falls through to onNextScreenLogin. onNextScreenLogin waits two seconds and then opens Dashboard
 * or Login, depending on the stored login flag. mContext is set in onCreate before any other
 * method runs, and the non-null assertions throughout depend on that.
 */
package com.torvobex.transportmanager.activities.splash

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.nfc.NfcAdapter
import android.os.Bundle
import android.os.Handler

import androidx.appcompat.app.AppCompatActivity

import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.dialogs.UpdateDialog
import com.torvobex.transportmanager.permissions.Permissions
import com.torvobex.transportmanager.utils.CommonInfo
import com.torvobex.transportmanager.utils.Constants
import com.torvobex.transportmanager.utils.Utils

/**
 * Splash class used to check app updation and verify customer logged in or not
 */
class Splash : AppCompatActivity(), SplashView, UpdateDialog.UpdateDialogCommunicator {

    var mPresenter: SplashPresenter? = null
    var mContext: Context? = null
    var mUpdateDialog: UpdateDialog? = null
    var nfcAdapter : NfcAdapter? = null

    /**
     * onCreate is a initial method which open first after opening particular activity
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)

        mContext = this
        // The presenter and the dialog both take this activity as their callback target, so they
        // must exist before init can start an update check.
        mPresenter = SplashPresenter(mContext!!,this)
        mUpdateDialog = UpdateDialog(mContext!!,this)
        isNfcPresent()
        init()
    }

    fun isNfcPresent(){
        // Check for NFC support
        nfcAdapter = NfcAdapter.getDefaultAdapter(this)
        // A null adapter means the device has no NFC hardware; the result is saved through
        // CommonInfo so other screens can read it.
        if (nfcAdapter != null) {
            CommonInfo.setNFCEnabled(mContext!!,true)
        } else {
            CommonInfo.setNFCEnabled(mContext!!,false)
        }

    }

    /**
     * check storage permission and then look for updates
     */
    fun init(){
        // If checkStoragePermission returns false, nothing else happens here, and the flow resumes
        // only from onRequestPermissionsResult with the storage request code.
        if(Permissions.checkStoragePermission(mContext)){
            mPresenter?.checkUpdates()
        }
    }

    override fun onUpdateAvailable() {
        mUpdateDialog?.show()
    }

    /**
     * When select update button click this method open call
     */
    override fun onUpdate() {
        // ACTION_VIEW on a market URI hands off to the installed store app, and finish closes the
        // splash so the user does not land back on it.
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        finish()
    }

    override fun onUpdateCancel() {
        onNextScreenLogin()
    }

    override fun onNextScreenLogin() {
        var mIntent : Intent ?= null
        // The login flag is read when the delayed block runs, 2000 ms later, not when it is
        // posted; finish removes the splash so back does not return to it.
        Handler().postDelayed({
            mIntent = if(CommonInfo.isLoggedIn(mContext!!)){
                Intent(this, Dashboard::class.java)
            } else {
                Intent(this, Login::class.java)
            }

            startActivity(mIntent)
            finish()
        },2000)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if(requestCode == Constants.REQUEST_PERMISSIONS_STORAGE){
            // Only the first result is checked; an empty result from an interrupted request
            // counts as not granted.
            if(grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED){
                mPresenter?.checkUpdates()
            } else {
                Utils.setErrorMessage(mContext!!,getString(R.string.please_grant_storage_permission_txt))
                // On denial, a true rationale result triggers the permission check again;
                // otherwise the update check runs anyway, so the splash still moves on.
                if (Permissions.isStoragePermissionRational(this)){
                    Permissions.checkStoragePermission(mContext)
                } else {
                    mPresenter?.checkUpdates()
                }
            }
        }

    }
}
