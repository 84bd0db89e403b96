package com.torvobex.transportmanager.activities.splash

/**
 * SplashView is a interface to decide next process
 */
interface SplashView {
    /**
     * Called when the store version differs from the installed one.
     */
    fun onUpdateAvailable()
    /**
     * Called when no update is shown or the check cannot run; it opens Dashboard or Login.
     */
    fun onNextScreenLogin()
}
