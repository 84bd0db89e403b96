/*
 * Shows a fixed about screen: onCreate binds the back arrow and two text views, puts the app_name
 * string in one and the about_us_version_txt text, formatted with the build's version name, in the
 * other. initView has to run before initListener and the text setters, which use the views it
 * finds; tapping the back arrow, the only view given a listener, closes the screen.
 */
package com.torvobex.transportmanager.activities.about_us

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.torvobex.transportmanager.BuildConfig
import com.torvobex.transportmanager.R
import com.torvobex.transportmanager.activities.BaseActivity

/**
 * About screen opened from the drawer: the app name, its version and a short description.
 */
class AboutUs : BaseActivity(), View.OnClickListener {

    private var back_iv: ImageView? = null
    private var appName_tv: TextView? = null
    private var version_tv: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        initView()
        initListener()
        appName_tv?.text = getString(R.string.app_name)
        version_tv?.text = getString(R.string.about_us_version_txt, BuildConfig.VERSION_NAME)
    }

    override fun initView() {
        back_iv = findViewById(R.id.img_back)
        appName_tv = findViewById(R.id.about_app_name_tv)
        version_tv = findViewById(R.id.about_version_tv)
    }

    override fun initListener() {
        back_iv?.setOnClickListener(this)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.img_back -> finish()
        }
    }
}
