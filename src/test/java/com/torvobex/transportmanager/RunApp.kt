package com.torvobex.transportmanager

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.torvobex.transportmanager.activities.splash.Splash
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * The start, as the host would do it: the stand-in backend, then the launcher activity under Robolectric, following
 * each screen it opens. Not a test (surefire runs it only when named):
 * mvn -B test -Dtest=RunApp -Dsurefire.failIfNoSpecifiedTests=false [-Drun.signedIn=true]
 */
@RunWith(RobolectricTestRunner::class)
class RunApp {
    @Test
    fun start() {
        TestBackend.fresh()
        // With -Drun.signedIn=true the run starts from a stored session instead of a fresh
        // install.
        if (System.getProperty("run.signedIn") == "true") TestBackend.signIn()
        var screen: Activity = Robolectric.buildActivity(Splash::class.java).setup().get()
        println("screen: ${screen.javaClass.simpleName}")
        var next: Intent? = null
        // Runs the looper in 500 ms steps until Splash has started another screen; waitFor fails
        // after 30 s.
        TestBackend.waitFor {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            next = shadowOf(screen).nextStartedActivity
            next != null
        }
        // Only the first screen Splash opens is followed, built from the same intent so its extras
        // come along.
        screen = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup().get()
        // Two seconds of main-looper time let that screen's first replies land before its name is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        println("screen: ${screen.javaClass.simpleName}")
    }
}
