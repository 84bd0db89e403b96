package com.torvobex.transportmanager.custom_views

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.SystemClock
import android.util.AttributeSet
import android.view.View

/**
 * Spinner of the progress dialog: twelve dots on a circle whose brightness runs round once a
 * second. Colour is the theme's colorAccent (white when the theme has none).
 */
class SpinKitView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    init {
        val a = context.obtainStyledAttributes(intArrayOf(android.R.attr.colorAccent))
        dotPaint.color = a.getColor(0, Color.WHITE)
        a.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // The spinner prefers 48dp; resolveSize lets an exact or smaller at-most measure spec win.
        val size = (48 * resources.displayMetrics.density).toInt()
        setMeasuredDimension(
            resolveSize(size, widthMeasureSpec),
            resolveSize(size, heightMeasureSpec)
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val cx = width / 2f
        val cy = height / 2f
        // The dots fit the smaller side. At radius / 7 each full-size dot touches the outer
        // circle.
        val radius = minOf(width, height) / 2f
        val dotRadius = radius / 7f
        // Position within the current 1200 ms cycle, from 0 to just under 1.
        val phase = (SystemClock.uptimeMillis() % DURATION_MS) / DURATION_MS.toFloat()
        for (i in 0 until DOTS) {
            // The lead dot is full size and opaque; the ones behind it fade and shrink.
            val age = ((phase * DOTS - i) % DOTS + DOTS) % DOTS / DOTS
            // Scale runs from 1 down to about 0.36 for the oldest dot; alpha follows, from 255
            // down to 91.
            val scale = 1f - age * 0.7f
            dotPaint.alpha = (255 * scale).toInt()
            canvas.save()
            canvas.rotate(i * 360f / DOTS, cx, cy)
            canvas.drawCircle(cx, cy - radius + dotRadius, dotRadius * scale, dotPaint)
            canvas.restore()
        }
        // The redraw loop runs only while the view is shown.
        if (isShown) {
            postInvalidateOnAnimation()
        }
    }

    companion object {
        private const val DOTS = 12
        private const val DURATION_MS = 1200L
    }
}
