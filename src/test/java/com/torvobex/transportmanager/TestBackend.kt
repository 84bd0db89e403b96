package com.torvobex.transportmanager

import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * One stand-in backend for the whole test run (RetrofitClient reads its address once), put back to its seed
 * before each test by [fresh].
 */
object TestBackend {
    const val EMAIL = "manager@school.test"
    const val PASSWORD = "Manager@123"

    private val server: BackendServer by lazy {
        BackendServer.start(0).also { System.setProperty("transportmanager.backend", it.url()) }
    }

    /** The seed again, and a device id as a real device has one (Robolectric's host has none). */
    fun fresh(): BackendServer {
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        return server.also { it.reset() }
    }

    /** Runs the main looper until [done] holds: Retrofit hands its replies to the main thread. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("no reply from the stand-in backend")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
