package com.torvobex.transportmanager

import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.provider.Settings
import backend.BackendServer
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import com.torvobex.transportmanager.activities.login.Login
import com.torvobex.transportmanager.preferences.MyPreferences
import com.torvobex.transportmanager.retrofit.RetrofitClient
import okhttp3.OkHttpClient
import com.torvobex.transportmanager.utils.CommonInfo
import org.robolectric.Robolectric
import org.junit.Assert.fail
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import kotlin.math.abs

/**
 * One stand-in backend for the whole test run (RetrofitClient reads its address once), put back to its seed
 * before each test by [fresh].
 */
object TestBackend {
    const val EMAIL = "manager@school.test"
    const val PASSWORD = "Manager@123"

    /**
     * Lazy, so the server is up and the property set before RetrofitClient first reads it; port 0
     * takes any free port.
     */
    private val started = lazy {
        BackendServer.start(0).also { System.setProperty("transportmanager.backend", it.url()) }
    }
    private val server: BackendServer by started

    /**
     * The seed again, the app's preferences pointed at this test's (empty) ones, as on a fresh install, and a device id
     * as a real device has one (Robolectric's host has none).
     */
    fun fresh(): BackendServer {
        MyPreferences(RuntimeEnvironment.getApplication())
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "robolectric-device")
        server.reset()
        return server
    }

    /**
     * Waits for the calls in flight to end (TestApplication.afterTest), so that none reaches the next test through
     * ApiService's one listener slot or a Glide that has been torn down; true when there were any.
     */
    fun endCalls(): Boolean {
        // Without a started server, getRetrofit here would build the one client before the backend
        // property exists.
        if (!started.isInitialized()) return false
        val calls = (RetrofitClient.getRetrofit().callFactory() as OkHttpClient).dispatcher
        fun inFlight() = calls.runningCallsCount() + calls.queuedCallsCount() > 0
        // Taken before waiting, so the result says whether anything was in flight when called.
        val any = inFlight()
        // Waits at most 30 s; cancelAll then drops whatever is still running or queued.
        val end = System.currentTimeMillis() + 30_000
        while (inFlight() && System.currentTimeMillis() < end) Thread.sleep(20)
        calls.cancelAll()
        return any
    }

    /** Signs the seeded manager in on the Login screen, which stores the session. */
    fun signIn() {
        val login = Robolectric.buildActivity(Login::class.java).setup().get()
        login.findViewById<EditText>(R.id.et_email).setText(EMAIL)
        login.findViewById<EditText>(R.id.et_pass).setText(PASSWORD)
        login.findViewById<Button>(R.id.btn_login).performClick()
        // Fails the test if no session is stored within 30 s.
        waitFor { CommonInfo.isLoggedIn(login) }
    }

    /** Waits until [view] shows Glide's load of a picture of one colour (rgb), JPEG-close, in place of the placeholder. */
    fun waitForPicture(view: ImageView, rgb: Int) = waitFor {
        // Samples the centre pixel; a drawable that is not a bitmap, like the placeholder, counts
        // as not yet loaded.
        val pixel = (view.drawable as? BitmapDrawable)?.bitmap?.let { it.getPixel(it.width / 2, it.height / 2) }
        // Sum of the channel gaps under 24 allows JPEG drift: 250,5,10 matches 255,0,0
        // (5+5+10=20).
        pixel != null && abs(Color.red(pixel) - Color.red(rgb)) + abs(Color.green(pixel) - Color.green(rgb)) +
            abs(Color.blue(pixel) - Color.blue(rgb)) < 24
    }

    /** Runs the main looper until [done] holds: Retrofit hands its replies to the main thread. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!done()) {
            if (System.currentTimeMillis() > end) fail("no reply from the stand-in backend")
            // idle runs only what is due now; the sleep lets OkHttp's threads bring the replies.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }
}
