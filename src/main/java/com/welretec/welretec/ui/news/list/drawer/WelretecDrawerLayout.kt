package com.welretec.welretec.ui.news.list.drawer

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.drawerlayout.widget.DrawerLayout

/**
 * Drawer layout that ignores touches while disabled and enables itself again on the next touch
 * once the drawer check fails for every drawer gravity.
 */
class WelretecDrawerLayout(context: Context, attrs: AttributeSet?) : DrawerLayout(context, attrs) {

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // Re-enabling waits until no drawer gravity passes the check, so touches stay blocked
        // while any one still does.
        if (!isEnabled && DrawerGravities.getDrawerGravities().none(::isDrawerOpen)) {
            isEnabled = true
        }

        // While disabled the event is swallowed and never reaches the drawer or its children.
        return isEnabled && super.dispatchTouchEvent(ev)
    }

}
