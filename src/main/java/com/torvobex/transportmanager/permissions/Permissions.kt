/*
 * Runtime permission helpers for phone calls, the camera, audio recording and external storage,
 * exposed as companion functions. The check* functions test the current grant. When something is
 * missing on API 23 or later, they launch the system request and return false, and the caller must
 * wait for onRequestPermissionsResult with the matching request code before trying again. The is*
 * query functions never prompt. Below API 23 every function except isStoragePermissionRational
 * returns true, since permissions are granted at install time there. Several storage checks stop
 * looking at WRITE_EXTERNAL_STORAGE from API 33.
 */
package com.torvobex.transportmanager.permissions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.torvobex.transportmanager.utils.Constants

/*--------------------------------------Permission checking class to check permissions--------------------------------------*/
class Permissions {

    companion object {
        /**
         * The context must be an Activity because the request is made through it; any other
         * Context throws ClassCastException when CALL_PHONE is missing.
         */
        fun checkPhoneCallPermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.CALL_PHONE),Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL)
                    return false
                }
            }
            // Returns false when the request was just shown, so callers wait for the user's
            // answer.
            return true
        }

        /**
         * This overload only reads the grant through context, which must be non-null because the
         * !! throws otherwise. The dialog is launched by the fragment rather than by an Activity
         * cast.
         */
        fun checkPhoneCallPermission(context: Context?, fragment: Fragment): Boolean {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CALL_PHONE)!= PackageManager.PERMISSION_GRANTED)
                {
                    fragment.requestPermissions(arrayOf( Manifest.permission.CALL_PHONE),Constants.MY_PERMISSIONS_REQUEST_PHONE_CALL)
                    // Like the Context overload, this one returns false after asking, and the
                    // result arrives in the fragment's onRequestPermissionsResult.
                    return false
                }
            }
            return true
        }

        /**
         * Only what is missing is requested. For example, if the camera is denied and storage is
         * granted, only CAMERA is asked for. If the camera is granted, storage is asked for only
         * below API 33. Every prompt here shares REQUEST_PERMISSIONS_CAMERA_STORAGE, so the
         * request code alone does not tell the result handler which subset was shown.
         */
        fun checkCameraStoragePermission(context: Context?): Boolean {
            if (Build.VERSION.SDK_INT >= 23) {
                // CAMERA decides the outer branch; the storage state only chooses which permission
                // array goes into the request.
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
                {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.CAMERA,Manifest.permission.WRITE_EXTERNAL_STORAGE),Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE)
                    }
                    else
                    {
                        ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.CAMERA),Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE)
                    }
                    return false
                }
                else{
                    // From API 33 WRITE_EXTERNAL_STORAGE is not consulted, so a granted camera
                    // alone makes this return true.
                    if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE),Constants.REQUEST_PERMISSIONS_CAMERA_STORAGE)
                        return false
                    }
                }
            }
            return true
        }

        /**
         * This follows the same pattern as checkCameraStoragePermission, with RECORD_AUDIO in
         * place of CAMERA and REQUEST_PERMISSIONS_RECORD_STORAGE as the usual request code.
         */
        fun checkRecordStoragePermission(context: Context?): Boolean {
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED)
                {
                    if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions((context as Activity), arrayOf(Manifest.permission.RECORD_AUDIO,Manifest.permission.WRITE_EXTERNAL_STORAGE),Constants.REQUEST_PERMISSIONS_RECORD_STORAGE)
                    }
                    else
                    {
                        // When only RECORD_AUDIO is missing, the request uses this local code 1001
                        // instead of REQUEST_PERMISSIONS_RECORD_STORAGE, so a result handler must
                        // match 1001 to receive this answer.
                        val MY_PERMISSIONS_REQUEST_RECORD_AUDIO  = 1001
                        ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.RECORD_AUDIO),MY_PERMISSIONS_REQUEST_RECORD_AUDIO)
                    }
                    return false
                }
                else{
                    // From API 33 only RECORD_AUDIO matters; below that, a missing write grant is
                    // requested on its own.
                    if (Build.VERSION.SDK_INT < 33 && ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                    {
                        ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE),Constants.REQUEST_PERMISSIONS_RECORD_STORAGE)
                        return false
                    }
                }
            }
            return true
        }

        /**
         * This checks the camera only, under REQUEST_PERMISSIONS_CAMERA, and the same
         * Activity-cast rule applies.
         */
        fun checkCameraPermission(context: Context?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.CAMERA),Constants.REQUEST_PERMISSIONS_CAMERA)
                    return false
                }
            }
            return true
        }

        /**
         * From API 33 this returns true at once without checking anything. Between API 23 and 32,
         * both read and write must be granted, and if either is missing, both are requested
         * together.
         */
        fun checkStoragePermission(context: Context?): Boolean {
            if (android.os.Build.VERSION.SDK_INT >= 33)
                return true
            if (android.os.Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(context!!,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                    || ContextCompat.checkSelfPermission(context,
                        Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED
                ) {
                    ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),Constants.REQUEST_PERMISSIONS_STORAGE)
                    return false
                }
            }
            return true
        }

        /**
         * This checks audio recording only, under REQUEST_PERMISSIONS_RECORD_AUDIO; the context
         * must be a non-null Activity when a prompt is needed.
         */
        fun checkRecordPermission(context: Context?): Boolean {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED)
                {
                    ActivityCompat.requestPermissions((context as Activity), arrayOf( Manifest.permission.RECORD_AUDIO),Constants.REQUEST_PERMISSIONS_RECORD_AUDIO)
                    return false
                }
            }
            return true
        }

        /**
         * This is the query-only counterpart of checkPhoneCallPermission and never shows a dialog.
         */
        fun isPhoneCallPermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= 23)
                return ContextCompat.checkSelfPermission(context, Manifest.permission.CALL_PHONE)==PackageManager.PERMISSION_GRANTED
            else
                return true
        }

        /**
         * From API 33 only CAMERA counts. For API 23 to 32, both CAMERA and WRITE_EXTERNAL_STORAGE
         * must be granted for a true result.
         */
        fun isCameraStoragePermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= 33) return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    return false
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                    return false
            }
            return true
        }

        /**
         * This is the query-only counterpart of checkCameraPermission.
         */
        fun isCameraPermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= 23)
                return ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)==PackageManager.PERMISSION_GRANTED
            else
                return true
        }

        /**
         * READ_EXTERNAL_STORAGE is consulted only on API 23 to 32; outside that range, whether
         * older or 33 and up, the result is true. Write access is not tested, so true here does
         * not mean checkStoragePermission would pass without prompting.
         */
        fun isStoragePermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT in 23..32) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED)
                    return true
            }
            else
                return true
            return false
        }

        /**
         * This mirrors isCameraStoragePermission with RECORD_AUDIO: only the audio grant counts
         * from API 33, and below that audio and write access must both be granted.
         */
        fun isRecordStoragePermission(context: Context): Boolean {
            if (Build.VERSION.SDK_INT >= 33) return ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
            if (Build.VERSION.SDK_INT >= 23) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO)!= PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED)
                    return false
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED)
                    return false
            }
            return true
        }

        /**
         * This returns the platform's rationale flag for WRITE_EXTERNAL_STORAGE, which is
         * typically true after an earlier denial that did not block further prompts. Callers can
         * use it to explain the need before calling checkStoragePermission again.
         */
        fun isStoragePermissionRational(activity: Activity): Boolean {
            return  ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }

    }
}
/*--------------------------------------Permission checking class to check permissions--------------------------------------*/
