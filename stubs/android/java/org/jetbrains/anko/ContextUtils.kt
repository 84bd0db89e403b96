// Stand-in for Anko Commons (org.jetbrains.anko:anko-commons): Context.runOnUiThread, the only Anko call the app makes.
package org.jetbrains.anko

import android.content.Context
import android.os.Handler
import android.os.Looper

private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }

/**
 * Runs [f] with this Context as receiver on the main thread: at once when already there,
 * otherwise posted to the main Looper.
 */
fun Context.runOnUiThread(f: Context.() -> Unit) {
    if (Looper.myLooper() === Looper.getMainLooper()) {
        f()
    } else {
        mainHandler.post { f() }
    }
}
