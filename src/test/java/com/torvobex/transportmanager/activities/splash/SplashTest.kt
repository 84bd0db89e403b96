/*
 * Robolectric tests for Splash beyond the plain start: a denied storage permission, and the two
 * answers to the update prompt. setUp builds a Splash after TestBackend.fresh() without signing
 * in, so the start ends at Login. nextScreen() advances the main looper half a second at a time
 * until Splash has started its next activity. The tests call onRequestPermissionsResult and
 * onUpdateAvailable directly, in place of the system's permission answer and the store check's
 * result.
 */
package com.torvobex.transportmanager.activities.splash

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import androidx.cardview.widget.CardView
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.dialogs.UpdateDialog
import com.torvobex.transportmanager.utils.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The start beyond StartTest: the storage-permission answer and the update prompt's two buttons. */
@RunWith(RobolectricTestRunner::class)
class SplashTest {
    private lateinit var splash: Splash

    @Before
    fun setUp() {
        TestBackend.fresh()
        splash = Robolectric.buildActivity(Splash::class.java).setup().get()
    }

    /** The next screen Splash starts (the store check runs off the main thread, then a 2 s delay). */
    private fun nextScreen(): Intent {
        // Each step advances the looper by 500 ms, so the 2 s delay passes after four steps.
        // peekNextStartedActivity leaves the intent on the queue for the line below to take.
        TestBackend.waitFor { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); shadowOf(splash).peekNextStartedActivity() != null }
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun aDeniedStoragePermissionIsToldAndTheStartGoesOn() {
        // Takes the first start off the queue, so the check after the denial sees only a newly
        // started screen.
        nextScreen() // the start this device needs no prompt for
        val storage = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Both permissions come back denied. The toast is shown, and the start still goes on to
        // Login.
        splash.onRequestPermissionsResult(Constants.REQUEST_PERMISSIONS_STORAGE, storage, intArrayOf(PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED))
        assertEquals(splash.getString(R.string.please_grant_storage_permission_txt), ShadowToast.getTextOfLatestToast())
        assertEquals(Login::class.java.name, nextScreen().component!!.className)
    }

    @Test
    fun theUpdatePromptOpensTheStoreOrGoesOnToLogin() {
        nextScreen()
        splash.onUpdateAvailable() // what the store page's newer version leads to
        val prompt = ShadowDialog.getLatestDialog()
        assertTrue(prompt is UpdateDialog && prompt.isShowing)
        prompt.findViewById<CardView>(R.id.update_cv).performClick()
        val store = shadowOf(splash).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        // The intent views the store page chosen by this app's package name.
        assertEquals(Uri.parse("market://details?id=${splash.packageName}"), store.data)
        // Splash finishes once the store has been opened.
        assertTrue(splash.isFinishing)

        // A new Splash is needed for the cancel path, because the first one has finished.
        splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        nextScreen()
        splash.onUpdateAvailable()
        ShadowDialog.getLatestDialog().findViewById<CardView>(R.id.cancel_cv).performClick()
        // Cancel lets the start continue to Login.
        assertEquals(Login::class.java.name, nextScreen().component!!.className)
    }
}
