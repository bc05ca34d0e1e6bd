/*
 * Hides the soft keyboard whenever the given view gains focus, casting that view's context to
 * Activity.
 */
package com.welretec.welretec.ui.views

import android.app.Activity
import android.view.View
import com.welretec.welretec.leak.StoreUtils

internal class NoFocusListener(private val view: NoFocusView) : View.OnFocusChangeListener {

    override fun onFocusChange(view: View?, hasFocus: Boolean) {
        if (hasFocus) {
            StoreUtils.hideKeyboard(this.view.context as Activity)
        }
    }
}
