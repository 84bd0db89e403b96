/*
 * Opens a screen that only inflates its layout and holds no further logic.
 */
package com.torvobex.transportmanager.activities.view_fleet_manager

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.torvobex.transportmanager.R

class ViewFleetManager : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_view_fleet_manager)
    }

}
