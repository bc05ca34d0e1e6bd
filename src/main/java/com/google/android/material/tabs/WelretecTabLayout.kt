package com.google.android.material.tabs

import android.content.Context
import android.os.IBinder
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.TooltipCompat
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A tab layout that hides itself while a tab is selected without smooth
 * scrolling and shows itself again once the selection has been repeated.
 */
class WelretecTabLayout(context: Context, attrs: AttributeSet?) : TabLayout(context, attrs) {
    private var pendingRunnable: Runnable? = null
    private val programmaticSelect = AtomicBoolean()
    override fun populateFromPagerAdapter() {
        super.populateFromPagerAdapter()
        for (i in 0 until tabCount) {
            val tab = getTabAt(i)
            if (tab != null) {
                val tabView = tab.view
                if (tabView != null) {
                    TooltipCompat.setTooltipText(tabView, null)
                }
            }
        }
    }

    /**
     * Without smooth scrolling, hides the layout while the tab is selected,
     * selects it again after a short delay and then shows the layout.
     */
    public override fun selectTab(tab: Tab?, updateIndicator: Boolean) {
        // Any delayed reselect or show step from an earlier call is dropped so an older tab cannot
        // be reselected after this one.
        pendingRunnable?.let { removeCallbacks(it) }
        // We skip the workaround if smooth scrolling is enabled
        if (isSmoothScrollingEnabled) {
            visibility = View.VISIBLE
            super.selectTab(tab, updateIndicator)
            return
        }
        // The flag is held only around the super call so getWindowToken reports null during this
        // selection and not afterwards.
        programmaticSelect.set(true)
        super.selectTab(tab, updateIndicator)
        programmaticSelect.set(false)
        // A null tab has nothing to reselect, so the layout is shown straight away.
        if (tab == null) {
            visibility = View.VISIBLE
            return
        }
        visibility = View.INVISIBLE
        postDelayed({
            // The reselect is skipped when the tab has been detached or is no longer selected by
            // the time the delayed step runs.
            if (tab.parent != null && tab.isSelected) {
                programmaticSelect.set(true)
                super.selectTab(tab, true)
                programmaticSelect.set(false)
                // Showing is deferred one more post so the repeated selection lands before the
                // layout becomes visible.
                postDelayed({
                    visibility = View.VISIBLE
                }, 1L)
            }
        }, 1L)
    }
    override fun getWindowToken(): IBinder? {
        // No window token is reported while a tab is being selected programmatically
        if (programmaticSelect.get()) return null
        return super.getWindowToken()
    }
    /**
     * Only one posted action is tracked; posting a new one cancels the previous, so the nested
     * posts replace each other.
     */
    override fun postDelayed(action: Runnable, delayMillis: Long): Boolean {
        pendingRunnable?.let { removeCallbacks(it) }
        pendingRunnable = action
        return super.postDelayed(action, delayMillis)
    }
    override fun removeCallbacks(action: Runnable?): Boolean {
        // Clears the tracked action whatever is passed in, even when it is a different runnable.
        pendingRunnable = null
        return super.removeCallbacks(action)
    }
}
