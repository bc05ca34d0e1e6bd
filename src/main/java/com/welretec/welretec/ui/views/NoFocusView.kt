/*
 * A blank view that can take focus, even by touch, and hides the keyboard when it does.
 */
package com.welretec.welretec.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.View

class NoFocusView(context: Context?, attrs: AttributeSet?) : View(context, attrs) {
    init {
        isFocusable = true
        isFocusableInTouchMode = true
        onFocusChangeListener = NoFocusListener(this)
    }
}
