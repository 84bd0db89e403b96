package com.torvobex.transportmanager.activities.splash

import android.content.Intent
import android.os.Looper
import com.torvobex.transportmanager.TestBackend
import com.torvobex.transportmanager.activities.dashboard.Dashboard
import com.torvobex.transportmanager.activities.login.Login
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The launcher goes on to Login, or to Dashboard when a session is stored. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun setUp() {
        // No signIn, so no session is stored unless a test adds one.
        TestBackend.fresh()
    }

    private fun screenAfterSplash(): String {
        val splash = Robolectric.buildActivity(Splash::class.java).setup().get()
        var next: Intent? = null
        // The store page can't be reached here, so Splash goes on after its 2 s delay.
        TestBackend.waitFor {
            // Advances 500 ms per pass, so the 2 s delay passes in about four passes.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(splash).nextStartedActivity
            next != null
        }
        return next!!.component!!.className
    }

    @Test
    fun withNoSessionTheStartReachesLogin() {
        assertEquals(Login::class.java.name, screenAfterSplash())
    }

    @Test
    fun withAStoredSessionTheStartReachesDashboard() {
        // Stores a session before Splash starts, which sends the start to Dashboard.
        TestBackend.signIn()
        assertEquals(Dashboard::class.java.name, screenAfterSplash())
    }
}
