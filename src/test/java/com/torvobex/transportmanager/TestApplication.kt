package com.torvobex.transportmanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.WindowManagerGlobal
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.test.platform.app.InstrumentationRegistry
import com.bumptech.glide.Glide
import org.robolectric.Shadows.shadowOf
import org.robolectric.TestLifecycleApplication
import org.robolectric.util.ReflectionHelpers.ClassParameter.from
import org.robolectric.util.ReflectionHelpers.callInstanceMethod
import java.lang.reflect.Method

/**
 * The app's Application under the tests (robolectric.properties): after each test it takes every screen that the test
 * opened and left open off the screen, as the user leaving them would (pause, stop, destroy, windows removed), so that
 * no poll (Home's every 8 s, the live track's) and no reply of one test reaches the next test's environment.
 */
class TestApplication : Application(), TestLifecycleApplication {
    /**
     * Screens created and not yet destroyed, in creation order.
     */
    private val open = mutableListOf<ComponentActivity>()

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            // Every screen the app opens must be a ComponentActivity, or this cast throws.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { open += activity as ComponentActivity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { open.remove(activity) }
        })
    }

    override fun beforeTest(method: Method) {}

    override fun prepareTest(test: Any) {}

    override fun afterTest(method: Method) {
        val instrumentation = InstrumentationRegistry.getInstrumentation()
        // Newest first, as the user backing out would leave them; reversed() copies, so removals
        // in onActivityDestroyed do not disturb these loops.
        val screens = open.reversed()
        for (screen in screens) {
            val state = screen.lifecycle.currentState
            // Only the steps a screen actually reached are undone, so a screen already paused is
            // not paused again.
            if (state.isAtLeast(Lifecycle.State.RESUMED)) instrumentation.callActivityOnPause(screen)
            // as the device stops it: its lifecycle's ON_STOP pauses Glide's loads for it, and no new one begins
            if (state.isAtLeast(Lifecycle.State.STARTED)) callInstanceMethod<Unit>(screen, "performStop", from(Boolean::class.java, true), from(String::class.java, "stop()"))
        }
        // Replies still on their way reach the screens while these still have their windows, as on a device.
        do {
            // endCalls waits for calls in flight and idle delivers their replies; repeats while
            // any were found, since a reply can start new calls.
            val replies = TestBackend.endCalls()
            shadowOf(Looper.getMainLooper()).idle()
        } while (replies)
        // Destroyed only after the replies, so none lands on a destroyed screen.
        for (screen in screens) instrumentation.callActivityOnDestroy(screen)
        // Then their windows go, dialogs' and popups' too, so that no later frame lays them out.
        val windows = WindowManagerGlobal.getInstance()
        // Removed last first with immediate set, so no pending traversal lays them out afterwards.
        while (windows.windowViews.isNotEmpty()) windows.removeView(windows.windowViews.last(), true)
        TestBackend.endCalls() // the picture loads that the destroyed screens cancelled
        // Glide keeps pictures by URL, and the reset backend names new uploads as before; the next test's Glide starts anew.
        Glide.tearDown()
    }
}
