/*
 * Keeps a sheet view at the right edge of a CoordinatorLayout and lets the user drag it between a
 * collapsed position, where only peekWidth shows, and an expanded one. onLayoutChild computes the
 * two allowed left edges, places the sheet by the current state and creates the ViewDragHelper;
 * until that first layout both touch methods return false. Touch events go through the helper,
 * whose dragCallback clamps the sheet between the two edges and, on release, starts a settle that
 * SettleRunnable advances once per animation frame until the final state is set. State changes and
 * each position change are passed to the registered RightSheetCallback.
 */
package com.torvobex.transportmanager.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper
import java.lang.ref.WeakReference

/**
 * A sheet that lies at the right edge of a CoordinatorLayout, like BottomSheetBehavior does at the
 * bottom. Collapsed, only its peek width (app:behavior_peekHeight, 64dp if unset) shows; dragged
 * left it opens to its full width. Set on the sheet with app:layout_behavior.
 *
 * slideOffset is 0 collapsed and 1 expanded.
 */
class RightSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    CoordinatorLayout.Behavior<V>(context, attrs) {

    /** Reports the sheet's state changes and every move while it is dragged or settling. */
    abstract class RightSheetCallback {
        /**
         * Called only when the state really changes, with one of the private STATE_ constants of
         * the companion object.
         */
        abstract fun onStateChanged(rightSheet: View, newState: Int)
        /**
         * Not called when the drag range is zero, since there is then no offset to compute.
         */
        abstract fun onSlide(rightSheet: View, slideOffset: Float)
    }

    /**
     * In pixels, read from the Material bottom sheet's peek height attribute, so that attribute
     * sets the visible width here.
     */
    private val peekWidth: Int
    /**
     * Starts collapsed, so the first layout places the sheet at maxLeft.
     */
    private var state = STATE_COLLAPSED
    /**
     * Left edge of the sheet when expanded; never below 0, so a sheet wider than its parent lines
     * up with the parent's left edge.
     */
    private var minLeft = 0
    /**
     * Left edge when collapsed, never less than minLeft. Example: parent 1080 px, sheet 800 px and
     * peek 168 px give minLeft 280 and maxLeft 912.
     */
    private var maxLeft = 0
    /**
     * Set when a gesture starts outside the sheet; while it is set the behavior neither intercepts
     * nor consumes that gesture.
     */
    private var ignoreEvents = false
    private var viewDragHelper: ViewDragHelper? = null
    /**
     * Every use goes through get(), so callbacks are skipped once the sheet view has been
     * collected.
     */
    private var viewRef: WeakReference<V>? = null
    private var callback: RightSheetCallback? = null

    init {
        val a = context.obtainStyledAttributes(
            attrs,
            com.google.android.material.R.styleable.BottomSheetBehavior_Layout
        )
        // The default is 64 dp converted to pixels, for example 64 × 2.625 = 168 px.
        peekWidth = a.getDimensionPixelSize(
            com.google.android.material.R.styleable.BottomSheetBehavior_Layout_behavior_peekHeight,
            (DEFAULT_PEEK_DP * context.resources.displayMetrics.density).toInt()
        )
        a.recycle()
    }

    fun setRightSheetCallback(callback: RightSheetCallback?) {
        this.callback = callback
    }

    override fun onLayoutChild(parent: CoordinatorLayout, child: V, layoutDirection: Int): Boolean {
        // Read before the parent lays the child out, because that layout puts the child back at
        // its laid-out left edge.
        val savedLeft = child.left
        parent.onLayoutChild(child, layoutDirection)
        val parentWidth = parent.width
        minLeft = maxOf(0, parentWidth - child.width)
        maxLeft = maxOf(minLeft, parentWidth - peekWidth)
        when (state) {
            STATE_EXPANDED -> ViewCompat.offsetLeftAndRight(child, minLeft - child.left)
            STATE_COLLAPSED -> ViewCompat.offsetLeftAndRight(child, maxLeft - child.left)
            // A layout pass while dragging or settling keeps the sheet where it is.
            else -> ViewCompat.offsetLeftAndRight(child, savedLeft - child.left)
        }
        // The helper is created on the first layout and reused after that.
        if (viewDragHelper == null) {
            viewDragHelper = ViewDragHelper.create(parent, dragCallback)
        }
        // Refreshed on each layout so that tryCaptureView compares against the current child.
        viewRef = WeakReference(child)
        return true
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        // With no layout pass yet there is no helper, so touches pass through.
        val helper = viewDragHelper ?: return false
        if (!child.isShown) {
            return false
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN ->
                ignoreEvents = !parent.isPointInChildBounds(child, event.x.toInt(), event.y.toInt())
            // The flag is cleared at the end of the ignored gesture so the next gesture is judged
            // afresh.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> if (ignoreEvents) {
                ignoreEvents = false
                return false
            }
        }
        // The helper decides whether the motion has become a drag on the sheet that should be
        // taken over.
        return !ignoreEvents && helper.shouldInterceptTouchEvent(event)
    }

    override fun onTouchEvent(parent: CoordinatorLayout, child: V, event: MotionEvent): Boolean {
        val helper = viewDragHelper ?: return false
        if (!child.isShown) {
            return false
        }
        // A new ACTION_DOWN during a drag is consumed without reaching the helper.
        if (state == STATE_DRAGGING && event.actionMasked == MotionEvent.ACTION_DOWN) {
            return true
        }
        helper.processTouchEvent(event)
        return !ignoreEvents
    }

    private fun setStateInternal(newState: Int) {
        // Repeated states are dropped, so the callback hears each change only once.
        if (state == newState) {
            return
        }
        state = newState
        viewRef?.get()?.let { callback?.onStateChanged(it, newState) }
    }

    private fun dispatchOnSlide(left: Int) {
        val sheet = viewRef?.get() ?: return
        // Example: with minLeft 280, maxLeft 912 and left 596, the offset is (912 - 596) / 632 =
        // 0.5.
        if (maxLeft > minLeft) {
            callback?.onSlide(sheet, (maxLeft - left).toFloat() / (maxLeft - minLeft))
        }
    }

    private val dragCallback = object : ViewDragHelper.Callback() {

        // Only the sheet recorded at the last layout can be captured.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean =
            viewRef?.get() === child

        override fun onViewDragStateChanged(dragState: Int) {
            // Only the start of a drag is mapped here; the settling and resting states are set
            // from onViewReleased and SettleRunnable.
            if (dragState == ViewDragHelper.STATE_DRAGGING) {
                setStateInternal(STATE_DRAGGING)
            }
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            dispatchOnSlide(left)
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            // A fling picks the side it goes to; a slow release goes to the nearer end.
            val expand = when {
                // A negative velocity is a fling to the left, which opens the sheet.
                xvel < 0 -> true
                xvel > 0 -> false
                else -> releasedChild.left - minLeft < maxLeft - releasedChild.left
            }
            // Example with minLeft 280 and maxLeft 912: a slow release at left 500 is 220 px from
            // open and 412 px from collapsed, so the sheet expands.
            val targetState = if (expand) STATE_EXPANDED else STATE_COLLAPSED
            val targetLeft = if (expand) minLeft else maxLeft
            // settleCapturedViewAt returns false when the sheet is already at the target, so the
            // final state is set at once; otherwise the settle runs frame by frame.
            if (viewDragHelper!!.settleCapturedViewAt(targetLeft, releasedChild.top)) {
                setStateInternal(STATE_SETTLING)
                ViewCompat.postOnAnimation(releasedChild, SettleRunnable(releasedChild, targetState))
            } else {
                setStateInternal(targetState)
            }
        }

        // Keeps a drag between the two rest positions.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int =
            left.coerceIn(minLeft, maxLeft)

        // Returning the current top prevents any vertical movement.
        override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int = child.top

        override fun getViewHorizontalDragRange(child: View): Int = maxLeft - minLeft
    }

    private inner class SettleRunnable(private val view: View, private val targetState: Int) : Runnable {
        override fun run() {
            // continueSettling moves the sheet one step and returns true while it has further to
            // go; the runnable reposts itself until then and only afterwards reports the target
            // state.
            if (viewDragHelper?.continueSettling(true) == true) {
                ViewCompat.postOnAnimation(view, this)
            } else {
                setStateInternal(targetState)
            }
        }
    }

    companion object {
        private const val STATE_DRAGGING = 1
        private const val STATE_SETTLING = 2
        private const val STATE_EXPANDED = 3
        private const val STATE_COLLAPSED = 4
        private const val DEFAULT_PEEK_DP = 64

        /** The RightSheetBehavior set on [view], which must be a direct child of a CoordinatorLayout. */
        @JvmStatic
        fun <V : View> from(view: View): RightSheetBehavior<V> {
            // Throws IllegalArgumentException when the parent is not a CoordinatorLayout or when
            // the view's behavior is of another type.
            val params = view.layoutParams as? CoordinatorLayout.LayoutParams
                ?: throw IllegalArgumentException("The view is not a child of CoordinatorLayout")
            @Suppress("UNCHECKED_CAST")
            return params.behavior as? RightSheetBehavior<V>
                ?: throw IllegalArgumentException("The view is not associated with RightSheetBehavior")
        }
    }
}
