package com.torvobex.transportmanager.custom_views

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ScrollView
import com.google.android.gms.maps.SupportMapFragment

/**
 * Map fragment for screens where the map sits inside a ScrollView. While a finger is on the map
 * the ScrollView is told not to intercept, so drags pan the map instead of scrolling the page.
 */
class CustomSupportMapFragment : SupportMapFragment() {

    private var scrollView: ScrollView? = null

    /** The ScrollView that holds the map; null gives plain map behaviour. */
    fun setScrollView(scrollView: ScrollView?) {
        this.scrollView = scrollView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The map view is wrapped, so every touch passes through TouchableWrapper before it
        // reaches the map.
        val mapView = super.onCreateView(inflater, container, savedInstanceState)
        val wrapper = TouchableWrapper(inflater.context)
        wrapper.addView(mapView)
        return wrapper
    }

    private inner class TouchableWrapper(context: Context) : FrameLayout(context) {
        override fun dispatchTouchEvent(event: MotionEvent): Boolean {
            when (event.actionMasked) {
                // Requested on DOWN and again on each MOVE; the ScrollView clears this flag at the
                // start of every gesture.
                MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE ->
                    scrollView?.requestDisallowInterceptTouchEvent(true)
                // UP and CANCEL give scrolling back to the page. Other actions leave the flag as
                // it is.
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL ->
                    scrollView?.requestDisallowInterceptTouchEvent(false)
            }
            // The event always goes on to the map unchanged; the wrapper never consumes it itself.
            return super.dispatchTouchEvent(event)
        }
    }
}
