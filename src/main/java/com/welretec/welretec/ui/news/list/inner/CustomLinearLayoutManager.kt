/*
 * Makes a RecyclerView's programmatic smooth scrolls stop with the target item aligned to the
 * start, at a speed read from shared companion state, and lays out items well outside the visible
 * window. Each smoothScrollToPosition call builds a new PositionSmoothScroller. That scroller
 * reads the current scroll duration whenever it computes its speed, so a setScrollDuration call
 * reaches every instance on its next scroll.
 */
package com.welretec.welretec.ui.news.list.inner

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

/**
 *  Linear layout manager with a smooth scroller whose speed is set through [setScrollDuration]
 *  and with extra layout space of one and a half window heights.
 * */

class CustomLinearLayoutManager(
    private val activity: Activity,
    orientation: Int,
    reverseLayout: Boolean
) : LinearLayoutManager(activity, orientation, reverseLayout) {


    /**
     * Companion state is shared by every instance and scroller in the process, not held per list.
     */
    companion object {
        private var baseSpeed = 1f
        private var scrollDuration = 25f
        private var maxDistance = 25f

        fun getBaseSpeed() = baseSpeed

        fun getMaxDistance() = maxDistance

        fun getScrollDuration() = scrollDuration

        fun setScrollDuration(scrollDuration: Float) {
            this.scrollDuration = scrollDuration
        }
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            PositionSmoothScroller(
                recyclerView,
                recyclerView.context
            )
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    class PositionSmoothScroller(view: RecyclerView, context: Context) :
        LinearSmoothScroller(context) {
        /**
         * Always SNAP_TO_START, so the target view is aligned to the start of the list whatever the
         * scroll direction.
         */
        override fun getVerticalSnapPreference(): Int {
            return SNAP_TO_START
        }

        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // The result is milliseconds per pixel. The library default is 25 divided by
            // densityDpi, so the starting value of 25 matches it and larger values scroll slower.
            // For example, 50 at 400 dpi gives 0.125 ms per pixel, about 125 ms for 1000 px.
            return getScrollDuration() / displayMetrics.densityDpi
        }
    }

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        // The pre-layout pass gets no extra space; only the real layout pass widens the area that
        // is laid out.
        if (state.isPreLayout) {
            extraLayoutSpace[0] = 0
            extraLayoutSpace[1] = 0
        } else {
            // Index 0 is the start side and index 1 the end side. A 2000 px decor view gives 3000
            // px on each side; before the window is measured its height is 0, so no extra space is
            // added.
            val defaultSize = 1.5 * (activity.window.decorView.height)
            extraLayoutSpace[0] = defaultSize.roundToInt()
            extraLayoutSpace[1] = defaultSize.roundToInt()
        }
    }
}
