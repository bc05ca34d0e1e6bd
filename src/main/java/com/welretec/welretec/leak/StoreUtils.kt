package com.welretec.welretec.leak

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

// Called by the views and screens under this name; the first commit has no source for it.
object StoreUtils {

    fun hideKeyboard(activity: Activity) {
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
    }
}
