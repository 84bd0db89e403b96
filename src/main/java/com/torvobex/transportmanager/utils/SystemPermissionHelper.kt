package com.torvobex.transportmanager.utils

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class SystemPermissionHelper(var activity: Activity) {

    companion object{
        //Define permission request codes
        const val PERMISSIONS_FOR_AUDIO_GALLERY_REQUEST = 2020
        const val PERMISSIONS_FOR_CAMERA_GALLERY_REQUEST = 1010
    }

    /**
     * Returns true if the Camera, FileRead, FileWrite permissions are granted.
     */
    fun isCameraAndGalleryPermissionGranted() : Boolean{
        // All three must be granted; the request method asks for each of them.
        return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && isPermissionGranted(Manifest.permission.CAMERA)
    }

    /**
     * Returns true if the permission is granted.
     */
    private fun isPermissionGranted(permission: String): Boolean {
        return ContextCompat.checkSelfPermission(activity.applicationContext, permission) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Requests permission.
     */
    fun requestPermissionsForCameraAndGallery() {

        //FileRead, FileWrite, Camera permissions
        val permissions = ArrayList<String>()
        // Read storage is requested here too, since the granted check above requires it.
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.CAMERA)
        checkAndRequestPermissions(PERMISSIONS_FOR_CAMERA_GALLERY_REQUEST, permissions)
    }

    private fun checkAndRequestPermissions(requestCode: Int, permissions: ArrayList<String>) {
        //If any permissions are not granted prompt user to allow all permissions
        if (collectDeniedPermissions(permissions).isNotEmpty()) {
            val deniedPermissions = collectDeniedPermissions(permissions)
            // Only the denied ones are asked for; the result arrives in the activity's
            // onRequestPermissionsResult with this request code.
            requestPermissions(requestCode, *deniedPermissions)
        }
    }

    private fun collectDeniedPermissions(permissions: ArrayList<String>) : Array<String>
    {
        //Create a collection of permissions that haven't been accepted yet.
        val deniedPermissions: MutableList<String> =
            ArrayList()
        // Keeps the input order, so the dialog order follows the list built by the caller.
        for (permission: String in permissions) {
            if (!isPermissionGranted(permission)) {
                deniedPermissions.add(permission)
            }
        }

        return deniedPermissions.toTypedArray()
    }

    /*
      Wrapper for ActivityCompat.requestPermissions.
   */
    private fun requestPermissions(
        requestCode: Int,
        vararg permissions: String
    ) {
        //Send permission request
        ActivityCompat.requestPermissions(activity,permissions, requestCode)
    }


    /**
     * Returns true if the Audio, FileRead, FileWrite permissions are granted.
     */
    fun isAudioAndGalleryPermissionGranted() : Boolean{
        // Requires read storage as well, which requestPermissionsForAudioAndGallery also asks
        // for.
        return isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE) && isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                && isPermissionGranted(Manifest.permission.RECORD_AUDIO)
    }

    /**
     * Requests permission from user to record audio and write storage.
     */
    fun requestPermissionsForAudioAndGallery() {
        //FileWrite, RecordAudio permissions

        val permissions = ArrayList<String>()
        permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        permissions.add(Manifest.permission.RECORD_AUDIO)

        // Uses the audio request code so the activity can tell this result apart from the camera
        // request.
        checkAndRequestPermissions(PERMISSIONS_FOR_AUDIO_GALLERY_REQUEST, permissions)
    }
}
