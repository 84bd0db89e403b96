/*
 * Checks for a newer published version and tells SplashView which screen to show next. When
 * connected, checkUpdates fetches the app's public store page on the disk IO executor and reads a
 * version string out of it. It then posts the comparison to the main thread, where a mismatch with
 * getCurrentVersionName calls onUpdateAvailable and anything else calls onNextScreenLogin.
 * latestVersion is the only state; it is written on the background thread and read on the main
 * one.
 */
package com.torvobex.transportmanager.activities.splash

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.util.Log

import com.torvobex.transportmanager.utils.AppExecutors
import com.torvobex.transportmanager.utils.Utils

import org.jsoup.Jsoup

/**
 * SplashPresenter is a class used to open next screen and check for updates
 */
class SplashPresenter(private val mContext:Context,private val mView: SplashView){

    private var latestVersion: String? = null

    /**
     * checkUpdates is a initial method to check for updates and open next screen
     */
    fun checkUpdates() {
        Log.e("checking",Utils.isConnected(mContext).toString())
        if (Utils.isConnected(mContext)) {
            AppExecutors.getInstance().diskIO().execute {
                try {

                    // The text of the element at index 7 among the selector's matches becomes
                    // latestVersion. A network error, a timeout or too few matches throws, is
                    // caught below, and leaves latestVersion as it was.
                    latestVersion = Jsoup.connect("https://play.google.com/store/apps/details?id=" + mContext.packageName + "&hl=it")
                            .timeout(30000)
                            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
                            .referrer("http://www.google.com")
                            .get()
                            .select(".hAyfc .htlgb")[7]
                            .ownText()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                AppExecutors.getInstance().mainThread().execute {
                    // Any difference in the strings counts as an update, not only a higher one: a
                    // published 1.0.3 against an installed 1.0.4 still shows the dialog.
                    if (latestVersion != null && latestVersion!!.isNotEmpty() && getCurrentVersionName() != null) {
                        if (latestVersion != getCurrentVersionName()) {
                            mView.onUpdateAvailable()
                        } else {
                            mView.onNextScreenLogin()
                        }
                    } else {
                        mView.onNextScreenLogin()
                    }
                }
            }
        } else {
            mView.onNextScreenLogin()
        }
    }

    /**
     * getCurrentVersionName is used to get the installed version name of the app
     */
    fun getCurrentVersionName(): String? {
        val manager = mContext.packageManager
        val info: PackageInfo? = try {
            manager.getPackageInfo(mContext.packageName, 0)
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
            null
        }

        return info!!.versionName
    }
}
